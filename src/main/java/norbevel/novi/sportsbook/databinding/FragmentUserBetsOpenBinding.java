/*
 * Holds typed references to the two views of the fragment_user_bets_open layout, whose root is a
 * FrameLayout. inflate inflates the layout and hands the root to bind. bind finds the recycler and
 * then the swipe-refresh layout. If either is missing, it throws with that id's resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentUserBetsOpenBinding implements ViewBinding {
  /**
   * bind casts the given view to FrameLayout, so the root must be a FrameLayout or the cast
   * throws.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout userBetsOpenSwipeRefreshLayout;

  /**
   * The constructor is private so that every instance comes from bind with both views already
   * checked as non-null.
   */
  private FragmentUserBetsOpenBinding(@NonNull FrameLayout rootView,
      @NonNull NoviRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout userBetsOpenSwipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.userBetsOpenSwipeRefreshLayout = userBetsOpenSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBetsOpenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBetsOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, parent must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_user_bets_open, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBetsOpenBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The recycler is checked first, so a layout missing both views reports only recyclerView.
    missingId: {
      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userBetsOpenSwipeRefreshLayout;
      SwipeRefreshLayout userBetsOpenSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBetsOpenSwipeRefreshLayout == null) {
        break missingId;
      }

      // Reached only when both lookups returned views.
      return new FragmentUserBetsOpenBinding((FrameLayout) rootView, recyclerView,
          userBetsOpenSwipeRefreshLayout);
    }
    // Gives a resource name ending in the failed id, for example
    // id/userBetsOpenSwipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
