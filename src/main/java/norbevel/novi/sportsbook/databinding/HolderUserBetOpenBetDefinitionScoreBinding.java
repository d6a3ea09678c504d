/*
 * Wraps the holder_user_bet_open_bet_definition_score layout, a ConstraintLayout holding two
 * TextViews named teamAwayScore and teamHomeScore, and gives typed access to them. Callers either
 * use an inflate overload, and both overloads end in bind, or pass an already inflated view
 * straight to bind. bind looks up both children by id and builds the object only after both are
 * found, so a binding never holds a null view.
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

public final class HolderUserBetOpenBetDefinitionScoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView teamAwayScore;

  @NonNull
  public final TextView teamHomeScore;

  private HolderUserBetOpenBetDefinitionScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView teamAwayScore, @NonNull TextView teamHomeScore) {
    this.rootView = rootView;
    this.teamAwayScore = teamAwayScore;
    this.teamHomeScore = teamHomeScore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetOpenBetDefinitionScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetOpenBetDefinitionScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, so the parent only supplies layout parameters.
    // Attaching is a separate step below, and when attachToParent is true the parent must be
    // non-null.
    View root = inflater.inflate(R.layout.holder_user_bet_open_bet_definition_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetOpenBetDefinitionScoreBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path while id still
    // holds the id being looked up, so the message names the first missing view. For example, if
    // teamAwayScore is found but teamHomeScore is not, id equals R.id.teamHomeScore when the
    // exception is thrown.
    missingId: {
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

      return new HolderUserBetOpenBetDefinitionScoreBinding((ConstraintLayout) rootView,
          teamAwayScore, teamHomeScore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
