/*
 * Binds a ConstraintLayout-rooted spinner layout with four required children: a RelativeLayout
 * container, an image, the Spinner widget and a label. inflate builds the tree and hands it to
 * bind. bind checks the children in that order and throws naming the first missing id; otherwise
 * it builds a binding whose fields stay fixed.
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

/**
 * A binding for the view_state_spinner layout resource, providing a convenient way
 * to interact with the views in the layout.
 */
public final class ViewStateSpinnerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Named spinner but held as a RelativeLayout; the actual Spinner widget is spinnerInternal.
   */
  @NonNull
  public final RelativeLayout spinner;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final Spinner spinnerInternal;

  @NonNull
  public final TextView spinnerLabel;

  private ViewStateSpinnerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout spinner, @NonNull ImageView spinnerImage,
      @NonNull Spinner spinnerInternal, @NonNull TextView spinnerLabel) {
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
  public static ViewStateSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStateSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent for layout params but does not attach; addView does that below and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.view_state_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStateSpinnerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup; e.g. if only spinnerInternal is missing, the first
      // two lookups pass and the break leaves id equal to R.id.spinnerInternal.
      id = R.id.spinner;
      RelativeLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      id = R.id.spinnerInternal;
      // The result is cast to Spinner, so a view of another type under this id fails here.
      Spinner spinnerInternal = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternal == null) {
        break missingId;
      }

      id = R.id.spinnerLabel;
      TextView spinnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a ConstraintLayout for this
      // cast.
      return new ViewStateSpinnerBinding((ConstraintLayout) rootView, spinner, spinnerImage,
          spinnerInternal, spinnerLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
