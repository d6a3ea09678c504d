/*
 * Ties the betslip_referral_clock_holder layout to its one required child, a BetReferralClockView,
 * and exposes the ConstraintLayout root. inflate creates the tree and optionally attaches it. bind
 * then looks up the clock and either wraps both views or throws.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.BetReferralClockView;

public final class BetslipReferralClockHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BetReferralClockView betReferralClock;

  private BetslipReferralClockHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull BetReferralClockView betReferralClock) {
    this.rootView = rootView;
    this.betReferralClock = betReferralClock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReferralClockHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReferralClockHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; addView below is the only attach, so attachToParent
    // true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.betslip_referral_clock_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReferralClockHolderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betReferralClock;
      BetReferralClockView betReferralClock = ViewBindings.findChildViewById(rootView, id);
      if (betReferralClock == null) {
        break missingId;
      }

      return new BetslipReferralClockHolderBinding((ConstraintLayout) rootView, betReferralClock);
    }
    // Reached only by the break above; id is betReferralClock, the sole required child, so its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
