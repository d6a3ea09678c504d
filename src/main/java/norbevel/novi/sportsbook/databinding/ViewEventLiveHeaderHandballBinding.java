/*
 * Holds typed references to the views of the handball live-event header so callers need no
 * findViewById lookups of their own. Either inflate overload builds the tree from
 * R.layout.view_event_live_header_handball and passes its root to bind, or a caller hands an
 * already inflated root to bind directly. bind finds each required child by id in a fixed order,
 * wraps the two nested layouts in their own binding classes, and passes everything to the private
 * constructor. All fields are final, and getRoot returns the same ConstraintLayout the lookups
 * started from.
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

public final class ViewEventLiveHeaderHandballBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reachable only through getRoot as the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout awayDetailsInfoContainer;

  @NonNull
  public final FrameLayout homeDetailsInfoContainer;

  @NonNull
  public final TextView textHalfTimeScore;

  @NonNull
  public final FrameLayout textHalfTimeScoreContainer;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Holds a binding over the tooltip view rather than the view itself, so the tooltip's children
   * are reached through that object.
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
   * Binding for the shared top section; the same binding type appears in each of the other sport
   * headers below.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only once every
   * child has been found non-null.
   */
  private ViewEventLiveHeaderHandballBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout awayDetailsInfoContainer, @NonNull FrameLayout homeDetailsInfoContainer,
      @NonNull TextView textHalfTimeScore, @NonNull FrameLayout textHalfTimeScoreContainer,
      @NonNull GameTimeTextViewBinders timeGame, @NonNull TooltipLayoutBinding tooltipLayout,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameHome,
      @NonNull TextView txtScoreGame, @NonNull Guideline verticalGuideline,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayDetailsInfoContainer = awayDetailsInfoContainer;
    this.homeDetailsInfoContainer = homeDetailsInfoContainer;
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
    // Returns the exact view that was passed to bind, so it is the same object that any parent
    // holds.
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderHandballBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflater has no parent to build LayoutParams from the root
    // element's layout attributes, and the view is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderHandballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutParams can be built, while attaching is forced off;
    // inflating with attach set to true would return the parent instead of the inflated root, and
    // bind needs the root.
    View root = inflater.inflate(R.layout.view_event_live_header_handball, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the view is attached, so a missing child throws while the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderHandballBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // The id is stored before each lookup, so after a break it still names the view that was not
      // found; if several are missing, the first in this order is reported.
      id = R.id.awayDetailsInfoContainer;
      FrameLayout awayDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayDetailsInfoContainer == null) {
        break missingId;
      }

      id = R.id.homeDetailsInfoContainer;
      FrameLayout homeDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsInfoContainer == null) {
        break missingId;
      }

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
      // Only the tooltip root is checked here; the views inside it are looked up by
      // TooltipLayoutBinding.bind, not by this method.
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

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all lookups have passed.
      return new ViewEventLiveHeaderHandballBinding((ConstraintLayout) rootView,
          awayDetailsInfoContainer, homeDetailsInfoContainer, textHalfTimeScore,
          textHalfTimeScoreContainer, timeGame, binding_tooltipLayout, txtGameAway, txtGameHome,
          txtScoreGame, verticalGuideline, binding_viewEventLiveHeaderTop);
    }
    // Reached only through a break. getResourceName yields a name of the form package:id/entry, so
    // a missing time view produces a message ending in id/timeGame.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever holds a binding with an unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
