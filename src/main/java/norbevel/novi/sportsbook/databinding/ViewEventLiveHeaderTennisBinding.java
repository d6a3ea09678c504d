/*
 * Binds the view_event_live_header_tennis layout: ball and badge images for each side, a score
 * details list, an app-specific game time view, competitor names, score text and two included
 * sub-layouts. inflate builds the view tree and calls bind, which checks eleven children in field
 * order, binding the tooltip and top header includes through their own bind methods. Any missing
 * view, here or inside an include, aborts with a NullPointerException naming that id, so a
 * returned instance always has every field filled.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderTennisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTennisBallOccupancy;

  @NonNull
  public final ImageView homeTennisBallOccupancy;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  /**
   * Unlike the table tennis header, this timeGame is the app's GameTimeTextViewBinders, so the
   * layout must declare that class or a subclass under this id.
   */
  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Nested binding; TooltipLayoutBinding.bind must also find toolTipText inside the include and a
   * ConstraintLayout root.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayTennis;

  @NonNull
  public final TextView txtCompetitorHomeTennis;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Nested binding for the top header include, filled by ViewEventLiveHeaderTopBinding.bind.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private; only bind calls it, after all eleven lookups and both nested binds succeed.
   */
  private ViewEventLiveHeaderTennisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTennisBallOccupancy, @NonNull ImageView homeTennisBallOccupancy,
      @NonNull ImageView imageBadgeAway, @NonNull ImageView imageBadgeHome,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtCompetitorAwayTennis,
      @NonNull TextView txtCompetitorHomeTennis, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayTennisBallOccupancy = awayTennisBallOccupancy;
    this.homeTennisBallOccupancy = homeTennisBallOccupancy;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayTennis = txtCompetitorAwayTennis;
    this.txtCompetitorHomeTennis = txtCompetitorHomeTennis;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderTennisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params only; the optional addView below requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_live_header_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderTennisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order matters for error reports: with several views missing, the one checked first, here
      // awayTennisBallOccupancy, is the one named.
      id = R.id.awayTennisBallOccupancy;
      ImageView awayTennisBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayTennisBallOccupancy == null) {
        break missingId;
      }

      id = R.id.homeTennisBallOccupancy;
      ImageView homeTennisBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeTennisBallOccupancy == null) {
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

      id = R.id.scoreDetailsRecyclerView;
      RecyclerView scoreDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      // The lookup result is cast to GameTimeTextViewBinders; a plain TextView under this id would
      // fail with ClassCastException rather than the missing-view exception.
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // Nested bind happens before the competitor and score views are checked, so a broken tooltip
      // include is reported ahead of any later missing view here.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayTennis;
      TextView txtCompetitorAwayTennis = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayTennis == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeTennis;
      TextView txtCompetitorHomeTennis = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeTennis == null) {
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
      // Final check; faults inside the top header include surface from
      // ViewEventLiveHeaderTopBinding.bind rather than from this method's throw.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderTennisBinding((ConstraintLayout) rootView,
          awayTennisBallOccupancy, homeTennisBallOccupancy, imageBadgeAway, imageBadgeHome,
          scoreDetailsRecyclerView, timeGame, binding_tooltipLayout, txtCompetitorAwayTennis,
          txtCompetitorHomeTennis, txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    // Only reached by a break; id still holds the last id assigned, which is the view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
