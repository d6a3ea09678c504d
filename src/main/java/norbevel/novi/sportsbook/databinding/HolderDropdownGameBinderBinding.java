/*
 * Turns the holder_dropdown_game_binder layout into typed references for its children. The inflate
 * overloads build the tree, add it to a parent themselves when asked, and pass the root to bind.
 * bind looks up twelve children by id in a fixed order and stops at the first absent one, throwing
 * a NullPointerException that names that id. mainLayout is not searched for but set to the root,
 * so it and rootView refer to the same ConstraintLayout.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class HolderDropdownGameBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageGameStream;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  /**
   * Assigned from the root in bind rather than found by id, so it is the root itself.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ImageView teamFlagAway;

  @NonNull
  public final ImageView teamFlagHome;

  @NonNull
  public final TextView textAwayCard;

  @NonNull
  public final TextView textAwayScore;

  /**
   * The generic lookup in bind casts at the assignment, so if the view with this id is not a
   * GameTimeTextViewBinders, bind throws ClassCastException instead of the missing-view exception.
   */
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

  /**
   * Private, so bind is the only way to get an instance, and each argument has already passed a
   * null check.
   */
  private HolderDropdownGameBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView imageGameStream,
      @NonNull LinearLayoutCompat linearLayoutCompat, @NonNull ConstraintLayout mainLayout,
      @NonNull ImageView teamFlagAway, @NonNull ImageView teamFlagHome,
      @NonNull TextView textAwayCard, @NonNull TextView textAwayScore,
      @NonNull GameTimeTextViewBinders textGameStatus, @NonNull TextView textHomeCard,
      @NonNull TextView textHomeScore, @NonNull TextView textTeamAway,
      @NonNull TextView textTeamHome) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imageGameStream = imageGameStream;
    this.linearLayoutCompat = linearLayoutCompat;
    this.mainLayout = mainLayout;
    this.teamFlagAway = teamFlagAway;
    this.teamFlagHome = teamFlagHome;
    this.textAwayCard = textAwayCard;
    this.textAwayScore = textAwayScore;
    this.textGameStatus = textGameStatus;
    this.textHomeCard = textHomeCard;
    this.textHomeScore = textHomeScore;
    this.textTeamAway = textTeamAway;
    this.textTeamHome = textTeamHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropdownGameBinderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownGameBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a non-null parent still supplies the root's layout
    // params.
    View root = inflater.inflate(R.layout.holder_dropdown_game_binder, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropdownGameBinderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so the break carries the failing id out: if guideline
    // and imageGameStream are found but linearLayoutCompat is not, id holds
    // R.id.linearLayoutCompat.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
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

      // Taken from the root, so it never takes the missing-view path. The cast runs after the
      // first three lookups, so a root that is not a ConstraintLayout throws ClassCastException
      // here before the other nine lookups run.
      ConstraintLayout mainLayout = (ConstraintLayout) rootView;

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

      // A second cast of the same root, which makes rootView and mainLayout identical.
      return new HolderDropdownGameBinderBinding((ConstraintLayout) rootView, guideline,
          imageGameStream, linearLayoutCompat, mainLayout, teamFlagAway, teamFlagHome,
          textAwayCard, textAwayScore, textGameStatus, textHomeCard, textHomeScore, textTeamAway,
          textTeamHome);
    }
    // Reached only through a break, so id always names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
