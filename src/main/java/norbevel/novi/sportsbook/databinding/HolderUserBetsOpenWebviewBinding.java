/*
 * Binds the holder_user_bets_open_webview layout, exposing a loadingView View, a
 * TwoFingerScrollOverlayView and an InsideScrollWebView, both custom classes from the app's
 * ui.views package. inflate always leads to bind, which fetches the three children by id and
 * builds the binding. All three fields are therefore non-null for the object's lifetime.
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
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView;
import norbevel.novi.sportsbook.ui.views.TwoFingerScrollOverlayView;

public final class HolderUserBetsOpenWebviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  @NonNull
  public final InsideScrollWebView webOpenBetsDef;

  private HolderUserBetsOpenWebviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View loadingView, @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay,
      @NonNull InsideScrollWebView webOpenBetsDef) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
    this.webOpenBetsDef = webOpenBetsDef;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_user_bets_open_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenWebviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.twoFingerScrollOverlay;
      // The custom view types are resolved by the same generic lookup. The view with this id must
      // be of this class or a subclass, or the assignment throws ClassCastException.
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      id = R.id.webOpenBetsDef;
      InsideScrollWebView webOpenBetsDef = ViewBindings.findChildViewById(rootView, id);
      if (webOpenBetsDef == null) {
        break missingId;
      }

      // The fields are final and set once here, so the binding always refers to the views found at
      // bind time; a newly inflated layout needs a new binding.
      return new HolderUserBetsOpenWebviewBinding((ConstraintLayout) rootView, loadingView,
          twoFingerScrollOverlay, webOpenBetsDef);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
