/*
 * Binds holder_game_tenis: a ConstraintLayout root with a MaterialCardView and a child view whose
 * contents ViewGameLightTenisBinding binds. Inflation comes first and binding second. bind
 * resolves cardViewContainer first and viewGameLightTennis second, and only then does the private
 * constructor store them. A caller can keep the returned object and reach the nested views through
 * viewGameLightTennis instead of looking them up again.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderGameTenisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardViewContainer;

  @NonNull
  public final ViewGameLightTenisBinding viewGameLightTennis;

  private HolderGameTenisBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewContainer,
      @NonNull ViewGameLightTenisBinding viewGameLightTennis) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.viewGameLightTennis = viewGameLightTennis;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameTenisBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater ignores the layout params on the XML root, so the caller has
    // to supply them when it adds the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameTenisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_tenis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameTenisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewContainer;
      MaterialCardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.viewGameLightTennis;
      View viewGameLightTennis = ViewBindings.findChildViewById(rootView, id);
      if (viewGameLightTennis == null) {
        break missingId;
      }
      // The nested bind receives only the found child view, so the lookups for the included
      // layout's own views stay within that subtree.
      ViewGameLightTenisBinding binding_viewGameLightTennis = ViewGameLightTenisBinding.bind(viewGameLightTennis);

      return new HolderGameTenisBinding((ConstraintLayout) rootView, cardViewContainer,
          binding_viewGameLightTennis);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException carrying the resource name, never as a
    // null field on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
