/*
 * Gives typed access to the coupon_fab_layout views: a card, three LinearLayoutCompat containers,
 * three text views and an image. Both inflate overloads funnel into bind. bind looks up eight
 * children in a fixed order and stops at the first one missing, throwing with its resource name.
 * The root is stored twice, privately as rootView for getRoot and publicly as rootLayout; both
 * point to the same ConstraintLayout instance. Fields are final, so a binding always refers to one
 * fixed view tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class CouponFabLayoutBinding implements ViewBinding {
  /**
   * Reached through getRoot. It is the same object as rootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final LinearLayoutCompat closeButtonLayout;

  @NonNull
  public final LinearLayoutCompat countExpandedLayout;

  @NonNull
  public final LinearLayoutCompat countShrinkedLayout;

  @NonNull
  public final TextView couponSize;

  @NonNull
  public final TextView couponSizeShrinked;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final ImageView imgCoupon;

  /**
   * Identical reference to rootView. It is not found by a lookup but taken from the root by a cast
   * in bind.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Called only by bind once every lookup has succeeded, so no argument is null.
   */
  private CouponFabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardView,
      @NonNull LinearLayoutCompat closeButtonLayout,
      @NonNull LinearLayoutCompat countExpandedLayout,
      @NonNull LinearLayoutCompat countShrinkedLayout, @NonNull TextView couponSize,
      @NonNull TextView couponSizeShrinked, @NonNull TextView couponText,
      @NonNull ImageView imgCoupon, @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.closeButtonLayout = closeButtonLayout;
    this.countExpandedLayout = countExpandedLayout;
    this.countShrinkedLayout = countShrinkedLayout;
    this.couponSize = couponSize;
    this.couponSizeShrinked = couponSizeShrinked;
    this.couponText = couponText;
    this.imgCoupon = imgCoupon;
    this.rootLayout = rootLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CouponFabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching. Placing the returned root is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CouponFabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the layout params. Attaching is done separately below so
    // that the inflater returns the root, not the parent.
    View root = inflater.inflate(R.layout.coupon_fab_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CouponFabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Any break below leaves this block with id naming the lookup that returned null.
    missingId: {
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.closeButtonLayout;
      LinearLayoutCompat closeButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonLayout == null) {
        break missingId;
      }

      id = R.id.countExpandedLayout;
      LinearLayoutCompat countExpandedLayout = ViewBindings.findChildViewById(rootView, id);
      if (countExpandedLayout == null) {
        break missingId;
      }

      id = R.id.countShrinkedLayout;
      LinearLayoutCompat countShrinkedLayout = ViewBindings.findChildViewById(rootView, id);
      if (countShrinkedLayout == null) {
        break missingId;
      }

      id = R.id.couponSize;
      TextView couponSize = ViewBindings.findChildViewById(rootView, id);
      if (couponSize == null) {
        break missingId;
      }

      id = R.id.couponSizeShrinked;
      TextView couponSizeShrinked = ViewBindings.findChildViewById(rootView, id);
      if (couponSizeShrinked == null) {
        break missingId;
      }

      id = R.id.couponText;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.imgCoupon;
      ImageView imgCoupon = ViewBindings.findChildViewById(rootView, id);
      if (imgCoupon == null) {
        break missingId;
      }

      // The root is bound by a cast instead of a lookup, because findChildViewById searches only
      // beneath the view it is given. This step cannot break out of the block. It can only throw
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // rootView and rootLayout are passed as the same instance, so changes through either field
      // affect one view.
      return new CouponFabLayoutBinding((ConstraintLayout) rootView, cardView, closeButtonLayout,
          countExpandedLayout, countShrinkedLayout, couponSize, couponSizeShrinked, couponText,
          imgCoupon, rootLayout);
    }
    // Example: if only imgCoupon is missing, id still holds R.id.imgCoupon and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
