/*
 * Gives typed access to the holder_hot_game layout, a game card with three odds views, home and
 * away names and scores, a status view, a league label, a stream image and two home/away images.
 * inflate builds the tree and calls bind, which finds all twelve children in a fixed sequence and
 * fails on the first one that is absent. The resulting object keeps the root and every child in
 * final public fields. Callers fill these fields for each game shown; the binding holds no other
 * state.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class HolderHotGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three odds slots use the custom VelbetecOddViewBinders type, so the layout must declare
   * that class for betOne, betTwo and betThree or the typed lookup fails.
   */
  @NonNull
  public final VelbetecOddViewBinders betOne;

  @NonNull
  public final VelbetecOddViewBinders betThree;

  @NonNull
  public final VelbetecOddViewBinders betTwo;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  /**
   * Declared as GameTimeTextViewBinders rather than TextView, so the layout must use that class
   * under txtGameStatus.
   */
  @NonNull
  public final GameTimeTextViewBinders txtGameStatus;

  @NonNull
  public final TextView txtTopGameLeague;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * The parameters follow the field order, which puts betThree before betTwo; a positional call
   * that swaps them compiles, because both have the same type, but binds the wrong views.
   */
  private HolderHotGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelbetecOddViewBinders betOne, @NonNull VelbetecOddViewBinders betThree,
      @NonNull VelbetecOddViewBinders betTwo, @NonNull ImageView imgGameStream,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameAwayScore,
      @NonNull TextView txtGameHome, @NonNull TextView txtGameHomeScore,
      @NonNull GameTimeTextViewBinders txtGameStatus, @NonNull TextView txtTopGameLeague,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.betOne = betOne;
    this.betThree = betThree;
    this.betTwo = betTwo;
    this.imgGameStream = imgGameStream;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameStatus = txtGameStatus;
    this.txtTopGameLeague = txtTopGameLeague;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHotGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_hot_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotGameBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run betOne, betThree, betTwo, then the remaining views in field order. If betTwo and
    // betThree are both absent, the exception names betThree, because it is checked first.
    missingId: {
      id = R.id.betOne;
      // findChildViewById takes its return type from the assignment, so an id that belongs to a
      // view of the wrong class throws ClassCastException here, not at the null check.
      VelbetecOddViewBinders betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

      id = R.id.betThree;
      VelbetecOddViewBinders betThree = ViewBindings.findChildViewById(rootView, id);
      if (betThree == null) {
        break missingId;
      }

      id = R.id.betTwo;
      VelbetecOddViewBinders betTwo = ViewBindings.findChildViewById(rootView, id);
      if (betTwo == null) {
        break missingId;
      }

      id = R.id.imgGameStream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.txtGameAway;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txtGameAwayScore;
      TextView txtGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScore == null) {
        break missingId;
      }

      id = R.id.txtGameHome;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txtGameHomeScore;
      TextView txtGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScore == null) {
        break missingId;
      }

      id = R.id.txtGameStatus;
      GameTimeTextViewBinders txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      id = R.id.txtTopGameLeague;
      TextView txtTopGameLeague = ViewBindings.findChildViewById(rootView, id);
      if (txtTopGameLeague == null) {
        break missingId;
      }

      id = R.id.viewGameBallOccupancyAway;
      ImageView viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      id = R.id.viewGameBallOccupancyHome;
      ImageView viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      // Arguments must follow the constructor's order exactly; the cast needs the root to be a
      // ConstraintLayout.
      return new HolderHotGameBinding((ConstraintLayout) rootView, betOne, betThree, betTwo,
          imgGameStream, txtGameAway, txtGameAwayScore, txtGameHome, txtGameHomeScore,
          txtGameStatus, txtTopGameLeague, viewGameBallOccupancyAway, viewGameBallOccupancyHome);
    }
    // Only the id from the failed step is resolved to a name, so each bind reports at most one
    // missing child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
