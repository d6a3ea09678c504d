/*
 * Wraps holder_title_coupon, exposing its one TextView as titleCoupon. inflate creates the view
 * tree and passes its root to bind. bind confirms that the text view exists and returns the
 * binding. If the view is absent, bind throws a NullPointerException with its resource name.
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

public final class HolderTitleCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleCoupon;

  private HolderTitleCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleCoupon) {
    this.rootView = rootView;
    this.titleCoupon = titleCoupon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTitleCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTitleCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attaching happens only in the addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_title_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTitleCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As the only lookup, any failure reports R.id.titleCoupon.
      id = R.id.titleCoupon;
      TextView titleCoupon = ViewBindings.findChildViewById(rootView, id);
      if (titleCoupon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new HolderTitleCouponBinding((ConstraintLayout) rootView, titleCoupon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
