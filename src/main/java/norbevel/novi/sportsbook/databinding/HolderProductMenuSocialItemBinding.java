/*
 * Binds the social-links section, a ConstraintLayout root with five ImageView children. Both
 * inflate methods funnel into bind. bind looks up blog, facebook, instagram, linkedin and twitter
 * in that order and aborts at the first null, keeping the failing id for the error message. The
 * section field is not looked up: it is the root, cast once the first four lookups have passed.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderProductMenuSocialItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView productMenuSocialBlog;

  @NonNull
  public final ImageView productMenuSocialFacebook;

  @NonNull
  public final ImageView productMenuSocialInstagram;

  @NonNull
  public final ImageView productMenuSocialLinkedin;

  /**
   * Holds the root rather than a child, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout productMenuSocialSection;

  @NonNull
  public final ImageView productMenuSocialTwitter;

  private HolderProductMenuSocialItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView productMenuSocialBlog, @NonNull ImageView productMenuSocialFacebook,
      @NonNull ImageView productMenuSocialInstagram, @NonNull ImageView productMenuSocialLinkedin,
      @NonNull ConstraintLayout productMenuSocialSection,
      @NonNull ImageView productMenuSocialTwitter) {
    this.rootView = rootView;
    this.productMenuSocialBlog = productMenuSocialBlog;
    this.productMenuSocialFacebook = productMenuSocialFacebook;
    this.productMenuSocialInstagram = productMenuSocialInstagram;
    this.productMenuSocialLinkedin = productMenuSocialLinkedin;
    this.productMenuSocialSection = productMenuSocialSection;
    this.productMenuSocialTwitter = productMenuSocialTwitter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductMenuSocialItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductMenuSocialItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens manually so that bind
    // receives the inflated root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_product_menu_social_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductMenuSocialItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.product_menu_social_blog;
      ImageView productMenuSocialBlog = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialBlog == null) {
        break missingId;
      }

      id = R.id.product_menu_social_facebook;
      ImageView productMenuSocialFacebook = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialFacebook == null) {
        break missingId;
      }

      id = R.id.product_menu_social_instagram;
      ImageView productMenuSocialInstagram = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialInstagram == null) {
        break missingId;
      }

      id = R.id.product_menu_social_linkedin;
      ImageView productMenuSocialLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialLinkedin == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException only after the first four children were found.
      ConstraintLayout productMenuSocialSection = (ConstraintLayout) rootView;

      id = R.id.product_menu_social_twitter;
      ImageView productMenuSocialTwitter = ViewBindings.findChildViewById(rootView, id);
      if (productMenuSocialTwitter == null) {
        break missingId;
      }

      return new HolderProductMenuSocialItemBinding((ConstraintLayout) rootView,
          productMenuSocialBlog, productMenuSocialFacebook, productMenuSocialInstagram,
          productMenuSocialLinkedin, productMenuSocialSection, productMenuSocialTwitter);
    }
    // When several views are missing, only the first in lookup order is reported. For example,
    // with facebook and twitter both absent, the block exits at facebook, and the message ends
    // with a resource name of the form package:id/product_menu_social_facebook.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
