/*
 * Binds the holder_loading_prelive_game layout, a CardView row with three VelbetecOddView odds
 * views and home and away team text views. inflate creates the layout and hands its root to bind.
 * bind checks each required child in turn and builds the instance through the private constructor.
 * A missing child stops binding with an exception naming that view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecOddView;

public final class HolderLoadingPreliveGameBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The three odds fields are ordered one, three, two here, in the constructor and in bind. All
   * three share a type, so swapping two arguments would still compile and would silently bind the
   * wrong views.
   */
  @NonNull
  public final VelbetecOddView betOne;

  @NonNull
  public final VelbetecOddView betThree;

  @NonNull
  public final VelbetecOddView betTwo;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  private HolderLoadingPreliveGameBinding(@NonNull CardView rootView,
      @NonNull VelbetecOddView betOne, @NonNull VelbetecOddView betThree,
      @NonNull VelbetecOddView betTwo, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameHome) {
    this.rootView = rootView;
    this.betOne = betOne;
    this.betThree = betThree;
    this.betTwo = betTwo;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingPreliveGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingPreliveGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the addView below attaches when asked, and needs a
    // non-null parent then.
    View root = inflater.inflate(R.layout.holder_loading_prelive_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingPreliveGameBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so a break leaves it on the first view that was not
    // found. For example, if bet_two is absent while bet_one and bet_three exist, the message
    // names bet_two.
    missingId: {
      id = R.id.bet_one;
      VelbetecOddView betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

      id = R.id.bet_three;
      VelbetecOddView betThree = ViewBindings.findChildViewById(rootView, id);
      if (betThree == null) {
        break missingId;
      }

      id = R.id.bet_two;
      VelbetecOddView betTwo = ViewBindings.findChildViewById(rootView, id);
      if (betTwo == null) {
        break missingId;
      }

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

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new HolderLoadingPreliveGameBinding((CardView) rootView, betOne, betThree, betTwo,
          txtGameAway, txtGameHome);
    }
    // Only reached after a break; the int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
