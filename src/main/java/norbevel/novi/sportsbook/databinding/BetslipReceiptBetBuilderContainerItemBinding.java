/*
 * Gives typed access to the betslip_receipt_bet_builder_container_item layout: a MaterialCardView
 * root holding one required NoviRecyclerView. bind reuses the root as cardView and looks up the
 * list by id, throwing with its resource name if it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.card.MaterialCardView;

public final class BetslipReceiptBetBuilderContainerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final NoviRecyclerView recyclerViewBetSlipBetBuilder;

  private BetslipReceiptBetBuilderContainerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardView,
      @NonNull NoviRecyclerView recyclerViewBetSlipBetBuilder) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.recyclerViewBetSlipBetBuilder = recyclerViewBetSlipBetBuilder;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReceiptBetBuilderContainerItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReceiptBetBuilderContainerItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated card itself is returned. When attachToParent is true the
    // card is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.betslip_receipt_bet_builder_container_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptBetBuilderContainerItemBinding bind(@NonNull View rootView) {
    // The root doubles as cardView. This cast runs before any lookup, so a root of another type
    // throws ClassCastException before the missing-view check.
    MaterialCardView cardView = (MaterialCardView) rootView;

    int id;
    missingId: {
      id = R.id.recyclerViewBetSlipBetBuilder;
      NoviRecyclerView recyclerViewBetSlipBetBuilder = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBetSlipBetBuilder == null) {
        break missingId;
      }

      // rootView and cardView end up as the same object.
      return new BetslipReceiptBetBuilderContainerItemBinding((MaterialCardView) rootView, cardView,
          recyclerViewBetSlipBetBuilder);
    }
    // Only one id is looked up, so a failure always names recyclerViewBetSlipBetBuilder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
