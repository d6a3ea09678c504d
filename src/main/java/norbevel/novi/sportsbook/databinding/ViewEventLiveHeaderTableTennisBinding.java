/*
 * Binds the view_event_live_header_table_tennis layout: away and home ball images, a score details
 * list, time and score text, competitor names, and two included sub-layouts. inflate builds the
 * tree and calls bind, which checks nine children in field order; for the tooltip and top header
 * includes it finds the include root and passes it to that layout's own bind, nesting the results.
 * The first missing view, at this level or inside an include, ends binding with a
 * NullPointerException naming its id, so no partially bound instance is ever returned.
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

public final class ViewEventLiveHeaderTableTennisBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayTennisBallOccupancy;

  @NonNull
  public final ImageView homeTennisBallOccupancy;

  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  /**
   * Here timeGame is a plain TextView, so unlike the tennis and sports headers it needs no
   * app-specific view class in the layout.
   */
  @NonNull
  public final TextView timeGame;

  /**
   * Nested binding; its root must be a ConstraintLayout containing toolTipText, or
   * TooltipLayoutBinding.bind throws.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayTableTennis;

  @NonNull
  public final TextView txtCompetitorHomeTableTennis;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Nested binding for the shared top header include, built by ViewEventLiveHeaderTopBinding.bind.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private; bind supplies every argument only after each lookup and nested bind has succeeded.
   */
  private ViewEventLiveHeaderTableTennisBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayTennisBallOccupancy, @NonNull ImageView homeTennisBallOccupancy,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull TextView timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtCompetitorAwayTableTennis,
      @NonNull TextView txtCompetitorHomeTableTennis, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayTennisBallOccupancy = awayTennisBallOccupancy;
    this.homeTennisBallOccupancy = homeTennisBallOccupancy;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayTableTennis = txtCompetitorAwayTableTennis;
    this.txtCompetitorHomeTableTennis = txtCompetitorHomeTableTennis;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderTableTennisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderTableTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the branch below attaches on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_live_header_table_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderTableTennisBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups go in field order, so if both ball images are missing the exception names
      // awayTennisBallOccupancy.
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

      id = R.id.scoreDetailsRecyclerView;
      RecyclerView scoreDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsRecyclerView == null) {
        break missingId;
      }

      // Cast to TextView, so any TextView subclass declared under timeGame also binds.
      id = R.id.timeGame;
      TextView timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // Nested bind runs mid-sequence: a tooltip lacking its text view throws from here, naming
      // R.id.toolTipText, before the competitor and score views are ever checked.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayTableTennis;
      TextView txtCompetitorAwayTableTennis = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayTableTennis == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeTableTennis;
      TextView txtCompetitorHomeTableTennis = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeTableTennis == null) {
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
      // The last check; like the tooltip, its inner views are verified by the nested bind, whose
      // own exception surfaces from this call.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // The root must be a ConstraintLayout for this cast, matching the getRoot return type.
      return new ViewEventLiveHeaderTableTennisBinding((ConstraintLayout) rootView,
          awayTennisBallOccupancy, homeTennisBallOccupancy, scoreDetailsRecyclerView, timeGame,
          binding_tooltipLayout, txtCompetitorAwayTableTennis, txtCompetitorHomeTableTennis,
          txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
