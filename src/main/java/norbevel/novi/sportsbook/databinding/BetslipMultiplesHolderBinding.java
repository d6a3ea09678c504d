/*
 * Gives typed access to the betslip_multiples_holder layout, which is rooted at a CardView and
 * includes a PriceEditText and a VelbetecShortKeyboard. inflate expands the layout and hands its
 * root to bind. bind resolves eight required children in a fixed order and either returns an
 * immutable binding holding them or throws naming the first missing id. No nested bindings are
 * built here, so every field refers directly to a view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.PriceEditText;
import norbevel.novi.sportsbook.ui.views.keyboard.VelbetecShortKeyboard;

public final class BetslipMultiplesHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final PriceEditText betSlipBetPrice;

  @NonNull
  public final TextView betSlipOddPrice;

  @NonNull
  public final VelbetecShortKeyboard betSlipSortKeyBoard;

  @NonNull
  public final TextView betsCount;

  @NonNull
  public final FrameLayout keyboardCnt;

  @NonNull
  public final TextView maxBetReturns;

  @NonNull
  public final TextView returnsText;

  @NonNull
  public final TextView titleBet;

  /**
   * Private and called only from bind once all eight views are found, so every field is non-null.
   */
  private BetslipMultiplesHolderBinding(@NonNull CardView rootView,
      @NonNull PriceEditText betSlipBetPrice, @NonNull TextView betSlipOddPrice,
      @NonNull VelbetecShortKeyboard betSlipSortKeyBoard, @NonNull TextView betsCount,
      @NonNull FrameLayout keyboardCnt, @NonNull TextView maxBetReturns,
      @NonNull TextView returnsText, @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.betSlipBetPrice = betSlipBetPrice;
    this.betSlipOddPrice = betSlipOddPrice;
    this.betSlipSortKeyBoard = betSlipSortKeyBoard;
    this.betsCount = betsCount;
    this.keyboardCnt = keyboardCnt;
    this.maxBetReturns = maxBetReturns;
    this.returnsText = returnsText;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipMultiplesHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Overload with no parent: the root's layout_* attributes get no parent to build params from,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipMultiplesHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call; attaching is done by addView below, so bind receives
    // the inflated root and not the parent.
    View root = inflater.inflate(R.layout.betslip_multiples_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipMultiplesHolderBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so that on failure it holds the id that was not found.
    int id;
    missingId: {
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

      id = R.id.betSlipSortKeyBoard;
      VelbetecShortKeyboard betSlipSortKeyBoard = ViewBindings.findChildViewById(rootView, id);
      if (betSlipSortKeyBoard == null) {
        break missingId;
      }

      id = R.id.betsCount;
      TextView betsCount = ViewBindings.findChildViewById(rootView, id);
      if (betsCount == null) {
        break missingId;
      }

      // The XML id keyboard_cnt differs in form from the field name keyboardCnt; a failure message
      // uses the XML form.
      id = R.id.keyboard_cnt;
      FrameLayout keyboardCnt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardCnt == null) {
        break missingId;
      }

      id = R.id.maxBetReturns;
      TextView maxBetReturns = ViewBindings.findChildViewById(rootView, id);
      if (maxBetReturns == null) {
        break missingId;
      }

      id = R.id.returnsText;
      TextView returnsText = ViewBindings.findChildViewById(rootView, id);
      if (returnsText == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      // Reached only if every lookup succeeded. A root that is not a CardView throws
      // ClassCastException here instead of the missing-view error.
      return new BetslipMultiplesHolderBinding((CardView) rootView, betSlipBetPrice,
          betSlipOddPrice, betSlipSortKeyBoard, betsCount, keyboardCnt, maxBetReturns, returnsText,
          titleBet);
    }
    // Turns the numeric id into a readable name such as package:id/betsCount for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
