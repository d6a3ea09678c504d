/*
 * Binds the limits spinner layout: a Spinner and an ImageView inside a RelativeLayout root. The
 * root is also exposed as spinnerDocumentType. inflate builds the tree and calls bind, and
 * LimitViewBinding.bind also calls bind directly on an included view. bind resolves the two
 * children, throws a NullPointerException naming the first missing id, and otherwise returns the
 * holder.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class NoviLimitsSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner dataSpinner;

  /**
   * This is the same RelativeLayout instance as rootView, taken from the root in bind rather than
   * looked up.
   */
  @NonNull
  public final RelativeLayout spinnerDocumentType;

  @NonNull
  public final ImageView spinnerImage;

  private NoviLimitsSpinnerBinding(@NonNull RelativeLayout rootView,
      @NonNull Spinner dataSpinner, @NonNull RelativeLayout spinnerDocumentType,
      @NonNull ImageView spinnerImage) {
    this.rootView = rootView;
    this.dataSpinner = dataSpinner;
    this.spinnerDocumentType = spinnerDocumentType;
    this.spinnerImage = spinnerImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviLimitsSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviLimitsSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so bind receives this layout's
    // root. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.novi_limits_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviLimitsSpinnerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing dataSpinner ends the block right away with id set to R.id.dataSpinner, before
      // spinnerImage is searched.
      id = R.id.dataSpinner;
      Spinner dataSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dataSpinner == null) {
        break missingId;
      }

      // findChildViewById does not match the view it starts from, so the root is cast directly.
      // This cast throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout spinnerDocumentType = (RelativeLayout) rootView;

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      return new NoviLimitsSpinnerBinding((RelativeLayout) rootView, dataSpinner,
          spinnerDocumentType, spinnerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
