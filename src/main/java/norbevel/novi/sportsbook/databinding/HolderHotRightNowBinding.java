/*
 * Gives typed access to the holder_hot_right_now layout: two lists, a text label and an image
 * under a ConstraintLayout root. inflate builds the tree and hands the root to bind, which finds
 * each child in order, stops at the first missing one and builds the binding. Adapters for both
 * lists are attached by callers through the public fields.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import norbevel.novi.sportsbook.R;

public final class HolderHotRightNowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain RecyclerView, unlike hotRightNowRecycler, which needs the custom NoviRecyclerView
   * class in the layout.
   */
  @NonNull
  public final RecyclerView hotRightNowIconsRecycler;

  @NonNull
  public final NoviRecyclerView hotRightNowRecycler;

  /**
   * Field and id are both spelled topMachTxt; renaming one without the other breaks the R.id
   * reference in bind.
   */
  @NonNull
  public final TextView topMachTxt;

  @NonNull
  public final ImageView topMatchIndicator;

  /**
   * Parameter order matches field order; the two list parameters have different types, so swapping
   * them does not compile.
   */
  private HolderHotRightNowBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView hotRightNowIconsRecycler, @NonNull NoviRecyclerView hotRightNowRecycler, @NonNull TextView topMachTxt, @NonNull ImageView topMatchIndicator) {
    this.rootView = rootView;
    this.hotRightNowIconsRecycler = hotRightNowIconsRecycler;
    this.hotRightNowRecycler = hotRightNowRecycler;
    this.topMachTxt = topMachTxt;
    this.topMatchIndicator = topMatchIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotRightNowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHotRightNowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_hot_right_now, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotRightNowBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id the error reports when several children are missing. For
    // example, if hotRightNowRecycler and topMatchIndicator are both absent, hotRightNowRecycler
    // is named.
    missingId: {
      id = R.id.hotRightNowIconsRecycler;
      RecyclerView hotRightNowIconsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRightNowIconsRecycler == null) {
        break missingId;
      }

      id = R.id.hotRightNowRecycler;
      // The typed lookup requires the view under this id to be a NoviRecyclerView; a plain
      // RecyclerView there fails with ClassCastException.
      NoviRecyclerView hotRightNowRecycler = ViewBindings.findChildViewById(rootView, id);
      if (hotRightNowRecycler == null) {
        break missingId;
      }

      id = R.id.topMachTxt;
      TextView topMachTxt = ViewBindings.findChildViewById(rootView, id);
      if (topMachTxt == null) {
        break missingId;
      }

      id = R.id.topMatchIndicator;
      ImageView topMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (topMatchIndicator == null) {
        break missingId;
      }

      // Succeeds only after all four lookups return non-null and the root is a ConstraintLayout.
      return new HolderHotRightNowBinding((ConstraintLayout) rootView, hotRightNowIconsRecycler, hotRightNowRecycler, topMachTxt, topMatchIndicator);
    }
    // id still holds the failed lookup's id here, because every step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
