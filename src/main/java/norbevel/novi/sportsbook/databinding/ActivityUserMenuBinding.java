/*
 * Binds the activity_user_menu layout: bind finds the toolbar include, the ViewPager2 and the
 * TabLayout under the root, wraps the toolbar in ViewMenuUserToolbarBinding and keeps all three
 * with the root. inflate inflates the layout and passes it to bind, so a binding exists only when
 * every view is present.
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
import androidx.viewpager2.widget.ViewPager2;

import norbevel.novi.sportsbook.R;

import com.google.android.material.tabs.TabLayout;

public final class ActivityUserMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewMenuUserToolbarBinding menuToolbar;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabLayout;

  private ActivityUserMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewMenuUserToolbarBinding menuToolbar, @NonNull ViewPager2 pager,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.menuToolbar = menuToolbar;
    this.pager = pager;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent's layout params apply. It is added afterwards only when
    // attachToParent is set, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so when a view is missing the break leaves id pointing at it for
    // the message below.
    missingId: {
      id = R.id.menuToolbar;
      View menuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (menuToolbar == null) {
        break missingId;
      }
      // The toolbar include is kept as its binding, giving access to its children through
      // menuToolbar.
      ViewMenuUserToolbarBinding binding_menuToolbar = ViewMenuUserToolbarBinding.bind(menuToolbar);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; another root type fails with a ClassCastException.
      return new ActivityUserMenuBinding((ConstraintLayout) rootView, binding_menuToolbar, pager,
          tabLayout);
    }
    // getResourceName gives the readable name of the first missing id for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
