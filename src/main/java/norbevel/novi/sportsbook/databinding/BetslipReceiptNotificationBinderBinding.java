/*
 * Wraps a receipt layout holding a notification switch with a title and a subtitle. inflate
 * creates the ConstraintLayout tree and passes its root to bind, which requires the switch,
 * subtitle and title children and packages them with the root. Every field of a returned instance
 * is non-null, since bind throws before construction if any lookup fails.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipReceiptNotificationBinderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwitchCompat notificationSwitch;

  @NonNull
  public final TextView subTitle;

  @NonNull
  public final TextView title;

  private BetslipReceiptNotificationBinderBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat notificationSwitch, @NonNull TextView subTitle,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.notificationSwitch = notificationSwitch;
    this.subTitle = subTitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReceiptNotificationBinderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReceiptNotificationBinderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the layout's own root, not parent; parent only supplies layout params unless
    // attachToParent adds the view explicitly.
    View root = inflater.inflate(R.layout.betslip_receipt_notification_binder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptNotificationBinderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.notificationSwitch;
      SwitchCompat notificationSwitch = ViewBindings.findChildViewById(rootView, id);
      if (notificationSwitch == null) {
        break missingId;
      }

      id = R.id.subTitle;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The title id is taken from the coil.svg R class rather than the app's own R, so this
      // lookup uses whatever value that class holds for title.
      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new BetslipReceiptNotificationBinderBinding((ConstraintLayout) rootView,
          notificationSwitch, subTitle, title);
    }
    // Reached only through a break; id then names the first child not found, in the order switch,
    // subtitle, title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
