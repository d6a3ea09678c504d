/*
 * Gives typed references to the views of the basketball live-header layout, with badge images,
 * team names, the score, a details list and two included sub-layouts. Inflation goes through bind,
 * which finds each required child under the root, wraps the tooltip and top-header includes in
 * their own bindings and builds the instance through the private constructor. Any required id that
 * is absent stops binding with an exception naming it, so a returned instance never holds a null
 * field.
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

public final class ViewEventLiveHeaderBasketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  /**
   * Refers to the root itself, cast in bind, so it equals getRoot().
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final RecyclerView scoreDetailsInfoRecyclerView;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Binding of the included tooltip layout rather than the raw view with that id.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final TextView txtTeamAway;

  @NonNull
  public final TextView txtTeamHome;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Reachable only from bind, which passes the references after checking each lookup.
   */
  private ViewEventLiveHeaderBasketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineScore, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsInfoRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtScoreGame,
      @NonNull TextView txtTeamAway, @NonNull TextView txtTeamHome,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.guidelineScore = guidelineScore;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
    this.mainCnt = mainCnt;
    this.scoreDetailsInfoRecyclerView = scoreDetailsInfoRecyclerView;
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

  @NonNull
  public static ViewEventLiveHeaderBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent for layout params; the caller must add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the inflated root instead of parent, while parent still
    // supplies layout params; attaching is handled by the flag check below.
    View root = inflater.inflate(R.layout.view_event_live_header_basket, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    // Binding follows attachment, so an exception here leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderBasketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Each failed check breaks to the code after this block; success returns inside it, so the
    // first missing id in this order is the one reported.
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

      // Cast, not looked up, because the container is the root; a different root type throws
      // ClassCastException here.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.scoreDetailsInfoRecyclerView;
      RecyclerView scoreDetailsInfoRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsInfoRecyclerView == null) {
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
      // The tooltip include is first found as a View, then wrapped; that bind may throw on its
      // own.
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
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      // The top-header include is found and wrapped the same way as the tooltip.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderBasketBinding((ConstraintLayout) rootView, guidelineScore,
          imageBadgeAway, imageBadgeHome, mainCnt, scoreDetailsInfoRecyclerView, timeGame,
          binding_tooltipLayout, txtScoreGame, txtTeamAway, txtTeamHome,
          binding_viewEventLiveHeaderTop);
    }
    // Reached only after a break; id then holds the missing lookup, so a layout without
    // txtTeamHome gives a message naming that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
