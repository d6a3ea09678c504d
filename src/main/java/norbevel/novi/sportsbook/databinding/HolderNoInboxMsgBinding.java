/*
 * Binds the holder_no_inbox_msg layout, a ConstraintLayout showing a text view and an icon for an
 * empty inbox. inflate creates the layout and passes its root to bind. bind requires both children
 * to be present and builds the instance, or throws naming the missing one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderNoInboxMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView hasNoMessages;

  @NonNull
  public final ImageView noMsgIcon;

  private HolderNoInboxMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView hasNoMessages, @NonNull ImageView noMsgIcon) {
    this.rootView = rootView;
    this.hasNoMessages = hasNoMessages;
    this.noMsgIcon = noMsgIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderNoInboxMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderNoInboxMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches it only when asked, and a null parent with
    // attachToParent true fails there.
    View root = inflater.inflate(R.layout.holder_no_inbox_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderNoInboxMsgBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run hasNoMessages first, then no_msg_icon; if both are missing, only hasNoMessages
    // is reported, because the first break leaves the block.
    missingId: {
      id = R.id.hasNoMessages;
      TextView hasNoMessages = ViewBindings.findChildViewById(rootView, id);
      if (hasNoMessages == null) {
        break missingId;
      }

      id = R.id.no_msg_icon;
      ImageView noMsgIcon = ViewBindings.findChildViewById(rootView, id);
      if (noMsgIcon == null) {
        break missingId;
      }

      // The ConstraintLayout cast throws ClassCastException if the layout root is another type.
      return new HolderNoInboxMsgBinding((ConstraintLayout) rootView, hasNoMessages, noMsgIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
