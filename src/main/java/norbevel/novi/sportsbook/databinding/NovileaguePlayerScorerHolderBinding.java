/*
 * Binds the novileague_player_scorer_holder layout, which has two cards, two name texts, two
 * progress bars and two gameAnswered images, eight views in all. inflate creates the view tree,
 * and bind resolves the ids in the order awayPlayerName, betSlipProgress, betSlipProgressAway,
 * cardViewAwayPlayer, cardViewHomePlayer, gameAnswered, gameAnsweredAway, homePlayerName. The
 * progress bars and images are told apart only by an Away suffix, because betSlipProgress and
 * gameAnswered carry no Home in their names. Code that updates one side must pick the matching
 * field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class NovileaguePlayerScorerHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView awayPlayerName;

  /**
   * The unsuffixed counterpart of betSlipProgressAway; both are ProgressBar instances found under
   * separate ids.
   */
  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final ProgressBar betSlipProgressAway;

  @NonNull
  public final MaterialCardView cardViewAwayPlayer;

  @NonNull
  public final MaterialCardView cardViewHomePlayer;

  @NonNull
  public final ImageView gameAnswered;

  @NonNull
  public final ImageView gameAnsweredAway;

  @NonNull
  public final TextView homePlayerName;

  /**
   * The parameters come in same-typed pairs, so positional mistakes compile silently; bind's call
   * must list the views in this exact order.
   */
  private NovileaguePlayerScorerHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView awayPlayerName, @NonNull ProgressBar betSlipProgress,
      @NonNull ProgressBar betSlipProgressAway, @NonNull MaterialCardView cardViewAwayPlayer,
      @NonNull MaterialCardView cardViewHomePlayer, @NonNull ImageView gameAnswered,
      @NonNull ImageView gameAnsweredAway, @NonNull TextView homePlayerName) {
    this.rootView = rootView;
    this.awayPlayerName = awayPlayerName;
    this.betSlipProgress = betSlipProgress;
    this.betSlipProgressAway = betSlipProgressAway;
    this.cardViewAwayPlayer = cardViewAwayPlayer;
    this.cardViewHomePlayer = cardViewHomePlayer;
    this.gameAnswered = gameAnswered;
    this.gameAnsweredAway = gameAnsweredAway;
    this.homePlayerName = homePlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileaguePlayerScorerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileaguePlayerScorerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses R.layout.novileague_player_scorer_holder; every id checked in bind must exist in that
    // layout, or every inflate call throws.
    View root = inflater.inflate(R.layout.novileague_player_scorer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileaguePlayerScorerHolderBinding bind(@NonNull View rootView) {
    int id;
    // The lookups do not depend on each other, so only the break order decides which missing id is
    // named.
    missingId: {
      id = R.id.awayPlayerName;
      TextView awayPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (awayPlayerName == null) {
        break missingId;
      }

      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.betSlipProgressAway;
      ProgressBar betSlipProgressAway = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgressAway == null) {
        break missingId;
      }

      id = R.id.cardViewAwayPlayer;
      MaterialCardView cardViewAwayPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAwayPlayer == null) {
        break missingId;
      }

      id = R.id.cardViewHomePlayer;
      MaterialCardView cardViewHomePlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewHomePlayer == null) {
        break missingId;
      }

      id = R.id.gameAnswered;
      ImageView gameAnswered = ViewBindings.findChildViewById(rootView, id);
      if (gameAnswered == null) {
        break missingId;
      }

      id = R.id.gameAnsweredAway;
      ImageView gameAnsweredAway = ViewBindings.findChildViewById(rootView, id);
      if (gameAnsweredAway == null) {
        break missingId;
      }

      id = R.id.homePlayerName;
      TextView homePlayerName = ViewBindings.findChildViewById(rootView, id);
      if (homePlayerName == null) {
        break missingId;
      }

      // Away fields come before home ones here because the parameters are ordered alphabetically,
      // not by side.
      return new NovileaguePlayerScorerHolderBinding((ConstraintLayout) rootView, awayPlayerName,
          betSlipProgress, betSlipProgressAway, cardViewAwayPlayer, cardViewHomePlayer,
          gameAnswered, gameAnsweredAway, homePlayerName);
    }
    // Example: a root lacking only cardViewHomePlayer passes four lookups, breaks on the fifth,
    // and the message ends in id/cardViewHomePlayer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
