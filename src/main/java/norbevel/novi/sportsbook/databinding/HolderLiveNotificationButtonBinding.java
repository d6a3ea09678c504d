/*
 * Gives typed access to the holder_live_notification_button layout: a ConstraintLayout root with
 * one caption TextView. It shares the liveNotificationCaption id with the holder_live_notification
 * binding but has no switch or image. inflate builds the tree and calls bind, which checks the
 * single child.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLiveNotificationButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveNotificationCaption;

  private HolderLiveNotificationButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveNotificationCaption) {
    this.rootView = rootView;
    this.liveNotificationCaption = liveNotificationCaption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveNotificationButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveNotificationButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params; attaching happens only through addView
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.holder_live_notification_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveNotificationButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a failure always reports liveNotificationCaption.
      id = R.id.liveNotificationCaption;
      TextView liveNotificationCaption = ViewBindings.findChildViewById(rootView, id);
      if (liveNotificationCaption == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; otherwise a ClassCastException is
      // thrown.
      return new HolderLiveNotificationButtonBinding((ConstraintLayout) rootView,
          liveNotificationCaption);
    }
    // getResourceName needs an id that exists in the resources; here the id comes from R, so its
    // name is always found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
