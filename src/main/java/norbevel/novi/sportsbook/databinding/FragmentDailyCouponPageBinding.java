/*
 * Binds fragment_daily_coupon_page, whose root is a CoordinatorLayout, to four children: a
 * VelbetecUpcomingFiltersView, a VelbetecFilterModelView, an AppBarLayout and a NoviRecyclerView.
 * Both inflate methods end in bind, which checks the ids in that order. It returns a binding only
 * when all four are present and otherwise throws NullPointerException naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecFilterModelView;
import norbevel.novi.sportsbook.ui.views.VelbetecUpcomingFiltersView;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentDailyCouponPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final VelbetecUpcomingFiltersView dailyCouponFilters;

  @NonNull
  public final VelbetecFilterModelView filterTabs;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final NoviRecyclerView recyclerView;

  /**
   * Private so that only bind, after all four lookups succeed, can create an instance.
   */
  private FragmentDailyCouponPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull VelbetecUpcomingFiltersView dailyCouponFilters,
      @NonNull VelbetecFilterModelView filterTabs, @NonNull AppBarLayout idAppbar,
      @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.dailyCouponFilters = dailyCouponFilters;
    this.filterTabs = filterTabs;
    this.idAppbar = idAppbar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDailyCouponPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDailyCouponPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; a non-null parent only supplies layout params, and
    // attachToParent decides the adding below.
    View root = inflater.inflate(R.layout.fragment_daily_coupon_page, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDailyCouponPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each missing view breaks out of this block with id still set to it, so the throw below names
    // that view. Example: if daily_coupon_filters and filter_tabs exist but id_appbar does not,
    // the message names id_appbar and recyclerView is never looked up.
    missingId: {
      id = R.id.daily_coupon_filters;
      VelbetecUpcomingFiltersView dailyCouponFilters = ViewBindings.findChildViewById(rootView, id);
      if (dailyCouponFilters == null) {
        break missingId;
      }

      id = R.id.filter_tabs;
      VelbetecFilterModelView filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = R.id.id_appbar;
      AppBarLayout idAppbar = ViewBindings.findChildViewById(rootView, id);
      if (idAppbar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new FragmentDailyCouponPageBinding((CoordinatorLayout) rootView, dailyCouponFilters,
          filterTabs, idAppbar, recyclerView);
    }
    // Converts the failing numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
