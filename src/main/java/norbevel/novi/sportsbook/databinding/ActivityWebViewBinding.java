/*
 * Inflates or wraps the activity_web_view layout and exposes its drawer root, app bar, top-up
 * container, custom-header web view and view flipper as typed final fields. Both inflate overloads
 * end in bind. bind looks up each required child by ID and builds the holder only when every one
 * is found; otherwise it throws with the resource name of the missing ID. The root itself also
 * serves as the drawerLayout field, so rootView and drawerLayout always point to the same
 * DrawerLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader;

import com.google.android.material.appbar.AppBarLayout;

public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * This is the same object as rootView: bind casts the root instead of searching for a child, so
   * no separate drawer view exists.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout topUpVIewCnt;

  @NonNull
  public final WebViewWithCustomHeader webview;

  @NonNull
  public final ViewFlipper webviewFlipper;

  private ActivityWebViewBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull DrawerLayout drawerLayout, @NonNull LinearLayout topUpVIewCnt,
      @NonNull WebViewWithCustomHeader webview, @NonNull ViewFlipper webviewFlipper) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.drawerLayout = drawerLayout;
    this.topUpVIewCnt = topUpVIewCnt;
    this.webview = webview;
    this.webviewFlipper = webviewFlipper;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, even when the caller wants attachment, so the
    // parent only supplies layout params. The view is then added by hand below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it names the view that was not found. For
    // example, a missing webview gives "Missing required view with ID: <package>:id/webview".
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root is cast without any lookup. A root that is not a DrawerLayout fails here with
      // ClassCastException, and only after appBarLayout has already been found.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.topUpVIewCnt;
      LinearLayout topUpVIewCnt = ViewBindings.findChildViewById(rootView, id);
      if (topUpVIewCnt == null) {
        break missingId;
      }

      id = R.id.webview;
      WebViewWithCustomHeader webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.webview_flipper;
      ViewFlipper webviewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (webviewFlipper == null) {
        break missingId;
      }

      return new ActivityWebViewBinding((DrawerLayout) rootView, appBarLayout, drawerLayout,
          topUpVIewCnt, webview, webviewFlipper);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
