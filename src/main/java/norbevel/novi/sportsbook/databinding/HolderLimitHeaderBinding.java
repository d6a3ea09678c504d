/*
 * Binds the holder_limit_header layout, a ConstraintLayout root holding an ImageView and a
 * LinearLayout, to typed fields. inflate creates the view tree and passes it to bind. bind checks
 * closeIcon first and xIcon second, and throws NullPointerException naming the first id it cannot
 * find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLimitHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The type is LinearLayout, so only container and generic View methods are available on it,
   * unlike the ImageView in closeIcon.
   */
  @NonNull
  public final LinearLayout xIcon;

  private HolderLimitHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIcon, @NonNull LinearLayout xIcon) {
    this.rootView = rootView;
    this.closeIcon = closeIcon;
    this.xIcon = xIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLimitHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLimitHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. The view is attached afterwards when requested,
    // and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.holder_limit_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLimitHeaderBinding bind(@NonNull View rootView) {
    // Generated view binding code: each required child is looked up in turn.
    int id;
    missingId: {
      id = R.id.closeIcon;
      ImageView closeIcon = ViewBindings.findChildViewById(rootView, id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.xIcon;
      LinearLayout xIcon = ViewBindings.findChildViewById(rootView, id);
      if (xIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, after both
      // lookups have already succeeded.
      return new HolderLimitHeaderBinding((ConstraintLayout) rootView, closeIcon, xIcon);
    }
    // id still holds whichever of the two ids failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
