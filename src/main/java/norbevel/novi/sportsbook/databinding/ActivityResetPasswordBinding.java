/*
 * Gives typed access to the activity_reset_password layout, a ConstraintLayout root whose one
 * bound child is a toolbar. inflate creates the layout and passes it to bind, which wraps that
 * child in a ViewCommonToolbarBinding or throws naming its ID when it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityResetPasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same toolbar binding type the other screens here use, but found under the ID resetToolbar,
   * so it is not named commonToolbar.
   */
  @NonNull
  public final ViewCommonToolbarBinding resetToolbar;

  private ActivityResetPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewCommonToolbarBinding resetToolbar) {
    this.rootView = rootView;
    this.resetToolbar = resetToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params, since the view is inflated with attachToRoot
    // false.
    View root = inflater.inflate(R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetPasswordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.resetToolbar;
      View resetToolbar = ViewBindings.findChildViewById(rootView, id);
      if (resetToolbar == null) {
        break missingId;
      }
      ViewCommonToolbarBinding binding_resetToolbar = ViewCommonToolbarBinding.bind(resetToolbar);

      // The root is cast to ConstraintLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new ActivityResetPasswordBinding((ConstraintLayout) rootView, binding_resetToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
