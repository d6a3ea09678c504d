/*
 * Gives typed access to the holder_hot_right_now_game_live layout: a card, a colour container, an
 * icon, a league label, and an included layout under viewGame. bind finds the four direct views
 * with typed lookups. It finds viewGame as a plain View and passes it to
 * ViewGameLightBinding.bind, so the nested layout's children are reached through a second binding
 * object. inflate only builds the tree and then follows the same bind path.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHotRightNowGameLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final FrameLayout colorContainer;

  @NonNull
  public final ImageView iconGame;

  @NonNull
  public final TextView leagueName;

  /**
   * Holds the nested binding for the included layout, not the View itself; its root is reached
   * through the nested binding.
   */
  @NonNull
  public final ViewGameLightBinding viewGame;

  private HolderHotRightNowGameLiveBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cardViewContainer, @NonNull FrameLayout colorContainer, @NonNull ImageView iconGame, @NonNull TextView leagueName, @NonNull ViewGameLightBinding viewGame) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.colorContainer = colorContainer;
    this.iconGame = iconGame;
    this.leagueName = leagueName;
    this.viewGame = viewGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotRightNowGameLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHotRightNowGameLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_hot_right_now_game_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotRightNowGameLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Children are checked in this order, and the first absent id is the one reported.
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.colorContainer;
      FrameLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.iconGame;
      ImageView iconGame = ViewBindings.findChildViewById(rootView, id);
      if (iconGame == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      id = R.id.viewGame;
      // Looked up as an untyped View because only its presence is checked here; typing is left to
      // the nested binding.
      View viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }
      // Runs only after viewGame is found, so the nested binding is given a non-null root;
      // everything the nested layout needs is handled by ViewGameLightBinding.bind.
      ViewGameLightBinding binding_viewGame = ViewGameLightBinding.bind(viewGame);

      // The outer binding keeps binding_viewGame, so callers reach the included layout's views
      // through viewGame.
      return new HolderHotRightNowGameLiveBinding((ConstraintLayout) rootView, cardViewContainer, colorContainer, iconGame, leagueName, binding_viewGame);
    }
    // Missing-view failures from the nested bind do not pass through this path; only the five ids
    // above are reported here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
