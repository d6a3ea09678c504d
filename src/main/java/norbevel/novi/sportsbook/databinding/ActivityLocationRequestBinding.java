/*
 * Binds the activity_location_request layout and its locationPermissionBtn Button. inflate
 * inflates the layout and defers to bind, which looks the button up under the root and throws if
 * it is missing, so a returned binding always holds both views.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityLocationRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button locationPermissionBtn;

  private ActivityLocationRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button locationPermissionBtn) {
    this.rootView = rootView;
    this.locationPermissionBtn = locationPermissionBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLocationRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocationRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply. It is added to the parent only when
    // attachToParent is set, and that case needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_location_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLocationRequestBinding bind(@NonNull View rootView) {
    // id is set before each lookup so the throw below can name the missing button.
    int id;
    missingId: {
      id = R.id.locationPermissionBtn;
      Button locationPermissionBtn = ViewBindings.findChildViewById(rootView, id);
      if (locationPermissionBtn == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout's root must be one.
      return new ActivityLocationRequestBinding((ConstraintLayout) rootView, locationPermissionBtn);
    }
    // Reached only through the break above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
