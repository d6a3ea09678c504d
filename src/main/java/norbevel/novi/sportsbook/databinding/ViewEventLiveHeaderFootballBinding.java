/*
 * Exposes typed references to the views of the football live-event header: badges, team texts,
 * score and half-time score with their containers, game time, and home and away detail panels. The
 * inflate overloads create the layout and call bind on its root. bind finds each child by ID and
 * wraps the included tooltip, top-header and both detail-info views in nested bindings before
 * calling the private constructor. If any lookup returns null, bind throws an exception naming
 * that ID, so every field of a returned instance is set. Unlike the other live headers shown, no
 * field aliases the root, and only the final constructor call checks the root's type.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

public final class ViewEventLiveHeaderFootballBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value getRoot returns; no other field points to it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding over the away detail-info view, built in bind from the view with that ID.
   */
  @NonNull
  public final ViewEventLiveDetailsInfoBinding awayDetailsInfo;

  /**
   * The FrameLayout holding the away details. It is looked up separately from the nested binding
   * above, and both must exist.
   */
  @NonNull
  public final FrameLayout awayDetailsInfoContainer;

  /**
   * The home counterpart of awayDetailsInfo, also a ViewEventLiveDetailsInfoBinding.
   */
  @NonNull
  public final ViewEventLiveDetailsInfoBinding homeDetailsInfo;

  @NonNull
  public final FrameLayout homeDetailsInfoContainer;

  @NonNull
  public final ImageView imageBadgeAway;

  @NonNull
  public final ImageView imageBadgeHome;

  @NonNull
  public final TextView textHalfTimeScore;

  /**
   * Wrapper around textHalfTimeScore. bind requires both the wrapper and the text view.
   */
  @NonNull
  public final FrameLayout textHalfTimeScoreContainer;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * A nested binding created from the included tooltip view.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  /**
   * Filled from the snake_case ID txt_game_away rather than a camelCase ID, so renaming the field
   * or the ID must keep this mapping in bind.
   */
  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final Guideline verticalGuideline;

  /**
   * A nested binding for the included top-header view.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Called only by bind after every lookup, including those inside the nested bindings, has
   * succeeded.
   */
  private ViewEventLiveHeaderFootballBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewEventLiveDetailsInfoBinding awayDetailsInfo,
      @NonNull FrameLayout awayDetailsInfoContainer,
      @NonNull ViewEventLiveDetailsInfoBinding homeDetailsInfo,
      @NonNull FrameLayout homeDetailsInfoContainer, @NonNull ImageView imageBadgeAway,
      @NonNull ImageView imageBadgeHome, @NonNull TextView textHalfTimeScore,
      @NonNull FrameLayout textHalfTimeScoreContainer, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameHome, @NonNull TextView txtScoreGame,
      @NonNull Guideline verticalGuideline,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.awayDetailsInfo = awayDetailsInfo;
    this.awayDetailsInfoContainer = awayDetailsInfoContainer;
    this.homeDetailsInfo = homeDetailsInfo;
    this.homeDetailsInfoContainer = homeDetailsInfoContainer;
    this.imageBadgeAway = imageBadgeAway;
    this.imageBadgeHome = imageBadgeHome;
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
    return rootView;
  }

  /**
   * Uses no parent and no attachment; the caller must add the returned root to a hierarchy.
   */
  @NonNull
  public static ViewEventLiveHeaderFootballBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderFootballBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout's own root comes back. The parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.view_event_live_header_football, parent, false);
    // When attachToParent is true a non-null parent is required, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves children in a fixed order. Each view is searched only if every view before it was
   * found.
   */
  @NonNull
  public static ViewEventLiveHeaderFootballBinding bind(@NonNull View rootView) {
    // Set to the ID being searched just before each lookup, so a break leaves the failing ID here.
    // For example, if awayDetailsInfo is found but awayDetailsInfoContainer is not, id is
    // R.id.awayDetailsInfoContainer when the exception is built.
    int id;
    missingId: {
      id = R.id.awayDetailsInfo;
      // Found as a plain View and then bound by ViewEventLiveDetailsInfoBinding.bind, which can
      // throw for missing children inside that panel before this method goes on.
      View awayDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (awayDetailsInfo == null) {
        break missingId;
      }
      ViewEventLiveDetailsInfoBinding binding_awayDetailsInfo = ViewEventLiveDetailsInfoBinding.bind(awayDetailsInfo);

      id = R.id.awayDetailsInfoContainer;
      FrameLayout awayDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (awayDetailsInfoContainer == null) {
        break missingId;
      }

      id = R.id.homeDetailsInfo;
      // The home panel goes through the same two-step lookup and nested bind as the away panel.
      View homeDetailsInfo = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsInfo == null) {
        break missingId;
      }
      ViewEventLiveDetailsInfoBinding binding_homeDetailsInfo = ViewEventLiveDetailsInfoBinding.bind(homeDetailsInfo);

      id = R.id.homeDetailsInfoContainer;
      FrameLayout homeDetailsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeDetailsInfoContainer == null) {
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
      // The tooltip is handed to TooltipLayoutBinding.bind, which does its own typed lookups
      // inside it.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      // The ID here is txt_game_away while the field is txtGameAway. This lookup is what connects
      // the two names.
      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      // The same snake_case ID to camelCase field mapping as the away text.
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
      // The top header is bound last, so all other required views are confirmed before its nested
      // bind runs.
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // This cast is the only check that the root is a ConstraintLayout. A root of another type
      // passes every lookup and then fails here with ClassCastException.
      return new ViewEventLiveHeaderFootballBinding((ConstraintLayout) rootView,
          binding_awayDetailsInfo, awayDetailsInfoContainer, binding_homeDetailsInfo,
          homeDetailsInfoContainer, imageBadgeAway, imageBadgeHome, textHalfTimeScore,
          textHalfTimeScoreContainer, timeGame, binding_tooltipLayout, txtGameAway, txtGameHome,
          txtScoreGame, verticalGuideline, binding_viewEventLiveHeaderTop);
    }
    // Reached only through a break. It converts the numeric ID to its resource name so the message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
