/*
 * Turns the holder_daily_coupon_hours_filter layout, a ConstraintLayout root with a single
 * required TextView child, into a binding, and throws a NullPointerException naming the id when
 * that child is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderDailyCouponHoursFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hourFilterText;

  private HolderDailyCouponHoursFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hourFilterText) {
    this.rootView = rootView;
    this.hourFilterText = hourFilterText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDailyCouponHoursFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are created for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDailyCouponHoursFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_daily_coupon_hours_filter, parent, false);
    // A true attachToParent needs a non-null parent, or this throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDailyCouponHoursFilterBinding bind(@NonNull View rootView) {
    // With only one child to check, no labelled block is needed; the id is used directly here and
    // again in the error message.
    TextView hourFilterText = ViewBindings.findChildViewById(rootView, R.id.hourFilterText);
    if (hourFilterText == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.hourFilterText);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Throws ClassCastException if the root is not a ConstraintLayout.
    return new HolderDailyCouponHoursFilterBinding((ConstraintLayout) rootView, hourFilterText);
  }
}
