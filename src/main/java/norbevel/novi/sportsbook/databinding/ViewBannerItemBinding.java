/*
 * Binds the view_banner_item layout, whose CardView root also serves as the rootLayout field.
 * inflate builds the tree and passes it to bind, which resolves five descendants by id, casts the
 * root, then resolves titleTxt, stopping at the first absent view with a NullPointerException that
 * names it. The result holds eight final references, the root among them twice.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewBannerItemBinding implements ViewBinding {
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat bannerContainer;

  @NonNull
  public final ConstraintLayout childContainer;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView imgBanner;

  @NonNull
  public final LinearLayout imgIconContainer;

  /**
   * Holds the same CardView as rootView, so changes through either affect the one view.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final TextView titleTxt;

  private ViewBannerItemBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat bannerContainer, @NonNull ConstraintLayout childContainer,
      @NonNull ImageView imageIcon, @NonNull ImageView imgBanner,
      @NonNull LinearLayout imgIconContainer, @NonNull CardView rootLayout,
      @NonNull TextView titleTxt) {
    this.rootView = rootView;
    this.bannerContainer = bannerContainer;
    this.childContainer = childContainer;
    this.imageIcon = imageIcon;
    this.imgBanner = imgBanner;
    this.imgIconContainer = imgIconContainer;
    this.rootLayout = rootLayout;
    this.titleTxt = titleTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against the parent without attaching, so the parent's layout params apply; the
    // addView below then attaches when asked, requiring a non-null parent.
    View root = inflater.inflate(R.layout.view_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBannerItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order; with both imageIcon and titleTxt missing, the exception names
      // imageIcon because the block is left at the first failure.
      LinearLayoutCompat bannerContainer = ViewBindings.findChildViewById(rootView, R.id.bannerContainer);
      if (bannerContainer == null) {
        id = R.id.bannerContainer;
        break missingId;
      }

      ConstraintLayout childContainer = ViewBindings.findChildViewById(rootView, R.id.childContainer);
      if (childContainer == null) {
        id = R.id.childContainer;
        break missingId;
      }

      ImageView imageIcon = ViewBindings.findChildViewById(rootView, R.id.imageIcon);
      if (imageIcon == null) {
        id = R.id.imageIcon;
        break missingId;
      }

      ImageView imgBanner = ViewBindings.findChildViewById(rootView, R.id.imgBanner);
      if (imgBanner == null) {
        id = R.id.imgBanner;
        break missingId;
      }

      LinearLayout imgIconContainer = ViewBindings.findChildViewById(rootView, R.id.imgIconContainer);
      if (imgIconContainer == null) {
        id = R.id.imgIconContainer;
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a CardView throws ClassCastException
      // only after the five earlier views were found, and before titleTxt is checked.
      CardView rootLayout = (CardView) rootView;

      TextView titleTxt = ViewBindings.findChildViewById(rootView, R.id.titleTxt);
      if (titleTxt == null) {
        id = R.id.titleTxt;
        break missingId;
      }

      return new ViewBannerItemBinding((CardView) rootView, bannerContainer, childContainer,
          imageIcon, imgBanner, imgIconContainer, rootLayout, titleTxt);
    }
    // getResourceName maps the recorded id back to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
