/*
 * Binds betslip_free_bet_header, whose ConstraintLayout root holds only the recyclerFreeBets list.
 * inflate and bind return a holder that exposes that RecyclerView once it is found.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipFreeBetHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView is exposed. No adapter or layout manager is set in this class; the
   * caller must attach them.
   */
  @NonNull
  public final RecyclerView recyclerFreeBets;

  private BetslipFreeBetHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerFreeBets) {
    this.rootView = rootView;
    this.recyclerFreeBets = recyclerFreeBets;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipFreeBetHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipFreeBetHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.betslip_free_bet_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipFreeBetHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerFreeBets;
      RecyclerView recyclerFreeBets = ViewBindings.findChildViewById(rootView, id);
      if (recyclerFreeBets == null) {
        break missingId;
      }

      return new BetslipFreeBetHeaderBinding((ConstraintLayout) rootView, recyclerFreeBets);
    }
    // id can only be R.id.recyclerFreeBets at this point, so a layout without that list fails with
    // its name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
