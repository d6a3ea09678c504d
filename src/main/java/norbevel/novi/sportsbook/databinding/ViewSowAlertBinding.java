/*
 * Binds a LinearLayout-rooted alert layout that holds a text view and a close image. inflate
 * builds the tree and passes it to bind, which looks up alertSOWText and then alertSOWTextClose,
 * throws naming the first one that is absent, and otherwise builds an instance whose fields never
 * change.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * A binding for the view_sow_alert layout resource, providing a convenient way to
 * interact with the views in the layout.
 */
public final class ViewSowAlertBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView alertSOWText;

  @NonNull
  public final ImageView alertSOWTextClose;

  private ViewSowAlertBinding(@NonNull LinearLayout rootView, @NonNull TextView alertSOWText,
      @NonNull ImageView alertSOWTextClose) {
    this.rootView = rootView;
    this.alertSOWText = alertSOWText;
    this.alertSOWTextClose = alertSOWTextClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSowAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSowAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by addView, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_sow_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSowAlertBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported when both are absent: alertSOWText is checked
      // first.
      id = R.id.alertSOWText;
      TextView alertSOWText = ViewBindings.findChildViewById(rootView, id);
      if (alertSOWText == null) {
        break missingId;
      }

      id = R.id.alertSOWTextClose;
      ImageView alertSOWTextClose = ViewBindings.findChildViewById(rootView, id);
      if (alertSOWTextClose == null) {
        break missingId;
      }

      return new ViewSowAlertBinding((LinearLayout) rootView, alertSOWText, alertSOWTextClose);
    }
    // Reached only after a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
