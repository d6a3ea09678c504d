/*
 * Binds the holder_game_live layout: a ConstraintLayout root holding a CardView and a child view
 * that ViewGameLightBinding binds in turn. Callers either inflate, which creates the tree and can
 * add it to a parent before binding, or call bind on a view they already have. bind resolves both
 * children before it constructs anything, so a tree with only part of its views never yields an
 * instance.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderGameLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ViewGameLightBinding viewGame;

  private HolderGameLiveBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewContainer, @NonNull ViewGameLightBinding viewGame) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.viewGame = viewGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGameLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_game_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGameLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      // id is reassigned before each lookup so that the failure path reports the view that was
      // actually missing. If cardViewContainer is found but viewGame is not, the message names the
      // resource of R.id.viewGame.
      id = R.id.viewGame;
      View viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }
      ViewGameLightBinding binding_viewGame = ViewGameLightBinding.bind(viewGame);

      // This cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new HolderGameLiveBinding((ConstraintLayout) rootView, cardViewContainer, binding_viewGame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
