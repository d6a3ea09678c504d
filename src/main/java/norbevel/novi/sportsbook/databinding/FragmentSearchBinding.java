/*
 * Binds the search screen's eight required views: the query field and its speech and close
 * buttons, the app bar container that holds them, the results list, the empty-state text, a view
 * flipper and a pulse layout. Callers inflate the layout or pass an existing root, and both paths
 * end in bind. bind looks each id up in declaration order and returns only when all eight are
 * found. Otherwise it throws for the first missing one, naming it by resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.animationable.PulseLayout;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout searchAppBarCnt;

  @NonNull
  public final ImageView searchBtnSpeech;

  @NonNull
  public final TextView searchEmptyTxt;

  @NonNull
  public final ViewFlipper searchFlipper;

  @NonNull
  public final ImageView searchImgClose;

  @NonNull
  public final PulseLayout searchPulseLayout;

  @NonNull
  public final RecyclerView searchRcv;

  /**
   * Declared as the AppCompat SearchView. findChildViewById's result is cast to this type on
   * assignment in bind, so a view of another class with this id throws ClassCastException there
   * rather than taking the missing-id path.
   */
  @NonNull
  public final SearchView searchView;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchAppBarCnt, @NonNull ImageView searchBtnSpeech,
      @NonNull TextView searchEmptyTxt, @NonNull ViewFlipper searchFlipper,
      @NonNull ImageView searchImgClose, @NonNull PulseLayout searchPulseLayout,
      @NonNull RecyclerView searchRcv, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.searchAppBarCnt = searchAppBarCnt;
    this.searchBtnSpeech = searchBtnSpeech;
    this.searchEmptyTxt = searchEmptyTxt;
    this.searchFlipper = searchFlipper;
    this.searchImgClose = searchImgClose;
    this.searchPulseLayout = searchPulseLayout;
    this.searchRcv = searchRcv;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so it is always the layout root. Adding it to the parent is
    // a separate, optional step.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    int id;
    // Eight lookups share one id variable, and each lookup overwrites it before searching. After a
    // break, id therefore holds only the first missing id, and no later view is checked.
    missingId: {
      id = R.id.searchAppBarCnt;
      ConstraintLayout searchAppBarCnt = ViewBindings.findChildViewById(rootView, id);
      if (searchAppBarCnt == null) {
        break missingId;
      }

      id = R.id.searchBtnSpeech;
      ImageView searchBtnSpeech = ViewBindings.findChildViewById(rootView, id);
      if (searchBtnSpeech == null) {
        break missingId;
      }

      id = R.id.searchEmptyTxt;
      TextView searchEmptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (searchEmptyTxt == null) {
        break missingId;
      }

      id = R.id.searchFlipper;
      ViewFlipper searchFlipper = ViewBindings.findChildViewById(rootView, id);
      if (searchFlipper == null) {
        break missingId;
      }

      id = R.id.searchImgClose;
      ImageView searchImgClose = ViewBindings.findChildViewById(rootView, id);
      if (searchImgClose == null) {
        break missingId;
      }

      id = R.id.searchPulseLayout;
      // The custom PulseLayout goes through the same lookup as the framework views, so the layout
      // must declare that exact class under this id.
      PulseLayout searchPulseLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchPulseLayout == null) {
        break missingId;
      }

      id = R.id.searchRcv;
      RecyclerView searchRcv = ViewBindings.findChildViewById(rootView, id);
      if (searchRcv == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The fields follow the declaration order of the private constructor. Adding a view means
      // extending that constructor, its call here and a lookup above in step.
      return new FragmentSearchBinding((ConstraintLayout) rootView, searchAppBarCnt,
          searchBtnSpeech, searchEmptyTxt, searchFlipper, searchImgClose, searchPulseLayout,
          searchRcv, searchView);
    }
    // Example: if searchEmptyTxt is absent, the two earlier lookups have passed, id holds
    // R.id.searchEmptyTxt, and the message ends with package:id/searchEmptyTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
