/*
 * Holds typed references to the views of the fragment_product_menu layout, whose root is a
 * ConstraintLayout. inflate inflates the layout and passes the root to bind. bind resolves six
 * descendant views in a fixed order and builds the instance only when all of them are present. A
 * missing view ends binding with a NullPointerException that names the first absent id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentProductMenuBinding implements ViewBinding {
  /**
   * bind casts the view it is given to ConstraintLayout, so a root of any other type fails there
   * with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView betradioLogo;

  @NonNull
  public final LinearLayout betradioLogoContainer;

  @NonNull
  public final ImageView betradioPlay;

  @NonNull
  public final ImageView velbetecLogoNonLoggedIn;

  @NonNull
  public final NoviRecyclerView recyclerView;

  /**
   * This is a second ConstraintLayout, found as a descendant. findChildViewById skips the root
   * itself, so this is never the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout topLevelLayout;

  /**
   * The constructor is private so that only bind, after its null checks, can create instances.
   */
  private FragmentProductMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betradioLogo, @NonNull LinearLayout betradioLogoContainer,
      @NonNull ImageView betradioPlay, @NonNull ImageView velbetecLogoNonLoggedIn,
      @NonNull NoviRecyclerView recyclerView, @NonNull ConstraintLayout topLevelLayout) {
    this.rootView = rootView;
    this.betradioLogo = betradioLogo;
    this.betradioLogoContainer = betradioLogoContainer;
    this.betradioPlay = betradioPlay;
    this.velbetecLogoNonLoggedIn = velbetecLogoNonLoggedIn;
    this.recyclerView = recyclerView;
    this.topLevelLayout = topLevelLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProductMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProductMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params, but attaching happens only through
    // the explicit addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_product_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProductMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each assignment to id comes before its lookup, so at any break id names exactly the view
    // that was not found. For example, a missing betradio_play stops the checks before
    // velbetec_logo_non_loggedIn is ever searched.
    missingId: {
      id = R.id.betradio_logo;
      ImageView betradioLogo = ViewBindings.findChildViewById(rootView, id);
      if (betradioLogo == null) {
        break missingId;
      }

      id = R.id.betradio_logo_container;
      LinearLayout betradioLogoContainer = ViewBindings.findChildViewById(rootView, id);
      if (betradioLogoContainer == null) {
        break missingId;
      }

      id = R.id.betradio_play;
      ImageView betradioPlay = ViewBindings.findChildViewById(rootView, id);
      if (betradioPlay == null) {
        break missingId;
      }

      id = R.id.velbetec_logo_non_loggedIn;
      ImageView velbetecLogoNonLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (velbetecLogoNonLoggedIn == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.topLevelLayout;
      ConstraintLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLayout == null) {
        break missingId;
      }

      // This runs only once all six lookups have returned non-null views.
      return new FragmentProductMenuBinding((ConstraintLayout) rootView, betradioLogo,
          betradioLogoContainer, betradioPlay, velbetecLogoNonLoggedIn, recyclerView,
          topLevelLayout);
    }
    // Runs only after a break; getResourceName gives the full resource name, ending in a form such
    // as id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
