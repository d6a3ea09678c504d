/*
 * Gives typed, non-null access to the ten child views of the holder_dropdown_game layout and to
 * its ConstraintLayout root. Both inflate overloads inflate the layout and pass the new root to
 * bind, which looks up every child by ID and only then calls the private constructor. If a child
 * is absent, bind throws instead of returning, so no instance ever holds a null field.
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
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;

public final class HolderDropdownGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView imgGameAwayCard;

  @NonNull
  public final TextView imgGameHomeCard;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final GameTimeTextView txtGameStatus;

  @NonNull
  public final View viewCurrentMatchIndicator;

  /**
   * Private, so bind is the only way to obtain an instance and its null checks cannot be skipped.
   */
  private HolderDropdownGameBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull TextView imgGameAwayCard, @NonNull TextView imgGameHomeCard,
      @NonNull ImageView imgGameStream, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameHome,
      @NonNull TextView txtGameHomeScore, @NonNull GameTimeTextView txtGameStatus,
      @NonNull View viewCurrentMatchIndicator) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.imgGameAwayCard = imgGameAwayCard;
    this.imgGameHomeCard = imgGameHomeCard;
    this.imgGameStream = imgGameStream;
    this.txtGameAway = txtGameAway;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameHome = txtGameHome;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameStatus = txtGameStatus;
    this.viewCurrentMatchIndicator = viewCurrentMatchIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderDropdownGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent: the root stays detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderDropdownGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because with true the inflater returns the parent
    // rather than the new root, and bind must receive the root; a given parent still supplies the
    // root's layout params.
    View root = inflater.inflate(R.layout.holder_dropdown_game, parent, false);
    // attachToParent true with a null parent fails here with NullPointerException, so callers that
    // attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderDropdownGameBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // id lives outside the block so that after a break it still holds the failed lookup's ID;
      // with both txt_game_away and txt_game_status absent, the break comes at txt_game_away and
      // that is the name reported.
      id = R.id.guideline;
      // The generic result is cast to Guideline on assignment, so a view of another class under
      // this ID throws ClassCastException instead of reaching the break.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.img_game_away_card;
      TextView imgGameAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGameAwayCard == null) {
        break missingId;
      }

      id = R.id.img_game_home_card;
      TextView imgGameHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (imgGameHomeCard == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score;
      TextView txtGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScore == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score;
      TextView txtGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScore == null) {
        break missingId;
      }

      id = R.id.txt_game_status;
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      id = R.id.viewCurrentMatchIndicator;
      View viewCurrentMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentMatchIndicator == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root's own type is checked only by this
      // cast.
      return new HolderDropdownGameBinding((ConstraintLayout) rootView, guideline,
          imgGameAwayCard, imgGameHomeCard, imgGameStream, txtGameAway, txtGameAwayScore,
          txtGameHome, txtGameHomeScore, txtGameStatus, viewCurrentMatchIndicator);
    }
    // getResourceName turns the integer ID into its package:type/entry form for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
