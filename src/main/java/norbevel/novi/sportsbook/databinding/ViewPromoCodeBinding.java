/*
 * Binds the view_promo_code layout by inflating it straight into a parent supplied by the caller.
 * There is no parentless inflate, and the parent itself becomes the binding's root. bind then
 * looks up imgPromo and viewHasPromoIndicator below that root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewPromoCodeBinding implements ViewBinding {
  /**
   * Typed as a plain View and not cast in bind, so any view whose descendants contain both ids can
   * serve as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView imgPromo;

  @NonNull
  public final View viewHasPromoIndicator;

  private ViewPromoCodeBinding(@NonNull View rootView, @NonNull ImageView imgPromo,
      @NonNull View viewHasPromoIndicator) {
    this.rootView = rootView;
    this.imgPromo = imgPromo;
    this.viewHasPromoIndicator = viewHasPromoIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with the message parent before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent and returns parent. bind
    // therefore runs on parent, whose children now include both bound views.
    inflater.inflate(R.layout.view_promo_code, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewPromoCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imgPromo;
      ImageView imgPromo = ViewBindings.findChildViewById(rootView, id);
      if (imgPromo == null) {
        break missingId;
      }

      id = R.id.viewHasPromoIndicator;
      View viewHasPromoIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewHasPromoIndicator == null) {
        break missingId;
      }

      // rootView here is whatever was passed in, and after inflate that is the caller's parent.
      return new ViewPromoCodeBinding(rootView, imgPromo, viewHasPromoIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
