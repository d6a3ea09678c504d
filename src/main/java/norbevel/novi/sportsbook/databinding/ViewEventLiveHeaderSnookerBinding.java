/*
 * Gives typed access to the views of the snooker live-event header,
 * R.layout.view_event_live_header_snooker. The inflate overloads build the tree and hand its root
 * to bind, which verifies each required child in a fixed order and builds the instance through the
 * private constructor, or throws naming the first missing id. Like the ice hockey header it
 * exposes the root a second time as mainCnt and holds a RecyclerView, but it has no tooltip, so
 * only the top section is wrapped in a nested binding.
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

public final class ViewEventLiveHeaderSnookerBinding implements ViewBinding {
  /**
   * Backing field for getRoot; bind stores the same object in mainCnt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awaySnookerBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeSnookerBallOccupancy;

  /**
   * Assigned from the root itself rather than looked up, so it can never be reported missing and
   * is always the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  /**
   * No adapter or layout manager is set on it by this class; it only keeps the reference.
   */
  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  @NonNull
  public final TextView txtCompetitorAwaySnooker;

  @NonNull
  public final TextView txtCompetitorHomeSnooker;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Binding for the shared top section, the only nested binding in this header.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private; bind is the only caller and supplies non-null values for all eleven parameters.
   */
  private ViewEventLiveHeaderSnookerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awaySnookerBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeSnookerBallOccupancy, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TextView txtCompetitorAwaySnooker, @NonNull TextView txtCompetitorHomeSnooker,
      @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awaySnookerBallOccupancy = awaySnookerBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeSnookerBallOccupancy = homeSnookerBallOccupancy;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.txtCompetitorAwaySnooker = txtCompetitorAwaySnooker;
    this.txtCompetitorHomeSnooker = txtCompetitorHomeSnooker;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, not a copy.
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderSnookerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout attributes are not turned into LayoutParams and the
    // view is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderSnookerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the inflater returns the inflated root, which bind must start from;
    // the parent is passed only to build LayoutParams.
    View root = inflater.inflate(R.layout.view_event_live_header_snooker, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding follows attachment, so if a child is missing the exception comes after the root has
    // joined parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderSnookerBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The id is set before each lookup so that, after a break, it identifies the view that was
      // not found; checking stops at the first missing one.
      id = R.id.awaySnookerBallOccupancy;
      ImageView awaySnookerBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awaySnookerBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeSnookerBallOccupancy;
      ImageView homeSnookerBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeSnookerBallOccupancy == null) {
        break missingId;
      }

      // The root cast happens at this point, before the later lookups, so a non-ConstraintLayout
      // root throws ClassCastException even if a later child is missing.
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

      id = R.id.txtCompetitorAwaySnooker;
      TextView txtCompetitorAwaySnooker = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwaySnooker == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeSnooker;
      TextView txtCompetitorHomeSnooker = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeSnooker == null) {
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
      // Only the top section's root is checked here; its inner views are looked up by
      // ViewEventLiveHeaderTopBinding.bind.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // The second cast repeats one already done for mainCnt, so it cannot fail at this point.
      return new ViewEventLiveHeaderSnookerBinding((ConstraintLayout) rootView,
          awaySnookerBallOccupancy, guidelineScore, homeSnookerBallOccupancy, mainCnt,
          scoreDetailsRecyclerView, timeGame, txtCompetitorAwaySnooker, txtCompetitorHomeSnooker,
          txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    // Reached only through a break; for example a missing home ball image yields a name of the
    // form package:id/homeSnookerBallOccupancy.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means any returned binding has every public field set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
