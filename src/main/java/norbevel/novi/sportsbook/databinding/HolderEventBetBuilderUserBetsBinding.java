/*
 * Holds typed references to the views of the holder_event_bet_builder_user_bets layout, so callers
 * can fill a bet card without repeated view lookups. Either inflate overload builds the view tree
 * and passes its root to bind. bind looks up all seventeen child views by id and hands them to the
 * private constructor. bind can also be called directly on a tree that already exists. Every
 * reference is final and set once, and if any required view is absent no binding is made and bind
 * throws.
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

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class HolderEventBetBuilderUserBetsBinding implements ViewBinding {
  /**
   * Card at the top of the tree, kept private and exposed only through getRoot, which meets the
   * ViewBinding contract.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView accumualorExpandStateImageView;

  @NonNull
  public final TextView accumulatorChoices;

  @NonNull
  public final MaterialCardView accumulatorExpandButton;

  @NonNull
  public final TextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  @NonNull
  public final TextView betTypeCaption;

  @NonNull
  public final FlexboxLayout caption2Cnt;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  @NonNull
  public final TextView isSuspended;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView openBetScoreInfo;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final TextView returnAmmount;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final ImageView sportImageView;

  /**
   * Custom view type from the app's ui.views package: bind requires the element with this id to be
   * this class or a subclass, or the assignment fails with ClassCastException.
   */
  @NonNull
  public final GameTimeTextViewBinders time;

  @NonNull
  public final TextView txtOpenBetsDefCaption2;

  /**
   * Private so that instances come only from bind, which has null-checked every argument before
   * calling here.
   */
  private HolderEventBetBuilderUserBetsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView betAmmount,
      @NonNull TextView betAmmountTitle, @NonNull TextView betTypeCaption,
      @NonNull FlexboxLayout caption2Cnt, @NonNull LinearLayoutCompat fundsInfoContainer,
      @NonNull TextView isSuspended, @NonNull ConstraintLayout mainCnt,
      @NonNull TextView openBetScoreInfo, @NonNull TextView placementPrice,
      @NonNull TextView returnAmmount, @NonNull TextView returnTitle,
      @NonNull ImageView sportImageView, @NonNull GameTimeTextViewBinders time,
      @NonNull TextView txtOpenBetsDefCaption2) {
    this.rootView = rootView;
    this.accumualorExpandStateImageView = accumualorExpandStateImageView;
    this.accumulatorChoices = accumulatorChoices;
    this.accumulatorExpandButton = accumulatorExpandButton;
    this.betAmmount = betAmmount;
    this.betAmmountTitle = betAmmountTitle;
    this.betTypeCaption = betTypeCaption;
    this.caption2Cnt = caption2Cnt;
    this.fundsInfoContainer = fundsInfoContainer;
    this.isSuspended = isSuspended;
    this.mainCnt = mainCnt;
    this.openBetScoreInfo = openBetScoreInfo;
    this.placementPrice = placementPrice;
    this.returnAmmount = returnAmmount;
    this.returnTitle = returnTitle;
    this.sportImageView = sportImageView;
    this.time = time;
    this.txtOpenBetsDefCaption2 = txtOpenBetsDefCaption2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventBetBuilderUserBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to build LayoutParams from, and
    // the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventBetBuilderUserBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build LayoutParams suited to
    // parent's type while leaving attachment to the step below. parent may be null only when
    // attachToParent is false, because addView is called on it.
    View root = inflater.inflate(R.layout.holder_event_bet_builder_user_bets, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventBetBuilderUserBetsBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, when a lookup breaks out of the block, id still names the
    // view that was missing.
    int id;
    // Labeled block: every failed lookup jumps past the return to the error path, so reaching the
    // end of the block means all views were found.
    missingId: {
      id = R.id.accumualorExpandStateImageView;
      // findChildViewById searches only the descendants of rootView, not rootView itself, and
      // returns null when nothing matches. The result type is inferred from the variable, so a
      // view of another class under this id throws ClassCastException here.
      ImageView accumualorExpandStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (accumualorExpandStateImageView == null) {
        break missingId;
      }

      id = R.id.accumulatorChoices;
      TextView accumulatorChoices = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorChoices == null) {
        break missingId;
      }

      id = R.id.accumulatorExpandButton;
      MaterialCardView accumulatorExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorExpandButton == null) {
        break missingId;
      }

      id = R.id.betAmmount;
      TextView betAmmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmmount == null) {
        break missingId;
      }

      id = R.id.betAmmountTitle;
      TextView betAmmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (betAmmountTitle == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      TextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.caption2Cnt;
      FlexboxLayout caption2Cnt = ViewBindings.findChildViewById(rootView, id);
      if (caption2Cnt == null) {
        break missingId;
      }

      id = R.id.fundsInfoContainer;
      LinearLayoutCompat fundsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsInfoContainer == null) {
        break missingId;
      }

      id = R.id.isSuspended;
      TextView isSuspended = ViewBindings.findChildViewById(rootView, id);
      if (isSuspended == null) {
        break missingId;
      }

      id = R.id.mainCnt;
      ConstraintLayout mainCnt = ViewBindings.findChildViewById(rootView, id);
      if (mainCnt == null) {
        break missingId;
      }

      id = R.id.openBetScoreInfo;
      TextView openBetScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (openBetScoreInfo == null) {
        break missingId;
      }

      id = R.id.placementPrice;
      TextView placementPrice = ViewBindings.findChildViewById(rootView, id);
      if (placementPrice == null) {
        break missingId;
      }

      id = R.id.returnAmmount;
      TextView returnAmmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmmount == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      TextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.time;
      GameTimeTextViewBinders time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.txtOpenBetsDefCaption2;
      TextView txtOpenBetsDefCaption2 = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefCaption2 == null) {
        break missingId;
      }

      // The cast requires the root given to bind to be a MaterialCardView, and it fails here even
      // after all children were found.
      return new HolderEventBetBuilderUserBetsBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton, betAmmount,
          betAmmountTitle, betTypeCaption, caption2Cnt, fundsInfoContainer, isSuspended, mainCnt,
          openBetScoreInfo, placementPrice, returnAmmount, returnTitle, sportImageView, time,
          txtOpenBetsDefCaption2);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Only the
    // first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with an empty field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
