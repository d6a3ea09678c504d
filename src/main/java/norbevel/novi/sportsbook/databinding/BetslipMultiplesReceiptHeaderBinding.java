/*
 * Gives typed access to the betslip_multiples_receipt_header layout, rooted at a ConstraintLayout.
 * inflate expands the layout and hands the root to bind. bind looks up each required child in a
 * fixed order, wraps one included layout in its own BetslipBetBuilderHeaderBinding, and reuses the
 * root for multipleHeaderReceiptView. The result is an immutable holder; if any required view is
 * missing, bind throws naming the first one it could not find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipMultiplesReceiptHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountReturn;

  @NonNull
  public final TextView amountText;

  /**
   * Nested binding for an included layout, built during bind from the view found under this id
   * rather than stored as a plain view.
   */
  @NonNull
  public final BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader;

  @NonNull
  public final CardView cardViewChoices;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final ImageView imgArrow;

  @NonNull
  public final ConstraintLayout layoutValues;

  /**
   * Same object as the root returned by getRoot; bind assigns it by casting rootView.
   */
  @NonNull
  public final ConstraintLayout multipleHeaderReceiptView;

  @NonNull
  public final TextView optionsBet;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView returnLabel;

  /**
   * Reachable only through bind, after every lookup and the nested bind have succeeded.
   */
  private BetslipMultiplesReceiptHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountReturn, @NonNull TextView amountText,
      @NonNull BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader,
      @NonNull CardView cardViewChoices, @NonNull ImageView freeBet, @NonNull ImageView imgArrow,
      @NonNull ConstraintLayout layoutValues, @NonNull ConstraintLayout multipleHeaderReceiptView,
      @NonNull TextView optionsBet, @NonNull TextView priceText, @NonNull TextView returnLabel) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountReturn = amountReturn;
    this.amountText = amountText;
    this.betSlipBetBuilderHeader = betSlipBetBuilderHeader;
    this.cardViewChoices = cardViewChoices;
    this.freeBet = freeBet;
    this.imgArrow = imgArrow;
    this.layoutValues = layoutValues;
    this.multipleHeaderReceiptView = multipleHeaderReceiptView;
    this.optionsBet = optionsBet;
    this.priceText = priceText;
    this.returnLabel = returnLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipMultiplesReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipMultiplesReceiptHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false here so the inflated root is returned for binding. When attachToParent is
    // true the root is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.betslip_multiples_receipt_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipMultiplesReceiptHeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the error path after the block reads it to name the
    // missing view.
    int id;
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountReturn;
      TextView amountReturn = ViewBindings.findChildViewById(rootView, id);
      if (amountReturn == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.betSlipBetBuilderHeader;
      View betSlipBetBuilderHeader = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetBuilderHeader == null) {
        break missingId;
      }
      // Building the nested binding here checks the included layout's own required views during
      // this call. Any exception from it propagates unchanged, ahead of the lookups for
      // cardViewChoices and the later ids.
      BetslipBetBuilderHeaderBinding binding_betSlipBetBuilderHeader = BetslipBetBuilderHeaderBinding.bind(betSlipBetBuilderHeader);

      id = R.id.cardViewChoices;
      CardView cardViewChoices = ViewBindings.findChildViewById(rootView, id);
      if (cardViewChoices == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.imgArrow;
      ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgArrow == null) {
        break missingId;
      }

      id = R.id.layoutValues;
      ConstraintLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      // findChildViewById looks only among the root's children, so the root's own id cannot be
      // found that way and the root is cast instead. A root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout multipleHeaderReceiptView = (ConstraintLayout) rootView;

      id = R.id.optionsBet;
      TextView optionsBet = ViewBindings.findChildViewById(rootView, id);
      if (optionsBet == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.returnLabel;
      TextView returnLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnLabel == null) {
        break missingId;
      }

      // rootView is passed both as the private root and as multipleHeaderReceiptView, so the two
      // fields refer to one object.
      return new BetslipMultiplesReceiptHeaderBinding((ConstraintLayout) rootView, amountLabel,
          amountReturn, amountText, binding_betSlipBetBuilderHeader, cardViewChoices, freeBet,
          imgArrow, layoutValues, multipleHeaderReceiptView, optionsBet, priceText, returnLabel);
    }
    // For example, if only returnLabel is absent, every earlier lookup succeeds and id ends as
    // R.id.returnLabel, so the message ends with id/returnLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
