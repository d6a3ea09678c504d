/*
 * Holds typed references to the views of the view_game_light_tenis layout, so callers do not
 * repeat id lookups. An instance is created only through bind. The inflate overloads first inflate
 * the layout and then call bind, or bind can be given a view tree that already exists. bind looks
 * up every required child id in a fixed order and either returns a fully populated binding or
 * throws. As a result, a constructed binding never holds a null view, and its final fields are set
 * once by the private constructor.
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

public final class ViewGameLightTenisBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, whose covariant return type hands callers a
   * ConstraintLayout without a cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  /**
   * Fields follow the alphabetical order of their names, so betThree comes before betTwo. The
   * constructor parameters and the call in bind use the same order, and two same-typed arguments
   * swapped there would still compile.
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
   * Barrier is a ConstraintLayout helper view. It is looked up and held like any other child, so
   * its id must exist in the layout or bind fails.
   */
  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final LinearLayoutCompat scoreLayout;

  @NonNull
  public final LinearLayoutCompat scoreLayoutExtra;

  @NonNull
  public final LinearLayoutCompat scoreLayoutGame;

  @NonNull
  public final LinearLayoutCompat teamNamesLayout;

  @NonNull
  public final LinearLayoutCompat timeStreamLayout;

  /**
   * Home and away text views come in parallel sets of name, score, extra score and game score.
   * bind requires both sides of every pair, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameAwayScoreExtra;

  @NonNull
  public final TextView txtGameAwayScoreGame;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final TextView txtGameHomeScoreExtra;

  @NonNull
  public final TextView txtGameHomeScoreGame;

  @NonNull
  public final GameTimeTextViewBinders txtGameStatus;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Private so the only path to an instance runs through bind, which has already checked every
   * argument for null. The parameter order must match the argument list in bind exactly.
   */
  private ViewGameLightTenisBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull VelbetecOddViewBinders betOne,
      @NonNull VelbetecOddViewBinders betThree, @NonNull VelbetecOddViewBinders betTwo,
      @NonNull ImageView favouriteImg, @NonNull FrameLayout favouriteImgContainer,
      @NonNull FrameLayout imgGameRibbon, @NonNull ImageView imgGameStream,
      @NonNull ConstraintLayout rightSideLayout, @NonNull Barrier scoreBarrier,
      @NonNull LinearLayoutCompat scoreLayout, @NonNull LinearLayoutCompat scoreLayoutExtra,
      @NonNull LinearLayoutCompat scoreLayoutGame, @NonNull LinearLayoutCompat teamNamesLayout,
      @NonNull LinearLayoutCompat timeStreamLayout, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameAwayScoreExtra,
      @NonNull TextView txtGameAwayScoreGame, @NonNull TextView txtGameHome,
      @NonNull TextView txtGameHomeScore, @NonNull TextView txtGameHomeScoreExtra,
      @NonNull TextView txtGameHomeScoreGame, @NonNull GameTimeTextViewBinders txtGameStatus,
      @NonNull ImageView viewGameBallOccupancyAway,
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
    this.scoreLayoutGame = scoreLayoutGame;
    this.teamNamesLayout = teamNamesLayout;
    this.timeStreamLayout = timeStreamLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameAwayScoreExtra = txtGameAwayScoreExtra;
    this.txtGameAwayScoreGame = txtGameAwayScoreGame;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameHomeScoreExtra = txtGameHomeScoreExtra;
    this.txtGameHomeScoreGame = txtGameHomeScoreGame;
    this.txtGameStatus = txtGameStatus;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  /**
   * Returns the view that was passed to bind, which is the layout's own top view and not any
   * parent it was attached to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters from XML have no container to be resolved
   * against, and the caller must attach the root itself.
   */
  @NonNull
  public static ViewGameLightTenisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightTenisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. attachToRoot stays false so
    // that the layout's own root is returned. With true, parent would be returned instead, and
    // bind would then run on the wrong view and fail its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.view_game_light_tenis, parent, false);
    // parent is nullable only for the detached case: attachToParent true with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGameLightTenisBinding bind(@NonNull View rootView) {
    // id always holds the resource id tried most recently, so after a break it names the view that
    // was not found.
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, and only a run in which
    // every view is found reaches the return.
    missingId: {
      id = R.id.ballOccLayout;
      // findChildViewById searches below rootView, not rootView itself, so views nested in inner
      // containers such as rightSideLayout are still found. Its result type comes from the local
      // variable, so a view of another class under this id throws ClassCastException here rather
      // than yielding null.
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      // Lookups run in field order. When several ids are absent, only the first one in this order
      // is reported.
      id = R.id.bet_one;
      VelbetecOddViewBinders betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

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

      id = R.id.scoreLayoutGame;
      LinearLayoutCompat scoreLayoutGame = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutGame == null) {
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

      id = R.id.txt_game_away_score_game;
      TextView txtGameAwayScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScoreGame == null) {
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

      id = R.id.txt_game_home_score_game;
      TextView txtGameHomeScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScoreGame == null) {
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

      // The cast assumes the layout's top element is a ConstraintLayout. bind called on any other
      // view type throws ClassCastException even after every lookup succeeded.
      return new ViewGameLightTenisBinding((ConstraintLayout) rootView, ballOccLayout, betOne,
          betThree, betTwo, favouriteImg, favouriteImgContainer, imgGameRibbon, imgGameStream,
          rightSideLayout, scoreBarrier, scoreLayout, scoreLayoutExtra, scoreLayoutGame,
          teamNamesLayout, timeStreamLayout, txtGameAway, txtGameAwayScore, txtGameAwayScoreExtra,
          txtGameAwayScoreGame, txtGameHome, txtGameHomeScore, txtGameHomeScoreExtra,
          txtGameHomeScoreGame, txtGameStatus, viewGameBallOccupancyAway,
          viewGameBallOccupancyHome);
    }
    // getResourceName turns the failing id into its package:id/name form, for example ending in
    // id/bet_two when bet_two is absent, so the message shows the layout name rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers get either a binding with every field set
    // or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
