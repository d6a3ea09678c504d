/*
 * Binds the ice hockey live-event header layout, R.layout.view_event_live_header_ice_hockey, to
 * typed fields. The inflate overloads create the tree and hand its root to bind; bind checks each
 * required child in a fixed order, reports the first one it cannot find, and builds the instance
 * through the private constructor. Unlike the handball header, it also exposes the root a second
 * time as mainCnt and carries a RecyclerView, while the tooltip and top section are again wrapped
 * in their own binding classes.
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

public final class ViewEventLiveHeaderIceHockeyBinding implements ViewBinding {
  /**
   * Backing field for getRoot; the same object is also stored in mainCnt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayIceHockeyBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeIceHockeyBallOccupancy;

  /**
   * Not a child lookup: bind assigns the root itself here, so this field and getRoot() always
   * refer to one object.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  /**
   * This class sets neither an adapter nor a layout manager on it; it only holds the reference.
   */
  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * A binding over the tooltip view, so its inner views are reached through this object's fields.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtCompetitorAwayIceHockey;

  @NonNull
  public final TextView txtCompetitorHomeIceHockey;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private; bind is the only caller and passes non-null values for every parameter.
   */
  private ViewEventLiveHeaderIceHockeyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayIceHockeyBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeIceHockeyBallOccupancy, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtCompetitorAwayIceHockey,
      @NonNull TextView txtCompetitorHomeIceHockey, @NonNull TextView txtScoreGame,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayIceHockeyBallOccupancy = awayIceHockeyBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeIceHockeyBallOccupancy = homeIceHockeyBallOccupancy;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtCompetitorAwayIceHockey = txtCompetitorAwayIceHockey;
    this.txtCompetitorHomeIceHockey = txtCompetitorHomeIceHockey;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind was given, not a new or copied one.
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderIceHockeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes get no parent to build LayoutParams
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderIceHockeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here even when the caller asks to attach, because inflating with
    // attach on would return the parent and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.view_event_live_header_ice_hockey, parent, false);
    // A true attachToParent needs a non-null parent, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens first, so if bind then throws, the half-bound root stays inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderIceHockeyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // Each id is set before its lookup so the report after a break names the view that failed;
      // lookups stop at the first missing one.
      id = R.id.awayIceHockeyBallOccupancy;
      ImageView awayIceHockeyBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayIceHockeyBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeIceHockeyBallOccupancy;
      ImageView homeIceHockeyBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeIceHockeyBallOccupancy == null) {
        break missingId;
      }

      // The root cast happens here, before the remaining lookups, so a root that is not a
      // ConstraintLayout throws ClassCastException even if a later child is also missing.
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
      // Only the tooltip root is verified by this method; TooltipLayoutBinding.bind handles the
      // views inside it.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtCompetitorAwayIceHockey;
      TextView txtCompetitorAwayIceHockey = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayIceHockey == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeIceHockey;
      TextView txtCompetitorHomeIceHockey = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeIceHockey == null) {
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

      // The root is cast a second time for the rootView argument; the earlier cast at mainCnt has
      // already proved it succeeds.
      return new ViewEventLiveHeaderIceHockeyBinding((ConstraintLayout) rootView,
          awayIceHockeyBallOccupancy, guidelineScore, homeIceHockeyBallOccupancy, mainCnt,
          scoreDetailsRecyclerView, timeGame, binding_tooltipLayout, txtCompetitorAwayIceHockey,
          txtCompetitorHomeIceHockey, txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    // Only reachable through a break; the resource name has the form package:id/entry, so a
    // missing score list reports an entry ending in id/scoreDetailsRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    // An exception is thrown rather than a partial binding returned, so every public field of a
    // returned instance is set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
