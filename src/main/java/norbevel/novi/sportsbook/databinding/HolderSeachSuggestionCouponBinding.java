/*
 * Binds holder_seach_suggestion_coupon, whose single bound child is the couponSelectionsRecycler
 * list. inflate creates the view tree and passes its root to bind. bind checks that the
 * RecyclerView is present before building the binding. If it is absent, bind throws a
 * NullPointerException with the resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderSeachSuggestionCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Gives access to the list view only; setting an adapter or layout manager is left to whoever
   * holds this binding.
   */
  @NonNull
  public final RecyclerView couponSelectionsRecycler;

  private HolderSeachSuggestionCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView couponSelectionsRecycler) {
    this.rootView = rootView;
    this.couponSelectionsRecycler = couponSelectionsRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSeachSuggestionCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSeachSuggestionCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is the separate addView step
    // that follows.
    View root = inflater.inflate(R.layout.holder_seach_suggestion_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSeachSuggestionCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The single lookup means any failure names R.id.couponSelectionsRecycler.
      id = R.id.couponSelectionsRecycler;
      RecyclerView couponSelectionsRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponSelectionsRecycler == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, the type that getRoot returns.
      return new HolderSeachSuggestionCouponBinding((ConstraintLayout) rootView,
          couponSelectionsRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
