/*
 * Binds an open-bet holder that has cash-out controls: two texts for the bet date and bet id, plus
 * two included sections, an error view and a cash-out button, each exposed as its own nested
 * binding. inflate produces the root and hands it to bind. bind finds the four ids in order, binds
 * each included view through its own class as soon as it is found, and throws for the first id
 * that is absent.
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

public final class HolderEventUserBetsOpenCashoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betDateTextView;

  @NonNull
  public final TextView betIdTextView;

  @NonNull
  public final ViewCashoutErrorBinding cashOutButtonError;

  @NonNull
  public final ViewEventCashoutButtonBinding cashoutButtonView;

  private HolderEventUserBetsOpenCashoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betDateTextView, @NonNull TextView betIdTextView,
      @NonNull ViewCashoutErrorBinding cashOutButtonError,
      @NonNull ViewEventCashoutButtonBinding cashoutButtonView) {
    this.rootView = rootView;
    this.betDateTextView = betDateTextView;
    this.betIdTextView = betIdTextView;
    this.cashOutButtonError = cashOutButtonError;
    this.cashoutButtonView = cashoutButtonView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderEventUserBetsOpenCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventUserBetsOpenCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the root returned by the inflater is always this holder's layout;
    // the parent is joined afterwards only on request.
    View root = inflater.inflate(R.layout.holder_event_user_bets_open_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderEventUserBetsOpenCashoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, including the two included sections, so the error after
    // the block names whichever view was absent first.
    missingId: {
      id = R.id.betDateTextView;
      TextView betDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (betDateTextView == null) {
        break missingId;
      }

      id = R.id.betIdTextView;
      TextView betIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (betIdTextView == null) {
        break missingId;
      }

      id = R.id.cashOutButtonError;
      // The error section is an included layout, found as a plain View and then bound through
      // ViewCashoutErrorBinding.
      View cashOutButtonError = ViewBindings.findChildViewById(rootView, id);
      if (cashOutButtonError == null) {
        break missingId;
      }
      // This nested bind runs before the button lookup, so the error section's own binding is
      // attempted even when the button view is absent.
      ViewCashoutErrorBinding binding_cashOutButtonError = ViewCashoutErrorBinding.bind(cashOutButtonError);

      id = R.id.cashoutButtonView;
      View cashoutButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cashoutButtonView == null) {
        break missingId;
      }
      // The cash-out button's inner views are resolved by its own binding class; this holder keeps
      // only the resulting binding.
      ViewEventCashoutButtonBinding binding_cashoutButtonView = ViewEventCashoutButtonBinding.bind(cashoutButtonView);

      // Both nested bindings are stored as final fields, so the same instances are reused for the
      // life of this binding.
      return new HolderEventUserBetsOpenCashoutBinding((ConstraintLayout) rootView, betDateTextView,
          betIdTextView, binding_cashOutButtonError, binding_cashoutButtonView);
    }
    // Example: if cashoutButtonView is absent, the message ends with package:id/cashoutButtonView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
