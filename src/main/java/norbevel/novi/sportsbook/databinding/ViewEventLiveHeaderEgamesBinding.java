/*
 * Keeps typed references to the views of the e-games live-event header: team names, badges, score
 * text, game time and a score guideline. The inflate overloads create the layout and pass its root
 * to bind. bind finds each required child by ID, turns the included tooltip and top-header views
 * into nested bindings, and hands the results to the private constructor. A child that cannot be
 * found makes bind throw with the resource name of that ID, so a constructed instance never lacks
 * a view.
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

public final class ViewEventLiveHeaderEgamesBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the same object is stored in mainCnt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * bind fills this with the root itself, not with a child found by ID.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * A nested binding for the included tooltip view, created during bind.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final TextView txtTeamAway;

  @NonNull
  public final TextView txtTeamHome;

  /**
   * A nested binding over the included top-header view.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Reached only from bind once all lookups have succeeded.
   */
  private ViewEventLiveHeaderEgamesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineScore, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull GameTimeTextViewBinders timeGame, @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtScoreGame, @NonNull TextView txtTeamAway, @NonNull TextView txtTeamHome,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.guidelineScore = guidelineScore;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtScoreGame = txtScoreGame;
    this.txtTeamAway = txtTeamAway;
    this.txtTeamHome = txtTeamHome;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the caller is responsible for adding the root to
   * a hierarchy.
   */
  @NonNull
  public static ViewEventLiveHeaderEgamesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderEgamesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the returned View is the layout root. Attaching, if
    // requested, happens in the next step.
    View root = inflater.inflate(R.layout.view_event_live_header_egames, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children in a fixed order and stops at the first one that is missing.
   */
  @NonNull
  public static ViewEventLiveHeaderEgamesBinding bind(@NonNull View rootView) {
    // Updated before every search, so a break leaves the failing view's ID here. If imageBadgeAway
    // is missing, for example, guidelineScore was found, id is R.id.imageBadgeAway, and
    // imageBadgeHome onward are never searched.
    int id;
    missingId: {
      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.imageBadgeAway;
      ImageView imageBadgeAway = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeAway == null) {
        break missingId;
      }

      id = R.id.imageBadgeHome;
      ImageView imageBadgeHome = ViewBindings.findChildViewById(rootView, id);
      if (imageBadgeHome == null) {
        break missingId;
      }

      // The root doubles as mainCnt. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the remaining lookups run.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      // Found as a plain View because TooltipLayoutBinding.bind performs the typed lookups inside
      // it.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.txtTeamAway;
      TextView txtTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamAway == null) {
        break missingId;
      }

      id = R.id.txtTeamHome;
      TextView txtTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (txtTeamHome == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      // The top header is bound last, and a failure inside its own bind throws from there rather
      // than from this method.
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // The same root reference goes in as both the private root and mainCnt.
      return new ViewEventLiveHeaderEgamesBinding((ConstraintLayout) rootView, guidelineScore,
          imageBadgeAway, imageBadgeHome, mainCnt, timeGame, binding_tooltipLayout, txtScoreGame,
          txtTeamAway, txtTeamHome, binding_viewEventLiveHeaderTop);
    }
    // Reached only by a break. The ID is converted to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
