/*
 * Binds the holder_user_bets_open_cashout layout. It exposes two included sub-layouts through
 * their own binding classes, ViewCashoutErrorBinding and ViewCashoutButtonBinding, alongside a
 * nested ConstraintLayout. The inflate overloads lead into bind, which resolves each child by id
 * and wraps each included layout as soon as it is found. The binding is constructed only when all
 * three children are present.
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

public final class HolderUserBetsOpenCashoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewCashoutErrorBinding cashOutButtonError;

  @NonNull
  public final ViewCashoutButtonBinding cashoutButtonView;

  /**
   * A ConstraintLayout inside the root, distinct from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout parentCashOut;

  private HolderUserBetsOpenCashoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCashoutErrorBinding cashOutButtonError,
      @NonNull ViewCashoutButtonBinding cashoutButtonView,
      @NonNull ConstraintLayout parentCashOut) {
    this.rootView = rootView;
    this.cashOutButtonError = cashOutButtonError;
    this.cashoutButtonView = cashoutButtonView;
    this.parentCashOut = parentCashOut;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_user_bets_open_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenCashoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cashOutButtonError;
      View cashOutButtonError = ViewBindings.findChildViewById(rootView, id);
      if (cashOutButtonError == null) {
        break missingId;
      }
      // Wrapping happens before the next lookup, so if cashoutButtonView or parentCashOut is then
      // missing, this nested binding is discarded and the exception is thrown.
      ViewCashoutErrorBinding binding_cashOutButtonError = ViewCashoutErrorBinding.bind(cashOutButtonError);

      id = R.id.cashoutButtonView;
      View cashoutButtonView = ViewBindings.findChildViewById(rootView, id);
      if (cashoutButtonView == null) {
        break missingId;
      }
      ViewCashoutButtonBinding binding_cashoutButtonView = ViewCashoutButtonBinding.bind(cashoutButtonView);

      id = R.id.parentCashOut;
      // findChildViewById returns the declared type through a generic. A view with this id that is
      // not a ConstraintLayout therefore fails with ClassCastException, not with the missing-view
      // error.
      ConstraintLayout parentCashOut = ViewBindings.findChildViewById(rootView, id);
      if (parentCashOut == null) {
        break missingId;
      }

      return new HolderUserBetsOpenCashoutBinding((ConstraintLayout) rootView,
          binding_cashOutButtonError, binding_cashoutButtonView, parentCashOut);
    }
    // Resolves the numeric id back to its full resource name in package:type/entry form, so the
    // exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
