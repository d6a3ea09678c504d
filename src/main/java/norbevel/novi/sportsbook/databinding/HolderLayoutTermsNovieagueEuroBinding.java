/*
 * Binds the holder_layout_terms_novieague_euro layout, whose root is a ConstraintLayout, to three
 * typed child references: a LinearLayout, a WebView and a TextView. inflate builds the tree and
 * calls bind. bind returns a holder only when all three ids are found, and otherwise throws
 * NullPointerException naming the first missing one, checked in the order howItWorksLayout,
 * termsWebView, titleHistory.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderLayoutTermsNovieagueEuroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout howItWorksLayout;

  @NonNull
  public final WebView termsWebView;

  @NonNull
  public final TextView titleHistory;

  private HolderLayoutTermsNovieagueEuroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout howItWorksLayout, @NonNull WebView termsWebView,
      @NonNull TextView titleHistory) {
    this.rootView = rootView;
    this.howItWorksLayout = howItWorksLayout;
    this.termsWebView = termsWebView;
    this.titleHistory = titleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLayoutTermsNovieagueEuroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLayoutTermsNovieagueEuroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only, and any attaching is done separately below. This
    // keeps the returned view the layout root that bind expects, and a null parent with
    // attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.holder_layout_terms_novieague_euro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLayoutTermsNovieagueEuroBinding bind(@NonNull View rootView) {
    // Generated view binding code: each required child is looked up in turn.
    int id;
    missingId: {
      id = R.id.howItWorksLayout;
      LinearLayout howItWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksLayout == null) {
        break missingId;
      }

      // termsWebView is bound like any other view. The holder applies no WebView settings and
      // loads no content, so both are left to the caller.
      id = R.id.termsWebView;
      WebView termsWebView = ViewBindings.findChildViewById(rootView, id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.titleHistory;
      TextView titleHistory = ViewBindings.findChildViewById(rootView, id);
      if (titleHistory == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a ConstraintLayout, even after
      // all three lookups have succeeded.
      return new HolderLayoutTermsNovieagueEuroBinding((ConstraintLayout) rootView,
          howItWorksLayout, termsWebView, titleHistory);
    }
    // This point is reached only after a break, when id still holds the resource id of the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
