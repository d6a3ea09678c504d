/*
 * Binds the limit notification popup layout: an arrow image, a divider, an info image and an info
 * text inside a ConstraintLayout root. inflate builds the tree and passes its root to bind. bind
 * resolves each id in turn, throws a NullPointerException naming the first absent view, and
 * otherwise returns the holder.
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

public final class LimitNotificationPopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * This is typed only as View, so any view class placed at this id is accepted without a cast
   * failure.
   */
  @NonNull
  public final View divider4;

  @NonNull
  public final ImageView limitInfoImg;

  @NonNull
  public final TextView limitInfoTxt;

  private LimitNotificationPopBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrow, @NonNull View divider4, @NonNull ImageView limitInfoImg,
      @NonNull TextView limitInfoTxt) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.divider4 = divider4;
    this.limitInfoImg = limitInfoImg;
    this.limitInfoTxt = limitInfoTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitNotificationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitNotificationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that bind receives the popup's own root. If
    // attachToParent is true, parent must then be non-null for addView.
    View root = inflater.inflate(R.layout.limit_notification_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitNotificationPopBinding bind(@NonNull View rootView) {
    int id;
    // Before each lookup, id is updated to that view's id. A break therefore leaves id on the
    // first missing view; for example, a missing divider4 reports R.id.divider4 even though arrow
    // was found.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.limitInfoImg;
      ImageView limitInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (limitInfoImg == null) {
        break missingId;
      }

      id = R.id.limitInfoTxt;
      TextView limitInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitInfoTxt == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's root is of
      // another type.
      return new LimitNotificationPopBinding((ConstraintLayout) rootView, arrow, divider4,
          limitInfoImg, limitInfoTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
