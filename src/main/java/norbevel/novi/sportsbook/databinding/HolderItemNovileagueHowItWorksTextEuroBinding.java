/*
 * Wraps the holder_item_novileague_how_it_works_text_euro layout: a ConstraintLayout holding a
 * LinearLayout, a WebView and a title TextView. bind resolves the three children in that order and
 * either builds the binding or throws, naming the first missing child. inflate builds the tree
 * first and then calls bind.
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

public final class HolderItemNovileagueHowItWorksTextEuroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout howItWorksLayout;

  /**
   * Exposed exactly as found; nothing here loads content into the WebView or configures it.
   */
  @NonNull
  public final WebView howItWorksWebview;

  @NonNull
  public final TextView title;

  private HolderItemNovileagueHowItWorksTextEuroBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout howItWorksLayout, @NonNull WebView howItWorksWebview,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.howItWorksLayout = howItWorksLayout;
    this.howItWorksWebview = howItWorksWebview;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderItemNovileagueHowItWorksTextEuroBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderItemNovileagueHowItWorksTextEuroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, so root is the inflated ConstraintLayout. With
    // attachToParent true it is added below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_item_novileague_how_it_works_text_euro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderItemNovileagueHowItWorksTextEuroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // A missing view breaks past the return to the throw, with id naming that view. For example,
    // if the WebView is absent, id holds howItWorksWebview and title is never searched.
    missingId: {
      id = R.id.howItWorksLayout;
      LinearLayout howItWorksLayout = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksLayout == null) {
        break missingId;
      }

      id = R.id.howItWorksWebview;
      WebView howItWorksWebview = ViewBindings.findChildViewById(rootView, id);
      if (howItWorksWebview == null) {
        break missingId;
      }

      // The title id constant is read from the coil.svg R class rather than this app's R.
      id = coil.svg.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new HolderItemNovileagueHowItWorksTextEuroBinding((ConstraintLayout) rootView,
          howItWorksLayout, howItWorksWebview, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
