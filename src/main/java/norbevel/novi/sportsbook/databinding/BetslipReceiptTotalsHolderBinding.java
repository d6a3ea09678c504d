/*
 * Ties the betslip_receipt_totals_holder layout to typed fields for its bet, boost, return and tax
 * values, plus a tax icon. Callers either inflate it, optionally attaching it to a parent, or bind
 * an existing root. Both paths end in bind, which requires all six children and builds a holder
 * whose fields are final.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipReceiptTotalsHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betAmount;

  @NonNull
  public final TextView boostAmount;

  @NonNull
  public final TextView boostValue;

  @NonNull
  public final TextView returnAmount;

  @NonNull
  public final TextView taxAmount;

  @NonNull
  public final ImageView taxIcon;

  private BetslipReceiptTotalsHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betAmount, @NonNull TextView boostAmount, @NonNull TextView boostValue,
      @NonNull TextView returnAmount, @NonNull TextView taxAmount, @NonNull ImageView taxIcon) {
    this.rootView = rootView;
    this.betAmount = betAmount;
    this.boostAmount = boostAmount;
    this.boostValue = boostValue;
    this.returnAmount = returnAmount;
    this.taxAmount = taxAmount;
    this.taxIcon = taxIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReceiptTotalsHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReceiptTotalsHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while leaving it
    // detached, so attaching can be decided separately below.
    View root = inflater.inflate(R.layout.betslip_receipt_totals_holder, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptTotalsHolderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order, betAmount first and taxIcon last, and stop at the first
    // null. A layout missing both boostValue and taxAmount therefore reports only boostValue.
    missingId: {
      id = R.id.betAmount;
      // findChildViewById searches the children under rootView, not rootView itself, and its
      // result is cast to the declared type. An id on a view of the wrong class fails here with
      // ClassCastException.
      TextView betAmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmount == null) {
        break missingId;
      }

      id = R.id.boostAmount;
      TextView boostAmount = ViewBindings.findChildViewById(rootView, id);
      if (boostAmount == null) {
        break missingId;
      }

      id = R.id.boostValue;
      TextView boostValue = ViewBindings.findChildViewById(rootView, id);
      if (boostValue == null) {
        break missingId;
      }

      id = R.id.returnAmount;
      TextView returnAmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmount == null) {
        break missingId;
      }

      id = R.id.taxAmount;
      TextView taxAmount = ViewBindings.findChildViewById(rootView, id);
      if (taxAmount == null) {
        break missingId;
      }

      id = R.id.taxIcon;
      ImageView taxIcon = ViewBindings.findChildViewById(rootView, id);
      if (taxIcon == null) {
        break missingId;
      }

      return new BetslipReceiptTotalsHolderBinding((ConstraintLayout) rootView, betAmount,
          boostAmount, boostValue, returnAmount, taxAmount, taxIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
