/*
 * Binds fragment_deposit_web_view, a FrameLayout holding a single WebViewWithCustomHeader. bind
 * either returns the binding with that view set or throws NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader;

public final class FragmentDepositWebViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebViewWithCustomHeader webviewDeposit;

  private FragmentDepositWebViewBinding(@NonNull FrameLayout rootView,
      @NonNull WebViewWithCustomHeader webviewDeposit) {
    this.rootView = rootView;
    this.webviewDeposit = webviewDeposit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches through the inflater; the root is added to parent below only when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_deposit_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositWebViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // With one lookup, the break is taken only when webviewDeposit is absent, so that is the only
    // id the throw can name.
    missingId: {
      id = R.id.webviewDeposit;
      WebViewWithCustomHeader webviewDeposit = ViewBindings.findChildViewById(rootView, id);
      if (webviewDeposit == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentDepositWebViewBinding((FrameLayout) rootView, webviewDeposit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
