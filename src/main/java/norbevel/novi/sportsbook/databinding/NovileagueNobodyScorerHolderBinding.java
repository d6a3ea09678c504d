/*
 * Binds the novileague_nobody_scorer_holder layout: a progress bar, a MaterialCardView, an image
 * and a text view. The inflate overloads inflate the layout and delegate to bind. bind resolves
 * betSlipProgress, cardNobodyPlayer, gameAnswered and nobodyPlayerName in that order and
 * constructs the binding only if all of them exist. The ids betSlipProgress and gameAnswered are
 * also looked up by NovileagueGameHolderBinding and NovileaguePlayerScorerHolderBinding, but each
 * bind searches only below the root it is given.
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

public final class NovileagueNobodyScorerHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar betSlipProgress;

  /**
   * Typed as MaterialCardView, so the view under R.id.cardNobodyPlayer must be that class or a
   * subclass.
   */
  @NonNull
  public final MaterialCardView cardNobodyPlayer;

  @NonNull
  public final ImageView gameAnswered;

  @NonNull
  public final TextView nobodyPlayerName;

  private NovileagueNobodyScorerHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar betSlipProgress, @NonNull MaterialCardView cardNobodyPlayer,
      @NonNull ImageView gameAnswered, @NonNull TextView nobodyPlayerName) {
    this.rootView = rootView;
    this.betSlipProgress = betSlipProgress;
    this.cardNobodyPlayer = cardNobodyPlayer;
    this.gameAnswered = gameAnswered;
    this.nobodyPlayerName = nobodyPlayerName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueNobodyScorerHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater does not apply the layout params declared on the layout's
    // root, so the caller sets them when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueNobodyScorerHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novileague_nobody_scorer_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueNobodyScorerHolderBinding bind(@NonNull View rootView) {
    int id;
    // Each id is written before its lookup, so the exception code after the block always reports
    // the lookup that failed, never a stale earlier id.
    missingId: {
      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.cardNobodyPlayer;
      MaterialCardView cardNobodyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (cardNobodyPlayer == null) {
        break missingId;
      }

      id = R.id.gameAnswered;
      ImageView gameAnswered = ViewBindings.findChildViewById(rootView, id);
      if (gameAnswered == null) {
        break missingId;
      }

      id = R.id.nobodyPlayerName;
      TextView nobodyPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (nobodyPlayerName == null) {
        break missingId;
      }

      return new NovileagueNobodyScorerHolderBinding((ConstraintLayout) rootView, betSlipProgress,
          cardNobodyPlayer, gameAnswered, nobodyPlayerName);
    }
    // Thrown directly instead of returning null, which keeps the @NonNull return contract of bind
    // and of both inflate overloads.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
