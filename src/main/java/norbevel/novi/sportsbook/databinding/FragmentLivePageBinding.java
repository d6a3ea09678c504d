/*
 * Wraps the live page layout so callers reach the filter tabs, the swipe-refresh container, the
 * banner list and the main list through typed fields instead of repeated lookups. Both inflate
 * overloads end in bind, and bind can also take a root inflated elsewhere. bind resolves the four
 * children in a fixed order and builds an instance only when every one is found. The fields are
 * final, so an instance keeps the views that existed at bind time.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;
import norbevel.novi.sportsbook.ui.views.VelbetecFilterModelView;

public final class FragmentLivePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelbetecFilterModelView filterTabs;

  @NonNull
  public final SwipeRefreshLayout liveSwipeRefresh;

  @NonNull
  public final RecyclerView recyclerBanners;

  @NonNull
  public final NoviRecyclerView recyclerView;

  private FragmentLivePageBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelbetecFilterModelView filterTabs, @NonNull SwipeRefreshLayout liveSwipeRefresh,
      @NonNull RecyclerView recyclerBanners, @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.filterTabs = filterTabs;
    this.liveSwipeRefresh = liveSwipeRefresh;
    this.recyclerBanners = recyclerBanners;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind cast to ConstraintLayout; this is the view to hand to a fragment
    // or container.
    return rootView;
  }

  @NonNull
  public static FragmentLivePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLivePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the parent only supplies layout parameters.
    // Attaching is done by addView, so bind always gets the layout's own root and not the parent,
    // which the inflater would return if asked to attach.
    View root = inflater.inflate(R.layout.fragment_live_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLivePageBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a break leaves the labelled block it still names the
    // first child not found. Children after that one are never searched.
    missingId: {
      id = R.id.filterTabs;
      VelbetecFilterModelView filterTabs = ViewBindings.findChildViewById(rootView, id);
      if (filterTabs == null) {
        break missingId;
      }

      id = R.id.liveSwipeRefresh;
      SwipeRefreshLayout liveSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (liveSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerBanners;
      RecyclerView recyclerBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerBanners == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails here with
      // ClassCastException instead of reaching the missing-id message.
      return new FragmentLivePageBinding((ConstraintLayout) rootView, filterTabs, liveSwipeRefresh,
          recyclerBanners, recyclerView);
    }
    // Example: if liveSwipeRefresh is absent, id still holds R.id.liveSwipeRefresh, and the
    // message ends with its full resource name in the form package:id/liveSwipeRefresh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
