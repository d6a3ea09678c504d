/*
 * Binds the holder_user_open_bet_builder_user_bets layout to typed fields. inflate builds the view
 * tree, bind looks up each required child by ID under the root, and the private constructor stores
 * them. The root card is kept twice: as rootView for getRoot and as parentContainer. Lookups run
 * in a fixed order and stop at the first absent child, which is reported by resource name in a
 * NullPointerException, so a returned binding has every field set. Instances hold no other state,
 * and each call to inflate or bind produces a new one over the given views.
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

public final class HolderUserOpenBetBuilderUserBetsBinding implements ViewBinding {
  /**
   * The card at the top of the layout. bind casts the passed root to MaterialCardView, so a root
   * of another type fails there with ClassCastException.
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
  public final ImageView freeBet;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  @NonNull
  public final TextView isSuspended;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final LinearLayoutCompat liveIndicatorContainer;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView openBetScoreInfo;

  /**
   * bind assigns this from the root itself rather than by an ID lookup, so it and rootView are one
   * object.
   */
  @NonNull
  public final MaterialCardView parentContainer;

  @NonNull
  public final LinearLayoutCompat pinCheckBox;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final TextView returnAmmount;

  @NonNull
  public final TextView returnTitle;

  @NonNull
  public final ImageView selectionCheckBox;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final GameTimeTextViewBinders time;

  @NonNull
  public final TextView txtOpenBetsDefCaption2;

  /**
   * Private, so instances come only from bind, which calls it after all 22 lookups have succeeded;
   * that is why every field can be NonNull.
   */
  private HolderUserOpenBetBuilderUserBetsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView betAmmount,
      @NonNull TextView betAmmountTitle, @NonNull TextView betTypeCaption,
      @NonNull FlexboxLayout caption2Cnt, @NonNull ImageView freeBet,
      @NonNull LinearLayoutCompat fundsInfoContainer, @NonNull TextView isSuspended,
      @NonNull ImageView liveIndicator, @NonNull LinearLayoutCompat liveIndicatorContainer,
      @NonNull ConstraintLayout mainCnt, @NonNull TextView openBetScoreInfo,
      @NonNull MaterialCardView parentContainer, @NonNull LinearLayoutCompat pinCheckBox,
      @NonNull TextView placementPrice, @NonNull TextView returnAmmount,
      @NonNull TextView returnTitle, @NonNull ImageView selectionCheckBox,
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
    this.freeBet = freeBet;
    this.fundsInfoContainer = fundsInfoContainer;
    this.isSuspended = isSuspended;
    this.liveIndicator = liveIndicator;
    this.liveIndicatorContainer = liveIndicatorContainer;
    this.mainCnt = mainCnt;
    this.openBetScoreInfo = openBetScoreInfo;
    this.parentContainer = parentContainer;
    this.pinCheckBox = pinCheckBox;
    this.placementPrice = placementPrice;
    this.returnAmmount = returnAmmount;
    this.returnTitle = returnTitle;
    this.selectionCheckBox = selectionCheckBox;
    this.sportImageView = sportImageView;
    this.time = time;
    this.txtOpenBetsDefCaption2 = txtOpenBetsDefCaption2;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater ignores the root's XML layout params, so the caller must supply
   * params when it attaches the root.
   */
  @NonNull
  public static HolderUserOpenBetBuilderUserBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserOpenBetBuilderUserBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params. Passing false keeps
    // the inflater from attaching, so the return value is the layout's root rather than the
    // parent, and bind needs the root.
    View root = inflater.inflate(R.layout.holder_user_open_bet_builder_user_bets, parent, false);
    // A true flag needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a MaterialCardView root that contains all 22 looked-up IDs with matching view
   * classes. A missing ID throws NullPointerException naming it, and a view of the wrong class
   * throws ClassCastException on assignment.
   */
  @NonNull
  public static HolderUserOpenBetBuilderUserBetsBinding bind(@NonNull View rootView) {
    // Declared outside the block and set before each lookup, so after a break it still holds the
    // ID that failed.
    int id;
    // Each failed check breaks out of this labeled block straight to the error path below,
    // skipping the remaining lookups and the constructor.
    missingId: {
      id = R.id.accumualorExpandStateImageView;
      // findChildViewById returns null when no view with the ID is found under the root. The
      // result's type comes from this local, so a view of the wrong class fails here.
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

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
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

      id = R.id.liveIndicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.liveIndicatorContainer;
      LinearLayoutCompat liveIndicatorContainer = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicatorContainer == null) {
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

      // No lookup and no id assignment happen here. The root serves as parentContainer, so a wrong
      // root type fails with ClassCastException instead of the missing-ID message.
      MaterialCardView parentContainer = (MaterialCardView) rootView;

      id = R.id.pinCheckBox;
      LinearLayoutCompat pinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pinCheckBox == null) {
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

      id = R.id.selectionCheckBox;
      ImageView selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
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

      // Reached only when none of the 22 lookups broke out; the root is passed as rootView and
      // again through parentContainer.
      return new HolderUserOpenBetBuilderUserBetsBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton, betAmmount,
          betAmmountTitle, betTypeCaption, caption2Cnt, freeBet, fundsInfoContainer, isSuspended,
          liveIndicator, liveIndicatorContainer, mainCnt, openBetScoreInfo, parentContainer,
          pinCheckBox, placementPrice, returnAmmount, returnTitle, selectionCheckBox, sportImageView,
          time, txtOpenBetsDefCaption2);
    }
    // getResourceName yields the full package:type/entry name. For example, if the betAmmount
    // lookup failed, id is still R.id.betAmmount and the name ends in id/betAmmount. The string
    // local may share the label's name because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent ID in lookup order is reported, even if several are missing; callers
    // that want to handle this must catch NullPointerException.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
