/*
 * Holds typed references to the bottomSheetList RecyclerView and the dismissInternalView view
 * under a LinearLayout root, where the other bindings here use ConstraintLayout roots. Both
 * inflate overloads build the tree and call bind. bind requires both children and reports the
 * first missing one by name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Binds fragment_base_bottom_sheet, the list of a BaseBottomSheet under a view that dismisses it,
 * on a LinearLayout root.
 */
public final class FragmentBaseBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView bottomSheetList;

  /**
   * Typed only as View, so a view of any class with this id in the layout is accepted.
   */
  @NonNull
  public final View dismissInternalView;

  private FragmentBaseBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView bottomSheetList, @NonNull View dismissInternalView) {
    this.rootView = rootView;
    this.bottomSheetList = bottomSheetList;
    this.dismissInternalView = dismissInternalView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false keeps parent's layout params on the root. addView below
    // attaches it only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_base_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBaseBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // bottomSheetList is checked first, so a layout missing both children names bottomSheetList.
    missingId: {
      id = R.id.bottomSheetList;
      RecyclerView bottomSheetList = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetList == null) {
        break missingId;
      }

      id = R.id.dismissInternalView;
      View dismissInternalView = ViewBindings.findChildViewById(rootView, id);
      if (dismissInternalView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a LinearLayout.
      return new FragmentBaseBottomSheetBinding((LinearLayout) rootView, bottomSheetList,
          dismissInternalView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
