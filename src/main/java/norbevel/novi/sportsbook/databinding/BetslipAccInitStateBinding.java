/*
 * Wraps the betslip_acc_init_state layout so callers reach its bet-builder header, stake input and
 * odds text through typed fields. Both inflate overloads build the view tree and pass it to bind.
 * bind resolves all three children before the private constructor runs, so an instance exists only
 * when every required view was found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.PriceEditText;

public final class BetslipAccInitStateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This holds a nested binding rather than a raw view, so the header's own children are reached
   * as fields of this object.
   */
  @NonNull
  public final BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader;

  @NonNull
  public final PriceEditText betSlipBetPrice;

  @NonNull
  public final TextView betSlipOddPrice;

  /**
   * The constructor is private, so instances come only from bind, after each lookup has succeeded.
   */
  private BetslipAccInitStateBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetslipBetBuilderHeaderBinding betSlipBetBuilderHeader,
      @NonNull PriceEditText betSlipBetPrice, @NonNull TextView betSlipOddPrice) {
    this.rootView = rootView;
    this.betSlipBetBuilderHeader = betSlipBetBuilderHeader;
    this.betSlipBetPrice = betSlipBetPrice;
    this.betSlipOddPrice = betSlipOddPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipAccInitStateBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipAccInitStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout's own root rather than
    // the parent. A non-null parent still supplies layout params.
    View root = inflater.inflate(R.layout.betslip_acc_init_state, parent, false);
    if (attachToParent) {
      // This runs only when attachToParent is true, so parent must be non-null in that case or
      // this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipAccInitStateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.betSlipBetBuilderHeader;
      View betSlipBetBuilderHeader = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetBuilderHeader == null) {
        break missingId;
      }
      // The header is found as a plain View and then handed to
      // BetslipBetBuilderHeaderBinding.bind, which resolves the header's own children.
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

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new BetslipAccInitStateBinding((ConstraintLayout) rootView,
          binding_betSlipBetBuilderHeader, betSlipBetPrice, betSlipOddPrice);
    }
    // This is reached only through a break, with id holding the first id in lookup order that had
    // no view. getResourceName turns that id into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
