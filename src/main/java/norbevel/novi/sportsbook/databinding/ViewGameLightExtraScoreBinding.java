/*
 * Binds the view_game_light_extra_score layout to typed references: inflate builds the view tree
 * from that layout resource and passes its root to bind, which looks up each required child by ID
 * and hands them all to the private constructor. The result keeps the root ConstraintLayout plus
 * final public fields for 23 child views, so callers can read or update widgets without further ID
 * lookups. Construction succeeds only when every child is found; otherwise bind throws, naming the
 * first ID it could not find.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

/**
 * Instances cannot change after construction: every field is final, is set once from bind, and is
 * never null.
 */
public final class ViewGameLightExtraScoreBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. Because bind casts the view it receives to this
   * type, the layout's top element has to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  /**
   * The three bet fields use the project's own view class. If the element under that ID is of
   * another class, the assignment in bind fails with a ClassCastException instead of returning
   * null.
   */
  @NonNull
  public final VelbetecOddViewBinders betOne;

  @NonNull
  public final VelbetecOddViewBinders betThree;

  @NonNull
  public final VelbetecOddViewBinders betTwo;

  @NonNull
  public final ImageView favouriteImg;

  @NonNull
  public final FrameLayout favouriteImgContainer;

  @NonNull
  public final FrameLayout imgGameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ConstraintLayout rightSideLayout;

  /**
   * A ConstraintLayout Barrier draws nothing itself, but it is bound like every other field, so
   * its ID must also exist in the layout.
   */
  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final LinearLayoutCompat scoreLayout;

  @NonNull
  public final LinearLayoutCompat scoreLayoutExtra;

  @NonNull
  public final LinearLayoutCompat teamNamesLayout;

  @NonNull
  public final LinearLayoutCompat timeStreamLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameAwayScoreExtra;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final TextView txtGameHomeScoreExtra;

  /**
   * This field is typed as the project's game-time view class rather than as a plain TextView, so
   * the same class rule as the bet fields applies.
   */
  @NonNull
  public final GameTimeTextViewBinders txtGameStatus;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  private ViewGameLightExtraScoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull VelbetecOddViewBinders betOne,
      @NonNull VelbetecOddViewBinders betThree, @NonNull VelbetecOddViewBinders betTwo,
      @NonNull ImageView favouriteImg, @NonNull FrameLayout favouriteImgContainer,
      @NonNull FrameLayout imgGameRibbon, @NonNull ImageView imgGameStream,
      @NonNull ConstraintLayout rightSideLayout, @NonNull Barrier scoreBarrier,
      @NonNull LinearLayoutCompat scoreLayout, @NonNull LinearLayoutCompat scoreLayoutExtra,
      @NonNull LinearLayoutCompat teamNamesLayout, @NonNull LinearLayoutCompat timeStreamLayout,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameAwayScore,
      @NonNull TextView txtGameAwayScoreExtra, @NonNull TextView txtGameHome,
      @NonNull TextView txtGameHomeScore, @NonNull TextView txtGameHomeScoreExtra,
      @NonNull GameTimeTextViewBinders txtGameStatus, @NonNull ImageView viewGameBallOccupancyAway,
      @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.betOne = betOne;
    this.betThree = betThree;
    this.betTwo = betTwo;
    this.favouriteImg = favouriteImg;
    this.favouriteImgContainer = favouriteImgContainer;
    this.imgGameRibbon = imgGameRibbon;
    this.imgGameStream = imgGameStream;
    this.rightSideLayout = rightSideLayout;
    this.scoreBarrier = scoreBarrier;
    this.scoreLayout = scoreLayout;
    this.scoreLayoutExtra = scoreLayoutExtra;
    this.teamNamesLayout = teamNamesLayout;
    this.timeStreamLayout = timeStreamLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameAwayScoreExtra = txtGameAwayScoreExtra;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameHomeScoreExtra = txtGameHomeScoreExtra;
    this.txtGameStatus = txtGameStatus;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  /**
   * Returns the same view that was passed to bind. Callers use it as the view for this layout, for
   * example to add it to a hierarchy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the XML root's layout parameters are not turned into LayoutParams and nothing
   * is attached. The caller must add the returned root to a hierarchy itself.
   */
  @NonNull
  public static ViewGameLightExtraScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightExtraScoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching. The parent is still supplied so the root's
    // layout parameters are built for it. Attaching is done explicitly below, which makes the
    // inflated view, not the parent, the one handed to bind.
    View root = inflater.inflate(R.layout.view_game_light_extra_score, parent, false);
    if (attachToParent) {
      // Precondition: if attachToParent is true, parent must not be null, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view inflated from this layout, not only on one produced by inflate here. It
   * validates all 23 children in a single pass before anything is returned.
   */
  @NonNull
  public static ViewGameLightExtraScoreBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id is assigned before each lookup, so when a break leaves the block it still holds the ID of
    // the view that was not found.
    missingId: {
      id = R.id.ballOccLayout;
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      id = R.id.bet_one;
      VelbetecOddViewBinders betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

      // Lookups run in the order of the fields, not the order on screen. bet_three is checked
      // before bet_two, so if both are absent the exception names bet_three.
      id = R.id.bet_three;
      VelbetecOddViewBinders betThree = ViewBindings.findChildViewById(rootView, id);
      if (betThree == null) {
        break missingId;
      }

      id = R.id.bet_two;
      VelbetecOddViewBinders betTwo = ViewBindings.findChildViewById(rootView, id);
      if (betTwo == null) {
        break missingId;
      }

      id = R.id.favouriteImg;
      ImageView favouriteImg = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImg == null) {
        break missingId;
      }

      id = R.id.favouriteImgContainer;
      FrameLayout favouriteImgContainer = ViewBindings.findChildViewById(rootView, id);
      if (favouriteImgContainer == null) {
        break missingId;
      }

      id = R.id.img_game_ribbon;
      FrameLayout imgGameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (imgGameRibbon == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.rightSideLayout;
      ConstraintLayout rightSideLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightSideLayout == null) {
        break missingId;
      }

      id = R.id.scoreBarrier;
      Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayoutCompat scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayoutExtra;
      LinearLayoutCompat scoreLayoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutExtra == null) {
        break missingId;
      }

      id = R.id.teamNamesLayout;
      LinearLayoutCompat teamNamesLayout = ViewBindings.findChildViewById(rootView, id);
      if (teamNamesLayout == null) {
        break missingId;
      }

      id = R.id.timeStreamLayout;
      LinearLayoutCompat timeStreamLayout = ViewBindings.findChildViewById(rootView, id);
      if (timeStreamLayout == null) {
        break missingId;
      }

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score;
      TextView txtGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScore == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score_extra;
      TextView txtGameAwayScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScoreExtra == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score;
      TextView txtGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScore == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score_extra;
      TextView txtGameHomeScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScoreExtra == null) {
        break missingId;
      }

      id = R.id.txt_game_status;
      GameTimeTextViewBinders txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_away;
      ImageView viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_home;
      ImageView viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null. The cast throws a ClassCastException
      // if rootView is not a ConstraintLayout.
      return new ViewGameLightExtraScoreBinding((ConstraintLayout) rootView, ballOccLayout, betOne,
          betThree, betTwo, favouriteImg, favouriteImgContainer, imgGameRibbon, imgGameStream,
          rightSideLayout, scoreBarrier, scoreLayout, scoreLayoutExtra, teamNamesLayout,
          timeStreamLayout, txtGameAway, txtGameAwayScore, txtGameAwayScoreExtra, txtGameHome,
          txtGameHomeScore, txtGameHomeScoreExtra, txtGameStatus, viewGameBallOccupancyAway,
          viewGameBallOccupancyHome);
    }
    // getResourceName turns the numeric ID into its full resource name to make the message
    // readable. If the ID cannot be resolved, this call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any required ID therefore fails here, when it is bound, rather than
    // leaving a null field to surface later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
