/*
 * Holds the three filter entries of the user bets screen (cash-out, closed and open), each a
 * UserBetsFilterItem under a LinearLayout root. inflate creates the tree from
 * R.layout.view_user_bets_filters and passes the root to bind. bind resolves the three entries in
 * the order cashout, closed, open and stops at the first one it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.UserBetsFilterItem;

public final class ViewUserBetsFiltersBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UserBetsFilterItem filterCashout;

  @NonNull
  public final UserBetsFilterItem filterClosed;

  @NonNull
  public final UserBetsFilterItem filterOpen;

  private ViewUserBetsFiltersBinding(@NonNull LinearLayout rootView,
      @NonNull UserBetsFilterItem filterCashout, @NonNull UserBetsFilterItem filterClosed,
      @NonNull UserBetsFilterItem filterOpen) {
    this.rootView = rootView;
    this.filterCashout = filterCashout;
    this.filterClosed = filterClosed;
    this.filterOpen = filterOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Leaves the tree detached and without LayoutParams taken from a parent.
   */
  @NonNull
  public static ViewUserBetsFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserBetsFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_user_bets_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserBetsFiltersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.filterCashout;
      // The variable's type fixes the lookup's result type, so a view with this id that is not a
      // UserBetsFilterItem fails with a ClassCastException rather than the missing-view error.
      UserBetsFilterItem filterCashout = ViewBindings.findChildViewById(rootView, id);
      if (filterCashout == null) {
        break missingId;
      }

      id = R.id.filterClosed;
      UserBetsFilterItem filterClosed = ViewBindings.findChildViewById(rootView, id);
      if (filterClosed == null) {
        break missingId;
      }

      id = R.id.filterOpen;
      UserBetsFilterItem filterOpen = ViewBindings.findChildViewById(rootView, id);
      if (filterOpen == null) {
        break missingId;
      }

      // Requires a LinearLayout root; any other root type makes this cast throw.
      return new ViewUserBetsFiltersBinding((LinearLayout) rootView, filterCashout, filterClosed,
          filterOpen);
    }
    // Reached only through a break, with id holding the entry that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
