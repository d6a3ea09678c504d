/*
 * Holds typed references to the views of the layout_novileague_x_history_super_match layout: a
 * card view, two score containers wrapped in their own binding type, and four text views. Callers
 * either inflate the layout through one of the inflate overloads or pass an already inflated root
 * to bind. Both paths end in bind, which looks up every required id below the root and only then
 * builds the instance through the private constructor. A missing id stops the lookup at the first
 * absent view and throws a NullPointerException naming that resource, so a returned binding never
 * has a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutNovileagueXHistorySuperMatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView gameCardView;

  @NonNull
  public final LayoutNovileagueXHistorySuperMatchScoreContainerBinding scoreAwayTeam;

  @NonNull
  public final LayoutNovileagueXHistorySuperMatchScoreContainerBinding scoreHomeTeam;

  @NonNull
  public final TextView teamAwayScore;

  @NonNull
  public final TextView teamHomeScore;

  @NonNull
  public final TextView teamNameAway;

  @NonNull
  public final TextView teamNameHome;

  private LayoutNovileagueXHistorySuperMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView gameCardView,
      @NonNull LayoutNovileagueXHistorySuperMatchScoreContainerBinding scoreAwayTeam,
      @NonNull LayoutNovileagueXHistorySuperMatchScoreContainerBinding scoreHomeTeam,
      @NonNull TextView teamAwayScore, @NonNull TextView teamHomeScore,
      @NonNull TextView teamNameAway, @NonNull TextView teamNameHome) {
    this.rootView = rootView;
    this.gameCardView = gameCardView;
    this.scoreAwayTeam = scoreAwayTeam;
    this.scoreHomeTeam = scoreHomeTeam;
    this.teamAwayScore = teamAwayScore;
    this.teamHomeScore = teamHomeScore;
    this.teamNameAway = teamNameAway;
    this.teamNameHome = teamNameHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root is not attached and the inflater has no parent
    // from which to build its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and attaches afterwards, while the parent is still
    // passed so its layout params can be generated. If attachToParent is true, parent must not be
    // null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.layout_novileague_x_history_super_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the first view that was
    // missing.
    int id;
    missingId: {
      id = R.id.gameCardView;
      MaterialCardView gameCardView = ViewBindings.findChildViewById(rootView, id);
      if (gameCardView == null) {
        break missingId;
      }

      id = R.id.scoreAwayTeam;
      View scoreAwayTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreAwayTeam == null) {
        break missingId;
      }
      // The nested bind runs its own lookups and may throw for an id inside the score container
      // before the remaining ids here are checked.
      LayoutNovileagueXHistorySuperMatchScoreContainerBinding binding_scoreAwayTeam = LayoutNovileagueXHistorySuperMatchScoreContainerBinding.bind(scoreAwayTeam);

      id = R.id.scoreHomeTeam;
      View scoreHomeTeam = ViewBindings.findChildViewById(rootView, id);
      if (scoreHomeTeam == null) {
        break missingId;
      }
      LayoutNovileagueXHistorySuperMatchScoreContainerBinding binding_scoreHomeTeam = LayoutNovileagueXHistorySuperMatchScoreContainerBinding.bind(scoreHomeTeam);

      id = R.id.teamAwayScore;
      TextView teamAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (teamAwayScore == null) {
        break missingId;
      }

      id = R.id.teamHomeScore;
      TextView teamHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (teamHomeScore == null) {
        break missingId;
      }

      id = R.id.teamNameAway;
      TextView teamNameAway = ViewBindings.findChildViewById(rootView, id);
      if (teamNameAway == null) {
        break missingId;
      }

      id = R.id.teamNameHome;
      TextView teamNameHome = ViewBindings.findChildViewById(rootView, id);
      if (teamNameHome == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and it runs only
      // after every lookup has succeeded.
      return new LayoutNovileagueXHistorySuperMatchBinding((ConstraintLayout) rootView,
          gameCardView, binding_scoreAwayTeam, binding_scoreHomeTeam, teamAwayScore, teamHomeScore,
          teamNameAway, teamNameHome);
    }
    // Example: if teamAwayScore is absent, the lookups stop there, id still equals
    // R.id.teamAwayScore, and the message ends in id/teamAwayScore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
