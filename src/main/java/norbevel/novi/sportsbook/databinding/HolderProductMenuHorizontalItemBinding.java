/*
 * Wraps the horizontal product-menu card layout and keeps typed references to its three menu items
 * and to the card itself. Both inflate methods end in bind, and callers that already hold the
 * inflated view can call bind directly. bind casts the root, looks up casino, live casino and
 * virtuals in that order, and stops at the first one that is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecUserMenuItem;

public final class HolderProductMenuHorizontalItemBinding implements ViewBinding {
  /**
   * This is the same CardView object as productMenuContainer, because bind passes the root for
   * both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final VelbetecUserMenuItem productMenuCasino;

  @NonNull
  public final CardView productMenuContainer;

  @NonNull
  public final VelbetecUserMenuItem productMenuLiveCasino;

  @NonNull
  public final VelbetecUserMenuItem productMenuVirtuals;

  private HolderProductMenuHorizontalItemBinding(@NonNull CardView rootView,
      @NonNull VelbetecUserMenuItem productMenuCasino, @NonNull CardView productMenuContainer,
      @NonNull VelbetecUserMenuItem productMenuLiveCasino,
      @NonNull VelbetecUserMenuItem productMenuVirtuals) {
    this.rootView = rootView;
    this.productMenuCasino = productMenuCasino;
    this.productMenuContainer = productMenuContainer;
    this.productMenuLiveCasino = productMenuLiveCasino;
    this.productMenuVirtuals = productMenuVirtuals;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductMenuHorizontalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // own layout attributes stay unresolved until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductMenuHorizontalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that it can supply layout params. Attaching is done by hand
    // below, so bind always gets the layout root and never the parent that an attaching inflate
    // would return.
    View root = inflater.inflate(R.layout.holder_product_menu_horizontal_item, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductMenuHorizontalItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.product_menu_casino;
      VelbetecUserMenuItem productMenuCasino = ViewBindings.findChildViewById(rootView, id);
      if (productMenuCasino == null) {
        break missingId;
      }

      // The container is the root itself, so it is cast rather than looked up. A root that is not
      // a CardView throws ClassCastException here.
      CardView productMenuContainer = (CardView) rootView;

      id = R.id.product_menu_live_casino;
      VelbetecUserMenuItem productMenuLiveCasino = ViewBindings.findChildViewById(rootView, id);
      if (productMenuLiveCasino == null) {
        break missingId;
      }

      id = R.id.product_menu_virtuals;
      VelbetecUserMenuItem productMenuVirtuals = ViewBindings.findChildViewById(rootView, id);
      if (productMenuVirtuals == null) {
        break missingId;
      }

      return new HolderProductMenuHorizontalItemBinding((CardView) rootView, productMenuCasino,
          productMenuContainer, productMenuLiveCasino, productMenuVirtuals);
    }
    // The id still holds the lookup that failed, so the message names the first missing view, for
    // example product_menu_live_casino.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
