/*
 * Gives typed references to the views of the badminton live-header layout, so callers use fields
 * instead of searching by id. Both inflate overloads end in bind, which finds each required view
 * under the root, wraps the two included sub-layouts in their own binding objects and passes
 * everything to the private constructor. Since bind is the only way to construct an instance,
 * every public field is set once one exists; a layout lacking any required id fails at once with
 * an exception naming that id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderBadmintonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayBadmintonBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeBadmintonBallOccupancy;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayBadminton;

  @NonNull
  public final TextView txtCompetitorHomeBadminton;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private, so bind is the only route to an instance; values are stored unchecked because bind
   * has already stopped at any null lookup.
   */
  private ViewEventLiveHeaderBadmintonBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayBadmintonBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeBadmintonBallOccupancy, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtCompetitorAwayBadminton,
      @NonNull TextView txtCompetitorHomeBadminton, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayBadmintonBallOccupancy = awayBadmintonBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeBadmintonBallOccupancy = homeBadmintonBallOccupancy;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayBadminton = txtCompetitorAwayBadminton;
    this.txtCompetitorHomeBadminton = txtCompetitorHomeBadminton;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderBadmintonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderBadmintonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false still derives layout params from parent but
    // returns the inflated root; passing true would make the inflater return parent instead.
    View root = inflater.inflate(R.layout.view_event_live_header_badminton, parent, false);
    // A true flag with a null parent fails here with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attachment happens before binding, so if bind throws, the inflated root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderBadmintonBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Lookups run in field-name order and the first absent id breaks out, so only that id is
    // reported even when several are missing; success returns from inside the block, so the lines
    // after it run only on failure.
    missingId: {
      id = R.id.awayBadmintonBallOccupancy;
      ImageView awayBadmintonBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayBadmintonBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeBadmintonBallOccupancy;
      ImageView homeBadmintonBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeBadmintonBallOccupancy == null) {
        break missingId;
      }

      // The root is the container itself, so it is cast rather than found; a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view exception.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.scoreDetailsRecyclerView;
      RecyclerView scoreDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // The include is located as a plain View, then wrapped by its own binding; any exception
      // that bind throws propagates unchanged out of this method.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayBadminton;
      TextView txtCompetitorAwayBadminton = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayBadminton == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeBadminton;
      TextView txtCompetitorHomeBadminton = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeBadminton == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderBadmintonBinding((ConstraintLayout) rootView,
          awayBadmintonBallOccupancy, guidelineScore, homeBadmintonBallOccupancy, mainCnt,
          scoreDetailsRecyclerView, timeGame, binding_tooltipLayout, txtCompetitorAwayBadminton,
          txtCompetitorHomeBadminton, txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    // Reached only by a break, when id still holds the lookup that failed; for example, with no
    // tooltip include in the layout, id is R.id.tooltipLayout and getResourceName turns it into a
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
