/*
 * Binds the coupon search bar, a ConstraintLayout root holding a close frame, an EditText and an
 * ImageView. Both inflate methods lead to bind. bind looks up frameClose, searchEditext and
 * searchImg in that order, and throws naming the first one missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderSeachCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as LinearLayoutCompat, so the lookup in bind throws ClassCastException if the view
   * under R.id.frameClose is of another class.
   */
  @NonNull
  public final LinearLayoutCompat frameClose;

  @NonNull
  public final EditText searchEditext;

  @NonNull
  public final ImageView searchImg;

  private HolderSeachCouponBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat frameClose, @NonNull EditText searchEditext,
      @NonNull ImageView searchImg) {
    this.rootView = rootView;
    this.frameClose = frameClose;
    this.searchEditext = searchEditext;
    this.searchImg = searchImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSeachCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSeachCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is left false so that bind gets the inflated root. The parent is added to manually
    // below, which requires it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_seach_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSeachCouponBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.frameClose;
      LinearLayoutCompat frameClose = ViewBindings.findChildViewById(rootView, id);
      if (frameClose == null) {
        break missingId;
      }

      id = R.id.searchEditext;
      EditText searchEditext = ViewBindings.findChildViewById(rootView, id);
      if (searchEditext == null) {
        break missingId;
      }

      id = R.id.searchImg;
      ImageView searchImg = ViewBindings.findChildViewById(rootView, id);
      if (searchImg == null) {
        break missingId;
      }

      // The root is cast unchecked, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all three lookups pass.
      return new HolderSeachCouponBinding((ConstraintLayout) rootView, frameClose, searchEditext,
          searchImg);
    }
    // For example, if only searchImg is missing, the first two lookups succeed and the message
    // ends in id/searchImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
