/*
 * Ties the bottom_betslip_config_layout layout to typed fields for a nested layoutNotLoggedIn
 * ConstraintLayout and the switchAcceptAll and switchAcceptHigh switches. inflate builds the tree
 * and defers to bind. bind must find all three children below the root before it returns a
 * binding, and it reports the first absent id in a NullPointerException.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BottomBetslipConfigLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout nested inside the root, separate from the rootView that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout layoutNotLoggedIn;

  @NonNull
  public final SwitchCompat switchAcceptAll;

  @NonNull
  public final SwitchCompat switchAcceptHigh;

  private BottomBetslipConfigLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutNotLoggedIn, @NonNull SwitchCompat switchAcceptAll,
      @NonNull SwitchCompat switchAcceptHigh) {
    this.rootView = rootView;
    this.layoutNotLoggedIn = layoutNotLoggedIn;
    this.switchAcceptAll = switchAcceptAll;
    this.switchAcceptHigh = switchAcceptHigh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomBetslipConfigLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, so the root gets no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomBetslipConfigLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_betslip_config_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomBetslipConfigLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before its search, so after any break id is exactly the one that
    // was not found.
    missingId: {
      id = R.id.layoutNotLoggedIn;
      ConstraintLayout layoutNotLoggedIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotLoggedIn == null) {
        break missingId;
      }

      id = R.id.switchAcceptAll;
      SwitchCompat switchAcceptAll = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptAll == null) {
        break missingId;
      }

      id = R.id.switchAcceptHigh;
      SwitchCompat switchAcceptHigh = ViewBindings.findChildViewById(rootView, id);
      if (switchAcceptHigh == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a ConstraintLayout; any other ViewGroup
      // throws ClassCastException here.
      return new BottomBetslipConfigLayoutBinding((ConstraintLayout) rootView, layoutNotLoggedIn,
          switchAcceptAll, switchAcceptHigh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
