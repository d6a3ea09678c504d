/*
 * Binds betslip_accumulator_holder_static: a ConstraintLayout with title, odds, placement text and
 * boost value TextViews plus an increase ImageView. inflate builds the view tree, and bind
 * resolves the five children in order. The holder is built only if every child is present;
 * otherwise bind throws with the name of the first missing ID.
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

public final class BetslipAccumulatorHolderStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final TextView betOdd;

  @NonNull
  public final TextView boostValue;

  /**
   * This is the only child that is not a TextView, so bind's generic lookup is typed to ImageView
   * for this ID.
   */
  @NonNull
  public final ImageView increase;

  @NonNull
  public final TextView titleBet;

  private BetslipAccumulatorHolderStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView atPlacementText, @NonNull TextView betOdd, @NonNull TextView boostValue,
      @NonNull ImageView increase, @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.atPlacementText = atPlacementText;
    this.betOdd = betOdd;
    this.boostValue = boostValue;
    this.increase = increase;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipAccumulatorHolderStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches; the parent only provides layout params. The root is added by hand
   * when attachToParent is true, which requires a non-null parent.
   */
  @NonNull
  public static BetslipAccumulatorHolderStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.betslip_accumulator_holder_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipAccumulatorHolderStaticBinding bind(@NonNull View rootView) {
    // The check order is atPlacementText, betOdd, boostValue, increase, titleBet. If betOdd and
    // boostValue are both missing, only betOdd is named, because the break skips the rest.
    int id;
    missingId: {
      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betOdd;
      TextView betOdd = ViewBindings.findChildViewById(rootView, id);
      if (betOdd == null) {
        break missingId;
      }

      id = R.id.boostValue;
      TextView boostValue = ViewBindings.findChildViewById(rootView, id);
      if (boostValue == null) {
        break missingId;
      }

      id = R.id.increase;
      ImageView increase = ViewBindings.findChildViewById(rootView, id);
      if (increase == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A different root type throws ClassCastException
      // here, after all child lookups have succeeded.
      return new BetslipAccumulatorHolderStaticBinding((ConstraintLayout) rootView, atPlacementText,
          betOdd, boostValue, increase, titleBet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
