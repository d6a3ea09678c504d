/*
 * Turns the view_game_light_coupon layout into typed fields. inflate expands the layout and passes
 * its root to bind, which finds eighteen children by id and gives them, with the root, to the
 * private constructor. bind can also be called on a tree already inflated from this layout. bind
 * throws before construction if any child is missing, so a returned instance has every field set.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;
import norbevel.novi.sportsbook.ui.views.VelbetecOddView;

/**
 * Holds the views of the view_game_light_coupon layout, resolved once in bind(). Its odds and
 * status views use VelbetecOddView and GameTimeTextView, unlike the Binders types in
 * ViewGameLightBinding, so the two bindings are not interchangeable.
 */
public final class ViewGameLightCouponBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group draws nothing; it applies visibility and elevation changes to all the
   * views it references, so hiding it hides them together. homeGroup works the same way.
   */
  @NonNull
  public final Group awayGroup;

  @NonNull
  public final VelbetecOddView betOne;

  @NonNull
  public final VelbetecOddView betThree;

  @NonNull
  public final VelbetecOddView betTwo;

  /**
   * A Guideline is an invisible anchor. Changing its position moves every view constrained to it;
   * guideline2 is the same kind of helper.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Group homeGroup;

  @NonNull
  public final ImageView imgGameC;

  @NonNull
  public final FrameLayout imgGameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ConstraintLayout rightSideLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  /**
   * Typed as GameTimeTextView, so the view under txt_game_status in this layout must be that
   * class. The other light binding reads the same id as GameTimeTextViewBinders.
   */
  @NonNull
  public final GameTimeTextView txtGameStatus;

  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Private, so only bind creates instances. Three VelbetecOddView and four TextView parameters
   * share types, so a swapped argument in bind would compile and wire the wrong view.
   */
  private ViewGameLightCouponBinding(@NonNull ConstraintLayout rootView, @NonNull Group awayGroup,
      @NonNull VelbetecOddView betOne, @NonNull VelbetecOddView betThree,
      @NonNull VelbetecOddView betTwo, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull Group homeGroup, @NonNull ImageView imgGameC, @NonNull FrameLayout imgGameRibbon,
      @NonNull ImageView imgGameStream, @NonNull ConstraintLayout rightSideLayout,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameAwayScore,
      @NonNull TextView txtGameHome, @NonNull TextView txtGameHomeScore,
      @NonNull GameTimeTextView txtGameStatus, @NonNull ImageView viewGameBallOccupancyAway,
      @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.awayGroup = awayGroup;
    this.betOne = betOne;
    this.betThree = betThree;
    this.betTwo = betTwo;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.homeGroup = homeGroup;
    this.imgGameC = imgGameC;
    this.imgGameRibbon = imgGameRibbon;
    this.imgGameStream = imgGameStream;
    this.rightSideLayout = rightSideLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameStatus = txtGameStatus;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGameLightCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes are ignored, and the caller must attach the
    // returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater. A non-null parent is used only to build layout
    // params for the root.
    View root = inflater.inflate(R.layout.view_game_light_coupon, parent, false);
    // parent must be non-null here, or addView throws NullPointerException; the attach happens
    // before bind can fail.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and stop at the first null. If away_group and txt_game_home were
   * both missing, only away_group would be named in the exception.
   */
  @NonNull
  public static ViewGameLightCouponBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing child can be reported by name.
    int id;
    missingId: {
      id = R.id.away_group;
      Group awayGroup = ViewBindings.findChildViewById(rootView, id);
      if (awayGroup == null) {
        break missingId;
      }

      id = R.id.bet_one;
      // The generic result is cast to VelbetecOddView on assignment, so a different view class
      // under bet_one throws ClassCastException rather than breaking out.
      VelbetecOddView betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

      id = R.id.bet_three;
      VelbetecOddView betThree = ViewBindings.findChildViewById(rootView, id);
      if (betThree == null) {
        break missingId;
      }

      id = R.id.bet_two;
      VelbetecOddView betTwo = ViewBindings.findChildViewById(rootView, id);
      if (betTwo == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.home_group;
      Group homeGroup = ViewBindings.findChildViewById(rootView, id);
      if (homeGroup == null) {
        break missingId;
      }

      id = R.id.img_game_c;
      ImageView imgGameC = ViewBindings.findChildViewById(rootView, id);
      if (imgGameC == null) {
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
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root last means a root that is not a ConstraintLayout fails only after every
      // child lookup has passed.
      return new ViewGameLightCouponBinding((ConstraintLayout) rootView, awayGroup, betOne,
          betThree, betTwo, guideline1, guideline2, homeGroup, imgGameC, imgGameRibbon,
          imgGameStream, rightSideLayout, txtGameAway, txtGameAwayScore, txtGameHome,
          txtGameHomeScore, txtGameStatus, viewGameBallOccupancyAway, viewGameBallOccupancyHome);
    }
    // Only a break reaches this point; id still holds the failed lookup, and its resource name
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
