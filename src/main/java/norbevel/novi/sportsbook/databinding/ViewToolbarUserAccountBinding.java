/*
 * Binds a FrameLayout-rooted toolbar layout that holds two images, userMenuKyc and
 * userNotificationBullet. inflate builds the tree and calls bind, which looks them up in that
 * order, throws naming the first missing id, and otherwise builds a binding whose fields never
 * change.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * A binding for the view_toolbar_user_account layout resource, providing a convenient
 * way to interact with the views in the layout.
 */
public final class ViewToolbarUserAccountBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView userMenuKyc;

  @NonNull
  public final ImageView userNotificationBullet;

  private ViewToolbarUserAccountBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView userMenuKyc, @NonNull ImageView userNotificationBullet) {
    this.rootView = rootView;
    this.userMenuKyc = userMenuKyc;
    this.userNotificationBullet = userNotificationBullet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToolbarUserAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToolbarUserAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the root is returned unattached; addView attaches it
    // when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toolbar_user_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToolbarUserAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The layout ids are user_menu_kyc and user_notification_bullet; each is stored in id before
      // its lookup, so a break reports it.
      id = R.id.user_menu_kyc;
      ImageView userMenuKyc = ViewBindings.findChildViewById(rootView, id);
      if (userMenuKyc == null) {
        break missingId;
      }

      id = R.id.user_notification_bullet;
      ImageView userNotificationBullet = ViewBindings.findChildViewById(rootView, id);
      if (userNotificationBullet == null) {
        break missingId;
      }

      // Reached only when both images were found.
      return new ViewToolbarUserAccountBinding((FrameLayout) rootView, userMenuKyc,
          userNotificationBullet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
