/*
 * Gives typed access to the activity_kyc layout, whose DrawerLayout root holds a toolbar that is
 * the only child this binding looks up. inflate creates the layout and hands it to bind; bind
 * wraps the commonToolbar child in a ViewCommonToolbarBinding and throws a NullPointerException
 * naming the ID if it is missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityKycBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  /**
   * Points to the root itself, so it always equals getRoot(); no child with this ID is searched
   * for.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  private ActivityKycBinding(@NonNull DrawerLayout rootView,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull DrawerLayout drawerLayout) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.drawerLayout = drawerLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKycBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_kyc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKycBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      // Casting the root means a layout whose root is not a DrawerLayout fails here with
      // ClassCastException rather than at the missing-ID check.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      return new ActivityKycBinding((DrawerLayout) rootView, binding_commonToolbar, drawerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
