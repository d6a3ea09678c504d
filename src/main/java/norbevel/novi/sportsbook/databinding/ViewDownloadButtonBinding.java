/*
 * Binds a four-view layout rooted at a FrameLayout: a done image, a progress bar, a CardView and a
 * text. inflate builds it from R.layout.view_download_button, and bind resolves each child by ID,
 * returning a binding only if all four exist.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewDownloadButtonBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final ImageView downloadViewImgDone;

  public final ProgressBar downloadViewPrg;

  /**
   * Despite its name this is a child CardView found by ID, not the binding root; getRoot returns
   * the FrameLayout.
   */
  public final CardView downloadViewRoot;

  public final TextView downloadViewTxt;

  private ViewDownloadButtonBinding(FrameLayout rootView, ImageView downloadViewImgDone,
      ProgressBar downloadViewPrg, CardView downloadViewRoot, TextView downloadViewTxt) {
    this.rootView = rootView;
    this.downloadViewImgDone = downloadViewImgDone;
    this.downloadViewPrg = downloadViewPrg;
    this.downloadViewRoot = downloadViewRoot;
    this.downloadViewTxt = downloadViewTxt;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ViewDownloadButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewDownloadButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching, so the parent only supplies layout params. addView attaches when
    // asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_download_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Stops at the first missing child, and id then holds that child's ID; a layout lacking
   * downloadViewPrg reports R.id.downloadViewPrg.
   */
  public static ViewDownloadButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.downloadViewImgDone;
      ImageView downloadViewImgDone = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewImgDone == null) {
        break missingId;
      }

      id = R.id.downloadViewPrg;
      ProgressBar downloadViewPrg = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewPrg == null) {
        break missingId;
      }

      id = R.id.downloadViewRoot;
      CardView downloadViewRoot = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewRoot == null) {
        break missingId;
      }

      id = R.id.downloadViewTxt;
      TextView downloadViewTxt = ViewBindings.findChildViewById(rootView, id);
      if (downloadViewTxt == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, or it throws ClassCastException.
      return new ViewDownloadButtonBinding((FrameLayout) rootView, downloadViewImgDone,
          downloadViewPrg, downloadViewRoot, downloadViewTxt);
    }
    // Only runs after a break; converts the ID to a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
