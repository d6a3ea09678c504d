/*
 * Holds typed references to the views of the fragment_pre_live_page layout, whose root is a
 * CoordinatorLayout. The inflate overloads inflate that layout and hand its root to bind, and
 * callers may also call bind directly on a root that is already inflated. bind looks up eight
 * descendant views by id in a fixed order and builds an instance only when every one is found.
 * Otherwise it throws with the resource name of the first id that failed. Every field is final, so
 * one binding stays tied to the single view tree it was built from.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.NoviVirtualSportsView;
import norbevel.novi.sportsbook.ui.views.VelbetecFilterModelView;
import norbevel.novi.sportsbook.ui.views.fab.CouponFab;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreLivePageBinding implements ViewBinding {
  /**
   * This is the object getRoot returns; bind casts the view it receives to CoordinatorLayout, so
   * that view must have this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CouponFab couponFab;

  @NonNull
  public final VelbetecFilterModelView filterTabs;

  @NonNull
  public final AppBarLayout idAppbar;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final NoviVirtualSportsView noviVirtualSportsView;

  @NonNull
  public final SwipeRefreshLayout preliveSwipeRefresh;

  @NonNull
  public final NoviRecyclerView recyclerBanners;

  /**
   * This is a separate view from recyclerBanners even though both are NoviRecyclerView; each one
   * is found under its own id.
   */
  @NonNull
  public final NoviRecyclerView recyclerView;

  /**
   * The constructor is private, so instances come only from bind, which has already confirmed that
   * every argument is non-null.
   */
  private FragmentPreLivePageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CouponFab couponFab, @NonNull VelbetecFilterModelView filterTabs,
      @NonNull AppBarLayout idAppbar, @NonNull LinearLayout linearLayout3,
      @NonNull NoviVirtualSportsView noviVirtualSportsView,
      @NonNull SwipeRefreshLayout preliveSwipeRefresh, @NonNull NoviRecyclerView recyclerBanners,
      @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.couponFab = couponFab;
    this.filterTabs = filterTabs;
    this.idAppbar = idAppbar;
    this.linearLayout3 = linearLayout3;
    this.noviVirtualSportsView = noviVirtualSportsView;
    this.preliveSwipeRefresh = preliveSwipeRefresh;
    this.recyclerBanners = recyclerBanners;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreLivePageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreLivePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent still supplies the root's layout
    // params, and attaching is done by hand below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_pre_live_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreLivePageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order shown, so when several views are missing only the earliest is
    // reported. For example, if both preliveSwipeRefresh and recyclerView are absent, id still
    // holds R.id.preliveSwipeRefresh at the break.
    missingId: {
      id = R.id.couponFab;
      CouponFab couponFab = ViewBindings.findChildViewById(rootView, id);
      if (couponFab == null) {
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

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.noviVirtualSportsView;
      NoviVirtualSportsView noviVirtualSportsView = ViewBindings.findChildViewById(rootView, id);
      if (noviVirtualSportsView == null) {
        break missingId;
      }

      id = R.id.preliveSwipeRefresh;
      SwipeRefreshLayout preliveSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (preliveSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerBanners;
      NoviRecyclerView recyclerBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanners == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This is reached only after all eight lookups succeed; the cast throws ClassCastException
      // if the root is not a CoordinatorLayout.
      return new FragmentPreLivePageBinding((CoordinatorLayout) rootView, couponFab, filterTabs,
          idAppbar, linearLayout3, noviVirtualSportsView, preliveSwipeRefresh, recyclerBanners,
          recyclerView);
    }
    // Turns the numeric id into its resource name, whose final part is the id as written in the
    // layout, such as id/couponFab.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
