/*
 * Binds the betslip_accumulator_holder layout, exposing the stake field, odds and profit text,
 * boost and free-bet views, a message row, a tax icon and a short keyboard with its container as
 * public final fields. inflate builds the tree and hands it to bind. bind looks up nineteen
 * children in a fixed order and either builds the instance or throws with the name of the first
 * view it could not find. Fields are never reassigned, so a binding stays tied to the one tree it
 * was bound from.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.PriceEditText;
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard;

public final class BetslipAccumulatorHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Barrier only positions the views constrained to it and draws nothing itself, yet bind still
   * requires it to be present.
   */
  @NonNull
  public final Barrier barierPrice;

  @NonNull
  public final PriceEditText betSlipBetPrice;

  @NonNull
  public final TextView betSlipOddPrice;

  @NonNull
  public final TextView betSlipProfit;

  @NonNull
  public final TextView betSlipProfitLabel;

  /**
   * This field is typed as the custom keyboard view, so the view under this id must be of that
   * class, not just any View.
   */
  @NonNull
  public final VelbetecShortKeyboard betSlipSortKeyBoard;

  @NonNull
  public final TextView boostValue;

  @NonNull
  public final TextView boostWin;

  /**
   * Typed as plain View, so any view class at this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView freeBetAmount;

  /**
   * This is a ConstraintLayout nested inside the root and is distinct from rootView, which is what
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout freeBetLayout;

  @NonNull
  public final ImageView imgFreeBet;

  @NonNull
  public final TextView increase;

  /**
   * The field name is the camel-case form of the keyboard_cnt resource id, so search the layout
   * for keyboard_cnt, not keyboardCnt.
   */
  @NonNull
  public final FrameLayout keyboardCnt;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final LinearLayout layoutReturns;

  @NonNull
  public final TextView messageError;

  @NonNull
  public final ImageView taxIcon;

  @NonNull
  public final TextView titleBet;

  /**
   * Takes views that bind has already resolved. The constructor is private, so only bind can
   * create an instance, and only after all nineteen lookups succeed.
   */
  private BetslipAccumulatorHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barierPrice, @NonNull PriceEditText betSlipBetPrice,
      @NonNull TextView betSlipOddPrice, @NonNull TextView betSlipProfit,
      @NonNull TextView betSlipProfitLabel, @NonNull VelbetecShortKeyboard betSlipSortKeyBoard,
      @NonNull TextView boostValue, @NonNull TextView boostWin, @NonNull View dividerView,
      @NonNull TextView freeBetAmount, @NonNull ConstraintLayout freeBetLayout,
      @NonNull ImageView imgFreeBet, @NonNull TextView increase, @NonNull FrameLayout keyboardCnt,
      @NonNull LinearLayout layoutMessage, @NonNull LinearLayout layoutReturns,
      @NonNull TextView messageError, @NonNull ImageView taxIcon, @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.barierPrice = barierPrice;
    this.betSlipBetPrice = betSlipBetPrice;
    this.betSlipOddPrice = betSlipOddPrice;
    this.betSlipProfit = betSlipProfit;
    this.betSlipProfitLabel = betSlipProfitLabel;
    this.betSlipSortKeyBoard = betSlipSortKeyBoard;
    this.boostValue = boostValue;
    this.boostWin = boostWin;
    this.dividerView = dividerView;
    this.freeBetAmount = freeBetAmount;
    this.freeBetLayout = freeBetLayout;
    this.imgFreeBet = imgFreeBet;
    this.increase = increase;
    this.keyboardCnt = keyboardCnt;
    this.layoutMessage = layoutMessage;
    this.layoutReturns = layoutReturns;
    this.messageError = messageError;
    this.taxIcon = taxIcon;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, cast to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static BetslipAccumulatorHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipAccumulatorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's own root instead of the parent, while a non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.betslip_accumulator_holder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipAccumulatorHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barierPrice;
      // Lookup order decides which id is reported when several views are absent. The barrier is
      // checked first, so its name is reported even if later views are also missing.
      Barrier barierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barierPrice == null) {
        break missingId;
      }

      id = R.id.betSlipBetPrice;
      PriceEditText betSlipBetPrice = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetPrice == null) {
        break missingId;
      }

      id = R.id.betSlipOddPrice;
      TextView betSlipOddPrice = ViewBindings.findChildViewById(rootView, id);
      if (betSlipOddPrice == null) {
        break missingId;
      }

      id = R.id.betSlipProfit;
      TextView betSlipProfit = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProfit == null) {
        break missingId;
      }

      id = R.id.betSlipProfitLabel;
      TextView betSlipProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProfitLabel == null) {
        break missingId;
      }

      id = R.id.betSlipSortKeyBoard;
      // findChildViewById is generic, and its cast happens at this assignment. A view of another
      // class under this id therefore throws ClassCastException instead of reaching the break.
      VelbetecShortKeyboard betSlipSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (betSlipSortKeyBoard == null) {
        break missingId;
      }

      id = R.id.boostValue;
      TextView boostValue = ViewBindings.findChildViewById(rootView, id);
      if (boostValue == null) {
        break missingId;
      }

      id = R.id.boostWin;
      TextView boostWin = ViewBindings.findChildViewById(rootView, id);
      if (boostWin == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.freeBetAmount;
      TextView freeBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (freeBetAmount == null) {
        break missingId;
      }

      id = R.id.freeBetLayout;
      ConstraintLayout freeBetLayout = ViewBindings.findChildViewById(rootView, id);
      if (freeBetLayout == null) {
        break missingId;
      }

      id = R.id.imgFreeBet;
      ImageView imgFreeBet = ViewBindings.findChildViewById(rootView, id);
      if (imgFreeBet == null) {
        break missingId;
      }

      id = R.id.increase;
      TextView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      // The resource id keeps its underscore, while the local variable and the field use
      // keyboardCnt.
      id = R.id.keyboard_cnt;
      FrameLayout keyboardCnt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCnt == null) {
        break missingId;
      }

      id = R.id.layoutMessage;
      LinearLayout layoutMessage = ViewBindings.findChildViewById(rootView, id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.layoutReturns;
      LinearLayout layoutReturns = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturns == null) {
        break missingId;
      }

      id = R.id.messageError;
      TextView messageError = ViewBindings.findChildViewById(rootView, id);
      if (messageError == null) {
        break missingId;
      }

      id = R.id.taxIcon;
      ImageView taxIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxIcon == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null. The cast still requires the
      // layout root to be a ConstraintLayout.
      return new BetslipAccumulatorHolderBinding((ConstraintLayout) rootView, barierPrice,
          betSlipBetPrice, betSlipOddPrice, betSlipProfit, betSlipProfitLabel, betSlipSortKeyBoard,
          boostValue, boostWin, dividerView, freeBetAmount, freeBetLayout, imgFreeBet, increase,
          keyboardCnt, layoutMessage, layoutReturns, messageError, taxIcon, titleBet);
    }
    // id holds the first id that failed. For example, if only titleBet is absent, the message
    // reads "Missing required view with ID: " followed by the package name and ":id/titleBet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
