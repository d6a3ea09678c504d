/*
 * Wraps the holder_loading_cashout_bet layout, a ConstraintLayout root with no child views.
 * inflate builds the tree and bind only null-checks and casts the root, so the binding holds
 * nothing but the root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class HolderLoadingCashoutBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private HolderLoadingCashoutBetBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLoadingCashoutBetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLoadingCashoutBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a non-null parent only provides layout params until the addView below.
    View root = inflater.inflate(R.layout.holder_loading_cashout_bet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLoadingCashoutBetBinding bind(@NonNull View rootView) {
    // With no children to look up, this explicit check is the only guard against a null root, and
    // the message names rootView, not an id.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // A root of another type throws ClassCastException.
    return new HolderLoadingCashoutBetBinding((ConstraintLayout) rootView);
  }
}
