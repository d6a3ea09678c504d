/*
 * Holds direct references to the views of the darts live-event header so callers can update
 * scores, leg counts and competitor names without repeated lookups. Both inflate overloads create
 * the layout and hand its root to bind, which finds each required child by ID and wraps the
 * included tooltip and top-header sections in their own binding objects. bind then passes
 * everything to the private constructor. A lookup that returns null stops binding with an
 * exception naming the missing ID, so any instance that exists has every field filled. getRoot and
 * mainCnt return the same ConstraintLayout.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderDartsBinding implements ViewBinding {
  /**
   * The inflated layout's root, returned by getRoot; it is the same object that mainCnt refers to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayDartOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeDartOccupancy;

  /**
   * Not found by ID: bind assigns the root view itself to this field.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final ConstraintLayout scoreDetailsView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * A nested binding built from the included tooltip view, so its children are reached through
   * this object rather than directly.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayDarts;

  @NonNull
  public final TextView txtCompetitorHomeDarts;

  @NonNull
  public final TextView txtLegs;

  @NonNull
  public final TextView txtLegsPlayer1;

  @NonNull
  public final TextView txtLegsPlayer2;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * A nested binding over the included top-header view; its own bind has already checked that
   * view's children.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument reaching here
   * is null.
   */
  private ViewEventLiveHeaderDartsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayDartOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeDartOccupancy, @NonNull ConstraintLayout mainCnt,
      @NonNull ConstraintLayout scoreDetailsView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtCompetitorAwayDarts,
      @NonNull TextView txtCompetitorHomeDarts, @NonNull TextView txtLegs,
      @NonNull TextView txtLegsPlayer1, @NonNull TextView txtLegsPlayer2,
      @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayDartOccupancy = awayDartOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeDartOccupancy = homeDartOccupancy;
    this.mainCnt = mainCnt;
    this.scoreDetailsView = scoreDetailsView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayDarts = txtCompetitorAwayDarts;
    this.txtCompetitorHomeDarts = txtCompetitorHomeDarts;
    this.txtLegs = txtLegs;
    this.txtLegsPlayer1 = txtLegsPlayer1;
    this.txtLegsPlayer2 = txtLegsPlayer2;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  /**
   * Returns the root held since construction; it does not inflate or search again.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout params from a container and is left
   * unattached for the caller to add.
   */
  @NonNull
  public static ViewEventLiveHeaderDartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderDartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the layout's own root rather than the
    // parent. The parent, when given, still supplies layout params, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.view_event_live_header_darts, parent, false);
    // With attachToParent true the parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the children of rootView in a fixed order and gives up at the first one that is
   * missing.
   */
  @NonNull
  public static ViewEventLiveHeaderDartsBinding bind(@NonNull View rootView) {
    // Each step stores its ID here before searching, so after a break it holds the ID that failed.
    // For example, if awayDartOccupancy and guidelineScore are found but homeDartOccupancy is not,
    // id is R.id.homeDartOccupancy and no later view is searched.
    int id;
    // A successful pass returns from inside this block. Only a break reaches the throw that
    // follows it.
    missingId: {
      id = R.id.awayDartOccupancy;
      ImageView awayDartOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayDartOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeDartOccupancy;
      ImageView homeDartOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeDartOccupancy == null) {
        break missingId;
      }

      // There is no lookup here. A root that is not a ConstraintLayout fails with
      // ClassCastException, not with the missing-ID exception.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.scoreDetailsView;
      ConstraintLayout scoreDetailsView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      // The included tooltip is found as a plain View and then handed to
      // TooltipLayoutBinding.bind, which may throw for its own missing children.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayDarts;
      TextView txtCompetitorAwayDarts = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayDarts == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeDarts;
      TextView txtCompetitorHomeDarts = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeDarts == null) {
        break missingId;
      }

      id = R.id.txtLegs;
      TextView txtLegs = ViewBindings.findChildViewById(rootView, id);
      if (txtLegs == null) {
        break missingId;
      }

      id = R.id.txtLegsPlayer1;
      TextView txtLegsPlayer1 = ViewBindings.findChildViewById(rootView, id);
      if (txtLegsPlayer1 == null) {
        break missingId;
      }

      id = R.id.txtLegsPlayer2;
      TextView txtLegsPlayer2 = ViewBindings.findChildViewById(rootView, id);
      if (txtLegsPlayer2 == null) {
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

      // rootView is cast again for the private root field, so root and mainCnt end up as one
      // object.
      return new ViewEventLiveHeaderDartsBinding((ConstraintLayout) rootView, awayDartOccupancy,
          guidelineScore, homeDartOccupancy, mainCnt, scoreDetailsView, timeGame, binding_tooltipLayout,
          txtCompetitorAwayDarts, txtCompetitorHomeDarts, txtLegs, txtLegsPlayer1, txtLegsPlayer2,
          txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    // Turns the numeric ID left in id into its full resource name, so the message names the view
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
