/*
 * Binds the betslip_bet_builder_accumulator_holder layout, which has the stake, odds, profit,
 * free-bet and keyboard views of the accumulator holder above. It adds a nested bet-builder header
 * binding and an odds-change message row, and has no boost, tax or title views. inflate builds the
 * tree and hands it to bind. bind performs fourteen lookups in a fixed order and either constructs
 * the instance or throws with the name of the first missing view.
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

public final class BetslipBetBuilderAccumulatorHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barierPrice;

  /**
   * The header is exposed as a nested binding of the same type used in BetslipAccInitStateBinding,
   * so its inner views are reached as fields of this object.
   */
  @NonNull
  public final BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader;

  @NonNull
  public final PriceEditText betSlipBetPrice;

  @NonNull
  public final TextView betSlipOddPrice;

  @NonNull
  public final TextView betSlipProfit;

  @NonNull
  public final TextView betSlipProfitLabel;

  @NonNull
  public final VelbetecShortKeyboard betSlipSortKeyBoard;

  @NonNull
  public final TextView freeBetAmount;

  @NonNull
  public final ConstraintLayout freeBetLayout;

  @NonNull
  public final ImageView imgFreeBet;

  @NonNull
  public final FrameLayout keyboardCnt;

  /**
   * layoutOddChange and messageOddChange take the place of the layoutMessage and messageError pair
   * in BetslipAccumulatorHolderBinding. Code that handles both holders must use the right names
   * for each.
   */
  @NonNull
  public final LinearLayout layoutOddChange;

  @NonNull
  public final LinearLayout layoutReturns;

  @NonNull
  public final TextView messageOddChange;

  /**
   * The constructor is private, so only bind creates instances, and only after all fourteen
   * lookups return a view.
   */
  private BetslipBetBuilderAccumulatorHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barierPrice,
      @NonNull BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader,
      @NonNull PriceEditText betSlipBetPrice, @NonNull TextView betSlipOddPrice,
      @NonNull TextView betSlipProfit, @NonNull TextView betSlipProfitLabel,
      @NonNull VelbetecShortKeyboard betSlipSortKeyBoard, @NonNull TextView freeBetAmount,
      @NonNull ConstraintLayout freeBetLayout, @NonNull ImageView imgFreeBet,
      @NonNull FrameLayout keyboardCnt, @NonNull LinearLayout layoutOddChange,
      @NonNull LinearLayout layoutReturns, @NonNull TextView messageOddChange) {
    this.rootView = rootView;
    this.barierPrice = barierPrice;
    this.betSlipBetBuilderHeader = betSlipBetBuilderHeader;
    this.betSlipBetPrice = betSlipBetPrice;
    this.betSlipOddPrice = betSlipOddPrice;
    this.betSlipProfit = betSlipProfit;
    this.betSlipProfitLabel = betSlipProfitLabel;
    this.betSlipSortKeyBoard = betSlipSortKeyBoard;
    this.freeBetAmount = freeBetAmount;
    this.freeBetLayout = freeBetLayout;
    this.imgFreeBet = imgFreeBet;
    this.keyboardCnt = keyboardCnt;
    this.layoutOddChange = layoutOddChange;
    this.layoutReturns = layoutReturns;
    this.messageOddChange = messageOddChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBetBuilderAccumulatorHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent gives the root no container layout params and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBetBuilderAccumulatorHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.betslip_bet_builder_accumulator_holder, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so parent must be non-null then or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBetBuilderAccumulatorHolderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.barierPrice;
      // The barrier is checked first, so when several views are absent its id is the one reported.
      Barrier barierPrice = ViewBindings.findChildViewById(rootView, id);
      if (barierPrice == null) {
        break missingId;
      }

      id = R.id.betSlipBetBuilderHeader;
      // The header is looked up as a plain View and must be non-null before its nested binding is
      // built.
      View betSlipBetBuilderHeader = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetBuilderHeader == null) {
        break missingId;
      }
      // The nested bind runs here, before the lookups below. Whatever the header's bind does on
      // failure therefore happens before betSlipBetPrice and the later ids are checked.
      BetslipBetBuilderHeaderBinding binding_betSlipBetBuilderHeader = BetslipBetBuilderHeaderBinding.bind(betSlipBetBuilderHeader);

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
      VelbetecShortKeyboard betSlipSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (betSlipSortKeyBoard == null) {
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

      // The resource id is keyboard_cnt, while the field and local variable are named keyboardCnt.
      id = R.id.keyboard_cnt;
      FrameLayout keyboardCnt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCnt == null) {
        break missingId;
      }

      id = R.id.layoutOddChange;
      LinearLayout layoutOddChange = ViewBindings.findChildViewById(rootView, id);
      if (layoutOddChange == null) {
        break missingId;
      }

      id = R.id.layoutReturns;
      LinearLayout layoutReturns = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturns == null) {
        break missingId;
      }

      id = R.id.messageOddChange;
      TextView messageOddChange = ViewBindings.findChildViewById(rootView, id);
      if (messageOddChange == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast still requires the layout root to be a
      // ConstraintLayout, or it throws ClassCastException.
      return new BetslipBetBuilderAccumulatorHolderBinding((ConstraintLayout) rootView, barierPrice,
          binding_betSlipBetBuilderHeader, betSlipBetPrice, betSlipOddPrice, betSlipProfit,
          betSlipProfitLabel, betSlipSortKeyBoard, freeBetAmount, freeBetLayout, imgFreeBet,
          keyboardCnt, layoutOddChange, layoutReturns, messageOddChange);
    }
    // id holds the first failing id in lookup order. For example, if only messageOddChange is
    // absent, the message ends with the package name and ":id/messageOddChange".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
