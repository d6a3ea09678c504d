/*
 * Binds the spinner_headline layout: inflate creates the tree under an optional parent, and bind
 * resolves four descendant views by id in a fixed order, failing on the first that is absent, then
 * stores them with the ConstraintLayout root as final fields. Callers reach the row through
 * getRoot and the widgets through the public fields.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class SpinnerHeadlineBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final Spinner spinnerInternal;

  @NonNull
  public final TextView spinnerLabel;

  private SpinnerHeadlineBinding(@NonNull ConstraintLayout rootView, @NonNull RelativeLayout spinner,
      @NonNull ImageView spinnerImage, @NonNull Spinner spinnerInternal,
      @NonNull TextView spinnerLabel) {
    this.rootView = rootView;
    this.spinner = spinner;
    this.spinnerImage = spinnerImage;
    this.spinnerInternal = spinnerInternal;
    this.spinnerLabel = spinnerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerHeadlineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerHeadlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; with attachToParent true it must be non-null,
    // since addView is then called on it.
    View root = inflater.inflate(R.layout.spinner_headline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerHeadlineBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its id and leaves the labelled block on failure, so only the first
    // missing view is reported; if both spinnerImage and spinnerLabel are absent, the message
    // names spinnerImage.
    missingId: {
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, R.id.spinner);
      if (spinner == null) {
        id = R.id.spinner;
        break missingId;
      }
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, R.id.spinnerImage);
      if (spinnerImage == null) {
        id = R.id.spinnerImage;
        break missingId;
      }
      Spinner spinnerInternal = ViewBindings.findChildViewById(rootView, R.id.spinnerInternal);
      if (spinnerInternal == null) {
        id = R.id.spinnerInternal;
        break missingId;
      }
      TextView spinnerLabel = ViewBindings.findChildViewById(rootView, R.id.spinnerLabel);
      if (spinnerLabel == null) {
        id = R.id.spinnerLabel;
        break missingId;
      }
      // The cast assumes the layout root is a ConstraintLayout; any other root type fails here
      // with a ClassCastException, after all four lookups have passed.
      return new SpinnerHeadlineBinding((ConstraintLayout) rootView, spinner, spinnerImage,
          spinnerInternal, spinnerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
