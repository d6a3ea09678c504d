/*
 * Holds typed references to the two views of the fragment_user_bets_closed layout, whose root is a
 * FrameLayout. inflate inflates the layout and passes its root to bind. bind looks up the recycler
 * first and then the swipe-refresh layout. It throws with the missing id's resource name when
 * either one is absent.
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

public final class FragmentUserBetsClosedBinding implements ViewBinding {
  /**
   * bind casts the view it is given to FrameLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout userBetsClosedSwipeRefreshLayout;

  /**
   * The constructor is private so that instances come only from bind after both lookups succeed.
   */
  private FragmentUserBetsClosedBinding(@NonNull FrameLayout rootView,
      @NonNull NoviRecyclerView recyclerView,
      @NonNull SwipeRefreshLayout userBetsClosedSwipeRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.userBetsClosedSwipeRefreshLayout = userBetsClosedSwipeRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBetsClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBetsClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_bets_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBetsClosedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Because recyclerView is checked first, a layout missing both views reports only
    // recyclerView.
    missingId: {
      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.userBetsClosedSwipeRefreshLayout;
      SwipeRefreshLayout userBetsClosedSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBetsClosedSwipeRefreshLayout == null) {
        break missingId;
      }

      // Both views were found by this point, so the @NonNull fields hold real views.
      return new FragmentUserBetsClosedBinding((FrameLayout) rootView, recyclerView,
          userBetsClosedSwipeRefreshLayout);
    }
    // The resource name ends in the id as declared in the layout, such as
    // id/userBetsClosedSwipeRefreshLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
