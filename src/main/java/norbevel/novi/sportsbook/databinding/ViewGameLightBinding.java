/*
 * Binds the view_game_light layout to typed fields. inflate expands the layout resource and hands
 * its root to bind, which looks up twenty-six child views by id and passes them, with the root, to
 * the private constructor. A caller can also call bind directly on a tree already inflated from
 * this layout. If any required child is absent, bind throws before an instance exists, so every
 * field of a returned binding is non-null. The object only holds references and never changes the
 * views itself.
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

public final class ViewGameLightBinding implements ViewBinding {
  /**
   * The same View object that was passed to bind, held as a ConstraintLayout; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  /**
   * betOne, betThree and betTwo share one type and keep this one, three, two order here, in the
   * constructor and in bind. Because the types match, swapped arguments would still compile and
   * wire the wrong views.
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
  public final ImageView goalAway;

  @NonNull
  public final ImageView goalHome;

  @NonNull
  public final LinearLayoutCompat goalsLayout;

  @NonNull
  public final TextView imgGameAwayCard;

  @NonNull
  public final TextView imgGameHomeCard;

  @NonNull
  public final FrameLayout imgGameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final LinearLayoutCompat redCardsLayout;

  @NonNull
  public final ConstraintLayout rightSideLayout;

  /**
   * A ConstraintLayout Barrier is a layout helper that positions against the edge of the views it
   * references; it draws nothing itself.
   */
  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final LinearLayoutCompat scoreLayout;

  @NonNull
  public final LinearLayoutCompat teamNamesLayout;

  @NonNull
  public final LinearLayoutCompat timeStreamLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  /**
   * Typed as GameTimeTextViewBinders rather than TextView, so the view under txt_game_status must
   * be that class or a subclass; a plain TextView there makes bind fail with ClassCastException.
   */
  @NonNull
  public final GameTimeTextViewBinders txtGameStatus;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Private, so bind is the only way to create an instance. There are six TextView, six ImageView
   * and six LinearLayoutCompat parameters, so the argument list in bind must follow this exact
   * order.
   */
  private ViewGameLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull VelbetecOddViewBinders betOne,
      @NonNull VelbetecOddViewBinders betThree, @NonNull VelbetecOddViewBinders betTwo,
      @NonNull ImageView favouriteImg, @NonNull FrameLayout favouriteImgContainer,
      @NonNull ImageView goalAway, @NonNull ImageView goalHome,
      @NonNull LinearLayoutCompat goalsLayout, @NonNull TextView imgGameAwayCard,
      @NonNull TextView imgGameHomeCard, @NonNull FrameLayout imgGameRibbon,
      @NonNull ImageView imgGameStream, @NonNull LinearLayoutCompat redCardsLayout,
      @NonNull ConstraintLayout rightSideLayout, @NonNull Barrier scoreBarrier,
      @NonNull LinearLayoutCompat scoreLayout, @NonNull LinearLayoutCompat teamNamesLayout,
      @NonNull LinearLayoutCompat timeStreamLayout, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameHome,
      @NonNull TextView txtGameHomeScore, @NonNull GameTimeTextViewBinders txtGameStatus,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.betOne = betOne;
    this.betThree = betThree;
    this.betTwo = betTwo;
    this.favouriteImg = favouriteImg;
    this.favouriteImgContainer = favouriteImgContainer;
    this.goalAway = goalAway;
    this.goalHome = goalHome;
    this.goalsLayout = goalsLayout;
    this.imgGameAwayCard = imgGameAwayCard;
    this.imgGameHomeCard = imgGameHomeCard;
    this.imgGameRibbon = imgGameRibbon;
    this.imgGameStream = imgGameStream;
    this.redCardsLayout = redCardsLayout;
    this.rightSideLayout = rightSideLayout;
    this.scoreBarrier = scoreBarrier;
    this.scoreLayout = scoreLayout;
    this.teamNamesLayout = teamNamesLayout;
    this.timeStreamLayout = timeStreamLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameStatus = txtGameStatus;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  /**
   * Returns the root held since construction, the same object bind received; no new lookup
   * happens.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater ignores the root's layout_ attributes, and the caller must add
    // the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches separately below. A non-null parent still lets the inflater
    // build layout params for the root.
    View root = inflater.inflate(R.layout.view_game_light, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child is reported only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Resolves the children in a fixed order and stops at the first one not found. For example, if
   * both bet_one and goalAway were absent, the search stops at bet_one and the message names only
   * that id.
   */
  @NonNull
  public static ViewGameLightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported by name.
    int id;
    // The labeled block gives one exit for every failure. Each break leaves id holding the failed
    // lookup, and a full pass returns from inside, so it never reaches the code after the block.
    missingId: {
      id = R.id.ballOccLayout;
      // findChildViewById is generic, so the cast to each local's type happens on assignment. A
      // view with the right id but the wrong class throws ClassCastException instead of breaking
      // out.
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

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

      id = R.id.goalAway;
      ImageView goalAway = ViewBindings.findChildViewById(rootView, id);
      if (goalAway == null) {
        break missingId;
      }

      id = R.id.goalHome;
      ImageView goalHome = ViewBindings.findChildViewById(rootView, id);
      if (goalHome == null) {
        break missingId;
      }

      id = R.id.goalsLayout;
      LinearLayoutCompat goalsLayout = ViewBindings.findChildViewById(rootView, id);
      if (goalsLayout == null) {
        break missingId;
      }

      id = R.id.img_game_away_card;
      TextView imgGameAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGameAwayCard == null) {
        break missingId;
      }

      id = R.id.img_game_home_card;
      TextView imgGameHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGameHomeCard == null) {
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

      id = R.id.redCardsLayout;
      LinearLayoutCompat redCardsLayout = ViewBindings.findChildViewById(rootView, id);
      if (redCardsLayout == null) {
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

      // The root is cast only here, after all children are found. A layout whose root is not a
      // ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // message.
      return new ViewGameLightBinding((ConstraintLayout) rootView, ballOccLayout, betOne, betThree,
          betTwo, favouriteImg, favouriteImgContainer, goalAway, goalHome, goalsLayout,
          imgGameAwayCard, imgGameHomeCard, imgGameRibbon, imgGameStream, redCardsLayout,
          rightSideLayout, scoreBarrier, scoreLayout, teamNamesLayout, timeStreamLayout,
          txtGameAway, txtGameAwayScore, txtGameHome, txtGameHomeScore, txtGameStatus,
          viewGameBallOccupancyAway, viewGameBallOccupancyHome);
    }
    // Reached only through a break; getResourceName turns the id of the lookup that failed into a
    // package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
