/*
 * Binds the novi_spinner layout to typed references for its spinner and image, with the root
 * RelativeLayout also serving as the spinnerDocumentType field. Both inflate overloads pass the
 * new view to bind, which looks up each required child and throws if one is missing.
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

public final class NoviSpinnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Spinner dataSpinner;

  @NonNull
  public final RelativeLayout spinnerDocumentType;

  @NonNull
  public final ImageView spinnerImage;

  private NoviSpinnerBinding(@NonNull RelativeLayout rootView, @NonNull Spinner dataSpinner,
      @NonNull RelativeLayout spinnerDocumentType, @NonNull ImageView spinnerImage) {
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
  public static NoviSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novi_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviSpinnerBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported below.
    int id;
    missingId: {
      id = R.id.dataSpinner;
      Spinner dataSpinner = ViewBindings.findChildViewById(rootView, id);
      if (dataSpinner == null) {
        break missingId;
      }

      // No lookup happens here, because the root itself is the spinnerDocumentType view. This
      // field and getRoot return the same object. The cast runs before spinnerImage is checked, so
      // a root that is not a RelativeLayout throws ClassCastException even when spinnerImage is
      // missing.
      RelativeLayout spinnerDocumentType = (RelativeLayout) rootView;

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
        break missingId;
      }

      return new NoviSpinnerBinding((RelativeLayout) rootView, dataSpinner, spinnerDocumentType,
          spinnerImage);
    }
    // The id variable holds whichever lookup failed. It can only be dataSpinner or spinnerImage,
    // since spinnerDocumentType is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
