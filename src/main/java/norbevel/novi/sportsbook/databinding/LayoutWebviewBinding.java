/*
 * Gives typed access to the live-event web view layout: a FrameLayout root containing an image
 * button, an InsideScrollWebView, a dismiss text view, and a nested FrameLayout. inflate builds
 * the tree and hands it to bind. bind looks up the four children in a fixed order, reports the
 * first missing one through a NullPointerException, and otherwise builds the holder.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView;

public final class LayoutWebviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageButton liveEventStartPip;

  /**
   * This field is typed as the app's own InsideScrollWebView. If the layout declares another view
   * class at this id, the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final InsideScrollWebView liveEventWebView;

  @NonNull
  public final TextView liveEventWebViewDismissPipTextView;

  /**
   * This FrameLayout is found among the root's descendants, so it is a different view from
   * rootView even though both are FrameLayouts.
   */
  @NonNull
  public final FrameLayout liveEventWebViewParent;

  private LayoutWebviewBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageButton liveEventStartPip,
      @NonNull InsideScrollWebView liveEventWebView,
      @NonNull TextView liveEventWebViewDismissPipTextView,
      @NonNull FrameLayout liveEventWebViewParent) {
    this.rootView = rootView;
    this.liveEventStartPip = liveEventStartPip;
    this.liveEventWebView = liveEventWebView;
    this.liveEventWebViewDismissPipTextView = liveEventWebViewDismissPipTextView;
    this.liveEventWebViewParent = liveEventWebViewParent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout params. Attaching is done by hand so that the inflated
    // root, not the parent, reaches bind; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWebviewBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in field order. The first null found ends the block with id set to that
    // view's id, and no later view is searched.
    missingId: {
      id = R.id.liveEventStartPip;
      AppCompatImageButton liveEventStartPip = ViewBindings.findChildViewById(rootView, id);
      if (liveEventStartPip == null) {
        break missingId;
      }

      id = R.id.liveEventWebView;
      InsideScrollWebView liveEventWebView = ViewBindings.findChildViewById(rootView, id);
      if (liveEventWebView == null) {
        break missingId;
      }

      id = R.id.liveEventWebViewDismissPipTextView;
      TextView liveEventWebViewDismissPipTextView = ViewBindings.findChildViewById(rootView, id);
      if (liveEventWebViewDismissPipTextView == null) {
        break missingId;
      }

      id = R.id.liveEventWebViewParent;
      FrameLayout liveEventWebViewParent = ViewBindings.findChildViewById(rootView, id);
      if (liveEventWebViewParent == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated or supplied root is not a
      // FrameLayout.
      return new LayoutWebviewBinding((FrameLayout) rootView, liveEventStartPip, liveEventWebView,
          liveEventWebViewDismissPipTextView, liveEventWebViewParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
