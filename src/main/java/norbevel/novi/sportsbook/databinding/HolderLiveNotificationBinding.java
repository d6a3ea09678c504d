/*
 * Gives typed access to the holder_live_notification layout: a caption TextView, a SwitchCompat
 * and an ImageView under a ConstraintLayout root. inflate builds the tree and calls bind, which
 * looks up the three children in order and fails on the first absent one. Callers set the caption
 * and react to the switch through the public fields.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLiveNotificationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView liveNotificationCaption;

  /**
   * Typed as SwitchCompat, so the layout must use that class or a subclass under
   * liveNotificationSwitch.
   */
  @NonNull
  public final SwitchCompat liveNotificationSwitch;

  /**
   * The type is ImageView, so code using this field can only call ImageView methods on it.
   */
  @NonNull
  public final ImageView parentViewContainer;

  /**
   * Parameter order is caption, switch, image, matching the order of the lookups in bind.
   */
  private HolderLiveNotificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView liveNotificationCaption, @NonNull SwitchCompat liveNotificationSwitch,
      @NonNull ImageView parentViewContainer) {
    this.rootView = rootView;
    this.liveNotificationCaption = liveNotificationCaption;
    this.liveNotificationSwitch = liveNotificationSwitch;
    this.parentViewContainer = parentViewContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_live_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveNotificationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both the caption and the switch are missing, the error names liveNotificationCaption,
      // because it is looked up first.
      id = R.id.liveNotificationCaption;
      TextView liveNotificationCaption = ViewBindings.findChildViewById(rootView, id);
      if (liveNotificationCaption == null) {
        break missingId;
      }

      id = R.id.liveNotificationSwitch;
      // The generic lookup casts to SwitchCompat, so a different widget under this id throws
      // ClassCastException.
      SwitchCompat liveNotificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (liveNotificationSwitch == null) {
        break missingId;
      }

      id = R.id.parentViewContainer;
      ImageView parentViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (parentViewContainer == null) {
        break missingId;
      }

      // Built only after all three lookups succeed; the cast needs a ConstraintLayout root.
      return new HolderLiveNotificationBinding((ConstraintLayout) rootView, liveNotificationCaption,
          liveNotificationSwitch, parentViewContainer);
    }
    // The message comes from the id left by the step that broke out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
