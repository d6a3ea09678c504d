/*
 * Binds the rugby live-event header layout, R.layout.view_event_live_header_rugby, to typed view
 * fields. The inflate overloads build the tree and pass its root to bind; bind looks up each
 * required child in a fixed order, wraps the tooltip and top section in their own bindings, and
 * constructs the instance only when nothing is missing. It has the same set of views as the
 * handball header without the two home and away detail containers.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderRugbyBinding implements ViewBinding {
  /**
   * Root of the tree, private and handed out only by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textHalfTimeScore;

  @NonNull
  public final FrameLayout textHalfTimeScoreContainer;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Stored as a nested binding rather than a view, so the tooltip's children are reached through
   * it.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Binding for the top section shared with the other sport headers in this package.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Only bind calls this, and only after all ten values have been found non-null.
   */
  private ViewEventLiveHeaderRugbyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textHalfTimeScore, @NonNull FrameLayout textHalfTimeScoreContainer,
      @NonNull GameTimeTextViewBinders timeGame, @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameHome,
      @NonNull TextView txtScoreGame, @NonNull Guideline verticalGuideline,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.textHalfTimeScore = textHalfTimeScore;
    this.textHalfTimeScoreContainer = textHalfTimeScoreContainer;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtScoreGame = txtScoreGame;
    this.verticalGuideline = verticalGuideline;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view bind received, so it matches what a parent holds.
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderRugbyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams built from its layout attributes and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderRugbyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but attaching is left to the code below so that the
    // inflated root, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.view_event_live_header_rugby, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after attaching, so a failed lookup leaves the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderRugbyBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The id is assigned before each lookup so that after a break it names the missing view; the
      // first missing one in this order is reported and later ones are not checked.
      id = R.id.textHalfTimeScore;
      TextView textHalfTimeScore = ViewBindings.findChildViewById(rootView, id);
      if (textHalfTimeScore == null) {
        break missingId;
      }

      id = R.id.textHalfTimeScoreContainer;
      FrameLayout textHalfTimeScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (textHalfTimeScoreContainer == null) {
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
      // This method checks only that the tooltip root exists; the lookups inside it belong to
      // TooltipLayoutBinding.bind.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // The cast needs a ConstraintLayout root element; any other type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ViewEventLiveHeaderRugbyBinding((ConstraintLayout) rootView, textHalfTimeScore,
          textHalfTimeScoreContainer, timeGame, binding_tooltipLayout, txtGameAway, txtGameHome,
          txtScoreGame, verticalGuideline, binding_viewEventLiveHeaderTop);
    }
    // Reached only by a break; for a missing score text the name has the form
    // package:id/txtScoreGame.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised immediately, so a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
