/*
 * Gives typed access to the views of the activity_casino layout, so callers read fields instead of
 * repeating ID lookups. Both inflate overloads inflate that layout and pass its root to bind,
 * which can also be called directly on a root inflated elsewhere. bind finds each required child
 * by ID in a fixed order, wraps the included toolbar in its own ViewCommonToolbarBinding, and
 * builds the instance only when every view is found; otherwise it throws naming the first missing
 * ID. The root must be a DrawerLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public final class ActivityCasinoBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationCasino;

  @NonNull
  public final LinearLayout bottomNavigationCasinoContainer;

  @NonNull
  public final FrameLayout casinoBackToHome;

  @NonNull
  public final InsideScrollWebView casinoWebView;

  /**
   * A nested binding, not a View: the toolbar's own views are reached through its fields, and its
   * root through its getRoot.
   */
  @NonNull
  public final ViewCommonToolbarBinding commonToolbar;

  /**
   * The same object as rootView; bind casts the root instead of searching for a child, so no
   * lookup for this field can fail.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RelativeLayout loadingView;

  @NonNull
  public final ProgressBar splashProgressbarLoading;

  private ActivityCasinoBinding(@NonNull DrawerLayout rootView,
      @NonNull BottomNavigationView bottomNavigationCasino,
      @NonNull LinearLayout bottomNavigationCasinoContainer,
      @NonNull FrameLayout casinoBackToHome, @NonNull InsideScrollWebView casinoWebView,
      @NonNull ViewCommonToolbarBinding commonToolbar, @NonNull DrawerLayout drawerLayout,
      @NonNull RelativeLayout loadingView, @NonNull ProgressBar splashProgressbarLoading) {
    this.rootView = rootView;
    this.bottomNavigationCasino = bottomNavigationCasino;
    this.bottomNavigationCasinoContainer = bottomNavigationCasinoContainer;
    this.casinoBackToHome = casinoBackToHome;
    this.casinoWebView = casinoWebView;
    this.commonToolbar = commonToolbar;
    this.drawerLayout = drawerLayout;
    this.loadingView = loadingView;
    this.splashProgressbarLoading = splashProgressbarLoading;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCasinoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCasinoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so parent only supplies layout params here;
    // attachToParent true requires a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_casino, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCasinoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the missing view's ID;
    // checks run in this order, so if both casinoWebView and loadingView are absent only
    // casinoWebView is reported.
    missingId: {
      id = R.id.bottomNavigationCasino;
      BottomNavigationView bottomNavigationCasino = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCasino == null) {
        break missingId;
      }

      id = R.id.bottomNavigationCasinoContainer;
      LinearLayout bottomNavigationCasinoContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationCasinoContainer == null) {
        break missingId;
      }

      id = R.id.casinoBackToHome;
      FrameLayout casinoBackToHome = ViewBindings.findChildViewById(rootView, id);
      if (casinoBackToHome == null) {
        break missingId;
      }

      id = R.id.casinoWebView;
      InsideScrollWebView casinoWebView = ViewBindings.findChildViewById(rootView, id);
      if (casinoWebView == null) {
        break missingId;
      }

      id = R.id.commonToolbar;
      View commonToolbar = ViewBindings.findChildViewById(rootView, id);
      if (commonToolbar == null) {
        break missingId;
      }
      // Binding the toolbar may itself throw if the included layout lacks one of its own required
      // views.
      ViewCommonToolbarBinding binding_commonToolbar = ViewCommonToolbarBinding.bind(commonToolbar);

      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.loadingView;
      RelativeLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      // The resource ID splash_progressbar_loading maps to the field splashProgressbarLoading, but
      // a failure message shows the resource name.
      id = R.id.splash_progressbar_loading;
      ProgressBar splashProgressbarLoading = ViewBindings.findChildViewById(rootView, id);
      if (splashProgressbarLoading == null) {
        break missingId;
      }

      return new ActivityCasinoBinding((DrawerLayout) rootView, bottomNavigationCasino,
          bottomNavigationCasinoContainer, casinoBackToHome, casinoWebView, binding_commonToolbar,
          drawerLayout, loadingView, splashProgressbarLoading);
    }
    // getResourceName turns the numeric ID into the full name, of the form package:id/entry, used
    // in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
