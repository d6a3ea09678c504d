/*
 * Holds the two views of the view_novi_virtual_sports layout under a ConstraintLayout root: a
 * NestedChildWebview and the FrameLayout with id webview_cnt. bind looks them up in that order and
 * throws naming the first one absent. Each inflate overload inflates the layout and delegates to
 * bind.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NestedChildWebview;

public final class ViewNoviVirtualSportsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NestedChildWebview webViewVirtualSports;

  @NonNull
  public final FrameLayout webviewCnt;

  private ViewNoviVirtualSportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull NestedChildWebview webViewVirtualSports, @NonNull FrameLayout webviewCnt) {
    this.rootView = rootView;
    this.webViewVirtualSports = webViewVirtualSports;
    this.webviewCnt = webviewCnt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoviVirtualSportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoviVirtualSportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout's own root. Attaching is left to addView, which throws
    // if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_novi_virtual_sports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoviVirtualSportsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.webViewVirtualSports;
      // The local type NestedChildWebview drives the unchecked cast inside findChildViewById, so a
      // view of another class under this id fails here with ClassCastException.
      NestedChildWebview webViewVirtualSports = ViewBindings.findChildViewById(rootView, id);
      if (webViewVirtualSports == null) {
        break missingId;
      }

      // The field is named webviewCnt but the id looked up is webview_cnt, so a search by one name
      // will not find the other.
      id = R.id.webview_cnt;
      FrameLayout webviewCnt = ViewBindings.findChildViewById(rootView, id);
      if (webviewCnt == null) {
        break missingId;
      }

      return new ViewNoviVirtualSportsBinding((ConstraintLayout) rootView, webViewVirtualSports,
          webviewCnt);
    }
    // The message carries the resource name of whichever of the two ids failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
