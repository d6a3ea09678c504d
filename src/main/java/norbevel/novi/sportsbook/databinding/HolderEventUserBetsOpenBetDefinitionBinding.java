/*
 * Binds the holder_event_user_bets_open_bet_definition card to nineteen typed child views: text
 * views, images, Flexbox and linear containers, and the custom time view. Inflation builds the
 * tree and passes its root to bind. bind looks up each child in the order the fields are declared
 * and builds the binding only when every one is found. The field set overlaps
 * HolderEventBetBuilderUserBetsBinding, sharing names such as betAmmount and mainCnt. This card
 * adds atPlacementText, competitorsCnt, imgOpenBetsDefBanker, statusImageView and
 * txtOpenBetsDefCaption3 and has no accumulator views, so the two bindings cannot stand in for
 * each other.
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

public final class HolderEventUserBetsOpenBetDefinitionBinding implements ViewBinding {
  /**
   * Root card, returned by getRoot and also the object that bind casts from its argument.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final TextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  @NonNull
  public final TextView betTypeCaption;

  /**
   * The binding exposes only this container, so any views inside it have no field here and must be
   * reached through it.
   */
  @NonNull
  public final FlexboxLayout caption2Cnt;

  /**
   * Same as caption2Cnt: only the FlexboxLayout itself is bound, not its children.
   */
  @NonNull
  public final FlexboxLayout competitorsCnt;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  /**
   * Typed as TextView, so bind needs the element with this id to be a TextView. Changing it in the
   * layout to another view class breaks binding with ClassCastException.
   */
  @NonNull
  public final TextView imgOpenBetsDefBanker;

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

  @NonNull
  public final ImageView statusImageView;

  /**
   * Custom view type, so the lookup below must find this exact class or a subclass.
   */
  @NonNull
  public final GameTimeTextViewBinders time;

  @NonNull
  public final TextView txtOpenBetsDefCaption2;

  @NonNull
  public final TextView txtOpenBetsDefCaption3;

  private HolderEventUserBetsOpenBetDefinitionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView atPlacementText, @NonNull TextView betAmmount,
      @NonNull TextView betAmmountTitle, @NonNull TextView betTypeCaption,
      @NonNull FlexboxLayout caption2Cnt, @NonNull FlexboxLayout competitorsCnt,
      @NonNull LinearLayoutCompat fundsInfoContainer, @NonNull TextView imgOpenBetsDefBanker,
      @NonNull TextView isSuspended, @NonNull ConstraintLayout mainCnt,
      @NonNull TextView openBetScoreInfo, @NonNull TextView placementPrice,
      @NonNull TextView returnAmmount, @NonNull TextView returnTitle,
      @NonNull ImageView sportImageView, @NonNull ImageView statusImageView,
      @NonNull GameTimeTextViewBinders time, @NonNull TextView txtOpenBetsDefCaption2,
      @NonNull TextView txtOpenBetsDefCaption3) {
    this.rootView = rootView;
    this.atPlacementText = atPlacementText;
    this.betAmmount = betAmmount;
    this.betAmmountTitle = betAmmountTitle;
    this.betTypeCaption = betTypeCaption;
    this.caption2Cnt = caption2Cnt;
    this.competitorsCnt = competitorsCnt;
    this.fundsInfoContainer = fundsInfoContainer;
    this.imgOpenBetsDefBanker = imgOpenBetsDefBanker;
    this.isSuspended = isSuspended;
    this.mainCnt = mainCnt;
    this.openBetScoreInfo = openBetScoreInfo;
    this.placementPrice = placementPrice;
    this.returnAmmount = returnAmmount;
    this.returnTitle = returnTitle;
    this.sportImageView = sportImageView;
    this.statusImageView = statusImageView;
    this.time = time;
    this.txtOpenBetsDefCaption2 = txtOpenBetsDefCaption2;
    this.txtOpenBetsDefCaption3 = txtOpenBetsDefCaption3;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsOpenBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must add the returned root to
    // a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives LayoutParams that match parent's type.
    // addView then attaches in one step and needs parent to be non-null.
    View root = inflater.inflate(R.layout.holder_event_user_bets_open_bet_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsOpenBetDefinitionBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so after a break it holds the id that failed.
    int id;
    missingId: {
      id = R.id.atPlacementText;
      // findChildViewById scans the root's children and their subtrees, never the root itself, and
      // returns null on no match. The inferred generic type adds a cast, so a wrong view class
      // throws ClassCastException instead of returning null.
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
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

      id = R.id.competitorsCnt;
      FlexboxLayout competitorsCnt = ViewBindings.findChildViewById(rootView, id);
      if (competitorsCnt == null) {
        break missingId;
      }

      id = R.id.fundsInfoContainer;
      LinearLayoutCompat fundsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsInfoContainer == null) {
        break missingId;
      }

      id = R.id.imgOpenBetsDefBanker;
      TextView imgOpenBetsDefBanker = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenBetsDefBanker == null) {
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

      id = R.id.statusImageView;
      ImageView statusImageView = ViewBindings.findChildViewById(rootView, id);
      if (statusImageView == null) {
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

      id = R.id.txtOpenBetsDefCaption3;
      TextView txtOpenBetsDefCaption3 = ViewBindings.findChildViewById(rootView, id);
      if (txtOpenBetsDefCaption3 == null) {
        break missingId;
      }

      // The argument order here must match the constructor's parameter order exactly. Two
      // TextViews swapped would still compile but bind the wrong views.
      return new HolderEventUserBetsOpenBetDefinitionBinding((MaterialCardView) rootView,
          atPlacementText, betAmmount, betAmmountTitle, betTypeCaption, caption2Cnt, competitorsCnt,
          fundsInfoContainer, imgOpenBetsDefBanker, isSuspended, mainCnt, openBetScoreInfo,
          placementPrice, returnAmmount, returnTitle, sportImageView, statusImageView, time,
          txtOpenBetsDefCaption2, txtOpenBetsDefCaption3);
    }
    // Example: with statusImageView absent, the first fifteen lookups succeed, id stays at
    // statusImageView's id, and the message ends with its full resource name. time and the two
    // captions are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a binding is never returned with a missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
