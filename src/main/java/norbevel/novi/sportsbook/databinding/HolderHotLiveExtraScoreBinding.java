/*
 * Wraps the holder_hot_live_extra_score layout and gives typed references to its card, game icon,
 * league name and sport/league row, plus the root frame and a nested binding for the included game
 * view. Callers either use inflate, which builds the view tree and hands it to bind, or call bind
 * directly on an existing tree. bind resolves every view once, and the final fields never change
 * after that.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHotLiveExtraScoreBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final ImageView iconGame;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final FrameLayout rootGameFrameLayout;

  @NonNull
  public final LinearLayoutCompat sportLeagueLayout;

  /**
   * Binding of the included game view, built by that class's own bind, so a view missing inside
   * the included layout fails there rather than here.
   */
  @NonNull
  public final ViewGameLightExtraScoreBinding viewGame;

  private HolderHotLiveExtraScoreBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull ImageView iconGame,
      @NonNull TextView leagueName, @NonNull FrameLayout rootGameFrameLayout,
      @NonNull LinearLayoutCompat sportLeagueLayout,
      @NonNull ViewGameLightExtraScoreBinding viewGame) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.iconGame = iconGame;
    this.leagueName = leagueName;
    this.rootGameFrameLayout = rootGameFrameLayout;
    this.sportLeagueLayout = sportLeagueLayout;
    this.viewGame = viewGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotLiveExtraScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHotLiveExtraScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below so that root stays the inflated view rather than the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.holder_hot_live_extra_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotLiveExtraScoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A lookup that returns null breaks out of this block with id still holding that view's id, so
    // only the first missing view in this order gets reported.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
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

      // The root itself carries this id, and findChildViewById searches only below the root, so
      // the root is cast instead of looked up. A root that is not a FrameLayout throws
      // ClassCastException.
      FrameLayout rootGameFrameLayout = (FrameLayout) rootView;

      id = R.id.sportLeagueLayout;
      LinearLayoutCompat sportLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLeagueLayout == null) {
        break missingId;
      }

      id = R.id.viewGame;
      View viewGame = ViewBindings.findChildViewById(rootView, id);
      if (viewGame == null) {
        break missingId;
      }
      ViewGameLightExtraScoreBinding binding_viewGame = ViewGameLightExtraScoreBinding.bind(viewGame);

      return new HolderHotLiveExtraScoreBinding((FrameLayout) rootView, cardViewContainer, iconGame,
          leagueName, rootGameFrameLayout, sportLeagueLayout, binding_viewGame);
    }
    // getResourceName returns the full package:type/name form of the id, so a missing leagueName
    // view is named by its leagueName entry in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
