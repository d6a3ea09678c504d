/*
 * Holds typed references to the fragment_user_bets_container layout, whose root is a LinearLayout
 * holding a TabLayout and a FrameLayout. inflate inflates the layout and defers to bind. bind
 * resolves the FrameLayout, then the TabLayout, and fails with the first missing id's resource
 * name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.tabs.TabLayout;

public final class FragmentUserBetsContainerBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so the layout root must have that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout userBetsContainer;

  @NonNull
  public final TabLayout userBetsTabLayout;

  /**
   * The constructor is private; only bind creates instances, once both views have been found.
   */
  private FragmentUserBetsContainerBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout userBetsContainer, @NonNull TabLayout userBetsTabLayout) {
    this.rootView = rootView;
    this.userBetsContainer = userBetsContainer;
    this.userBetsTabLayout = userBetsTabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserBetsContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserBetsContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; attaching is done by the explicit
    // addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_bets_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserBetsContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // userBetsContainer is checked before userBetsTabLayout, so if both are missing the message
    // names userBetsContainer.
    missingId: {
      id = R.id.userBetsContainer;
      FrameLayout userBetsContainer = ViewBindings.findChildViewById(rootView, id);
      if (userBetsContainer == null) {
        break missingId;
      }

      id = R.id.userBetsTabLayout;
      TabLayout userBetsTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBetsTabLayout == null) {
        break missingId;
      }

      return new FragmentUserBetsContainerBinding((LinearLayout) rootView, userBetsContainer,
          userBetsTabLayout);
    }
    // Reached only by a break; id still holds the lookup that returned null, such as
    // R.id.userBetsTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
