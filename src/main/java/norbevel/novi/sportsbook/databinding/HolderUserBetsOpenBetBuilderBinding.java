/*
 * Binds the holder_user_bets_open_bet_builder layout, a card for a bet-builder entry, to typed
 * references for its children. Both inflate overloads inflate the layout and pass the root to
 * bind. bind looks up each required child in turn and only builds the object once every lookup has
 * succeeded, so no field of a returned instance is null. The card root itself serves both as the
 * value of getRoot and as the parentContainer field. If any child is missing, bind throws a
 * NullPointerException naming the first absent id instead of returning.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.material.card.MaterialCardView;

public final class HolderUserBetsOpenBetBuilderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final ConstraintLayout betBuilderItemsContainer;

  @NonNull
  public final View betBuilderTouchView;

  @NonNull
  public final TextView firstCompetitor;

  @NonNull
  public final TextView firstCompetitorScore;

  @NonNull
  public final ImageView imgOpenBetsDefField;

  @NonNull
  public final ConstraintLayout liveCompetitorsContainer;

  @NonNull
  public final LinearLayoutCompat openBetFieldBtn;

  /**
   * Refers to the same MaterialCardView object that getRoot returns, because bind takes it from
   * the root instead of searching for it.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final TextView preliveCompetitors;

  @NonNull
  public final ConstraintLayout preliveCompetitorsContainer;

  @NonNull
  public final ImageView preliveSportIcon;

  @NonNull
  public final RecyclerView rcvOpenBetsBetBuilder;

  /**
   * A ConstraintLayout Barrier is a helper widget with its own id, so it is looked up and required
   * exactly like the visible children.
   */
  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final TextView secondCompetitor;

  @NonNull
  public final TextView secondCompetitorScore;

  @NonNull
  public final ImageView sportIcon;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Private so that instances come only from bind, which guarantees every argument was found
   * before construction.
   */
  private HolderUserBetsOpenBetBuilderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull ConstraintLayout betBuilderItemsContainer,
      @NonNull View betBuilderTouchView, @NonNull TextView firstCompetitor,
      @NonNull TextView firstCompetitorScore, @NonNull ImageView imgOpenBetsDefField,
      @NonNull ConstraintLayout liveCompetitorsContainer,
      @NonNull LinearLayoutCompat openBetFieldBtn, @NonNull MaterialCardView parentContainer,
      @NonNull TextView preliveCompetitors,
      @NonNull ConstraintLayout preliveCompetitorsContainer,
      @NonNull ImageView preliveSportIcon, @NonNull RecyclerView rcvOpenBetsBetBuilder,
      @NonNull Barrier scoreBarrier, @NonNull TextView secondCompetitor,
      @NonNull TextView secondCompetitorScore, @NonNull ImageView sportIcon,
      @NonNull GameTimeTextViewBinders timeGame) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.betBuilderItemsContainer = betBuilderItemsContainer;
    this.betBuilderTouchView = betBuilderTouchView;
    this.firstCompetitor = firstCompetitor;
    this.firstCompetitorScore = firstCompetitorScore;
    this.imgOpenBetsDefField = imgOpenBetsDefField;
    this.liveCompetitorsContainer = liveCompetitorsContainer;
    this.openBetFieldBtn = openBetFieldBtn;
    this.parentContainer = parentContainer;
    this.preliveCompetitors = preliveCompetitors;
    this.preliveCompetitorsContainer = preliveCompetitorsContainer;
    this.preliveSportIcon = preliveSportIcon;
    this.rcvOpenBetsBetBuilder = rcvOpenBetsBetBuilder;
    this.scoreBarrier = scoreBarrier;
    this.secondCompetitor = secondCompetitor;
    this.secondCompetitorScore = secondCompetitorScore;
    this.sportIcon = sportIcon;
    this.timeGame = timeGame;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the card gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is deliberately not forwarded to the inflater, so it always returns the card
    // root itself; attaching is done here afterwards. A true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.holder_user_bets_open_bet_builder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenBetBuilderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this block with id set to the view that was being searched
    // for. Lookups run in a fixed order, and only the first failure is reported: if
    // firstCompetitor and sportIcon were both absent, firstCompetitor is checked first and is the
    // only name in the exception.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.betBuilderItemsContainer;
      ConstraintLayout betBuilderItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderItemsContainer == null) {
        break missingId;
      }

      id = R.id.betBuilderTouchView;
      View betBuilderTouchView = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderTouchView == null) {
        break missingId;
      }

      id = R.id.firstCompetitor;
      TextView firstCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (firstCompetitor == null) {
        break missingId;
      }

      id = R.id.firstCompetitorScore;
      TextView firstCompetitorScore = ViewBindings.findChildViewById(rootView, id);
      if (firstCompetitorScore == null) {
        break missingId;
      }

      id = R.id.imgOpenBetsDefField;
      ImageView imgOpenBetsDefField = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenBetsDefField == null) {
        break missingId;
      }

      id = R.id.liveCompetitorsContainer;
      ConstraintLayout liveCompetitorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveCompetitorsContainer == null) {
        break missingId;
      }

      id = R.id.openBetFieldBtn;
      LinearLayoutCompat openBetFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBetFieldBtn == null) {
        break missingId;
      }

      // Needs no lookup or null check because the root is the card itself; this cast throws
      // ClassCastException if the layout root is some other type.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

      // The checks resume after parentContainer, so id still holds openBetFieldBtn until this
      // point.
      id = R.id.preliveCompetitors;
      TextView preliveCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (preliveCompetitors == null) {
        break missingId;
      }

      id = R.id.preliveCompetitorsContainer;
      ConstraintLayout preliveCompetitorsContainer = ViewBindings.findChildViewById(rootView, id);
      if (preliveCompetitorsContainer == null) {
        break missingId;
      }

      id = R.id.preliveSportIcon;
      ImageView preliveSportIcon = ViewBindings.findChildViewById(rootView, id);
      if (preliveSportIcon == null) {
        break missingId;
      }

      id = R.id.rcvOpenBetsBetBuilder;
      RecyclerView rcvOpenBetsBetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (rcvOpenBetsBetBuilder == null) {
        break missingId;
      }

      id = R.id.scoreBarrier;
      Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.secondCompetitor;
      TextView secondCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (secondCompetitor == null) {
        break missingId;
      }

      id = R.id.secondCompetitorScore;
      TextView secondCompetitorScore = ViewBindings.findChildViewById(rootView, id);
      if (secondCompetitorScore == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups have returned non-null views; rootView and
      // parentContainer are passed as the same object.
      return new HolderUserBetsOpenBetBuilderBinding((MaterialCardView) rootView, arrow,
          betBuilderItemsContainer, betBuilderTouchView, firstCompetitor, firstCompetitorScore,
          imgOpenBetsDefField, liveCompetitorsContainer, openBetFieldBtn, parentContainer,
          preliveCompetitors, preliveCompetitorsContainer, preliveSportIcon, rcvOpenBetsBetBuilder,
          scoreBarrier, secondCompetitor, secondCompetitorScore, sportIcon, timeGame);
    }
    // getResourceName turns the numeric id of the failed lookup into a readable resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
