/*
 * Gives typed, non-null access to the fourteen child views of the holder_dropdown_live_game_binder
 * layout, which has a ConstraintLayout root. The two inflate overloads inflate that layout and
 * hand its root to bind; bind resolves the fourteen children in a fixed order and calls the
 * private constructor only after every one is found. On the first ID it cannot resolve, bind
 * throws with that ID's resource name, so an instance is never partly filled. Fields are final and
 * public, so callers read the views directly after binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.material.card.MaterialCardView;

public final class HolderDropdownLiveGameBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by its own ID in bind, not taken from the root the way getRoot's value is.
   */
  @NonNull
  public final ConstraintLayout binderContainer;

  @NonNull
  public final MaterialCardView eventCardView;

  @NonNull
  public final ImageView imageGameStream;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final ImageView teamFlagAway;

  @NonNull
  public final ImageView teamFlagHome;

  @NonNull
  public final TextView textAwayCard;

  @NonNull
  public final TextView textAwayScore;

  @NonNull
  public final GameTimeTextViewBinders textGameStatus;

  @NonNull
  public final TextView textHomeCard;

  @NonNull
  public final TextView textHomeScore;

  @NonNull
  public final TextView textTeamAway;

  @NonNull
  public final TextView textTeamHome;

  @NonNull
  public final View viewCurrentMatchIndicator;

  /**
   * Arguments arrive in the same order bind looks the views up; the constructor only stores them
   * and performs no checks of its own.
   */
  private HolderDropdownLiveGameBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout binderContainer, @NonNull MaterialCardView eventCardView,
      @NonNull ImageView imageGameStream, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull ImageView teamFlagAway, @NonNull ImageView teamFlagHome,
      @NonNull TextView textAwayCard, @NonNull TextView textAwayScore,
      @NonNull GameTimeTextViewBinders textGameStatus, @NonNull TextView textHomeCard,
      @NonNull TextView textHomeScore, @NonNull TextView textTeamAway,
      @NonNull TextView textTeamHome, @NonNull View viewCurrentMatchIndicator) {
    this.rootView = rootView;
    this.binderContainer = binderContainer;
    this.eventCardView = eventCardView;
    this.imageGameStream = imageGameStream;
    this.linearLayoutCompat = linearLayoutCompat;
    this.teamFlagAway = teamFlagAway;
    this.teamFlagHome = teamFlagHome;
    this.textAwayCard = textAwayCard;
    this.textAwayScore = textAwayScore;
    this.textGameStatus = textGameStatus;
    this.textHomeCard = textHomeCard;
    this.textHomeScore = textHomeScore;
    this.textTeamAway = textTeamAway;
    this.textTeamHome = textTeamHome;
    this.viewCurrentMatchIndicator = viewCurrentMatchIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropdownLiveGameBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root is detached and its
    // layout params are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownLiveGameBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value the new root; the parent, if any,
    // is used only to build layout params here.
    View root = inflater.inflate(R.layout.holder_dropdown_live_game_binder, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; the view is appended as the
      // parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout holding all fourteen IDs among its descendants; any other
   * root class fails at the final cast.
   */
  @NonNull
  public static HolderDropdownLiveGameBinderBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // Lookup order decides the reported name: if binderContainer and textTeamHome are both
      // absent, the break comes here and binderContainer is named.
      id = R.id.binderContainer;
      ConstraintLayout binderContainer = ViewBindings.findChildViewById(rootView, id);
      if (binderContainer == null) {
        break missingId;
      }

      id = R.id.eventCardView;
      MaterialCardView eventCardView = ViewBindings.findChildViewById(rootView, id);
      if (eventCardView == null) {
        break missingId;
      }

      id = R.id.imageGameStream;
      ImageView imageGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imageGameStream == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.teamFlagAway;
      ImageView teamFlagAway = ViewBindings.findChildViewById(rootView, id);
      if (teamFlagAway == null) {
        break missingId;
      }

      id = R.id.teamFlagHome;
      ImageView teamFlagHome = ViewBindings.findChildViewById(rootView, id);
      if (teamFlagHome == null) {
        break missingId;
      }

      id = R.id.textAwayCard;
      TextView textAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (textAwayCard == null) {
        break missingId;
      }

      id = R.id.textAwayScore;
      TextView textAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (textAwayScore == null) {
        break missingId;
      }

      id = R.id.textGameStatus;
      // The result is cast to GameTimeTextViewBinders on assignment; a view of another class under
      // this ID throws ClassCastException, not the exception bind throws for an absent view.
      GameTimeTextViewBinders textGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (textGameStatus == null) {
        break missingId;
      }

      id = R.id.textHomeCard;
      TextView textHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (textHomeCard == null) {
        break missingId;
      }

      id = R.id.textHomeScore;
      TextView textHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (textHomeScore == null) {
        break missingId;
      }

      id = R.id.textTeamAway;
      TextView textTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (textTeamAway == null) {
        break missingId;
      }

      id = R.id.textTeamHome;
      TextView textTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (textTeamHome == null) {
        break missingId;
      }

      // Last lookup; a break here means the other thirteen were found and only this one is absent.
      id = R.id.viewCurrentMatchIndicator;
      View viewCurrentMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentMatchIndicator == null) {
        break missingId;
      }

      // The returned binding keeps rootView as its root, so getRoot gives back the exact view bind
      // received.
      return new HolderDropdownLiveGameBinderBinding((ConstraintLayout) rootView, binderContainer,
          eventCardView, imageGameStream, linearLayoutCompat, teamFlagAway, teamFlagHome,
          textAwayCard, textAwayScore, textGameStatus, textHomeCard, textHomeScore, textTeamAway,
          textTeamHome, viewCurrentMatchIndicator);
    }
    // id still holds the failed lookup's integer ID, which getResourceName converts to
    // package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
