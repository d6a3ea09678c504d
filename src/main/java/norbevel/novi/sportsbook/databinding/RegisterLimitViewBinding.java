/*
 * Binds register_limit_view, a ConstraintLayout holding a label, a text input layout with its edit
 * text, an error text, a guideline and an included spinner. bind resolves the six children in a
 * fixed order, stops at the first absent one with a NullPointerException naming it, and wraps the
 * included spinner's root in a NoviSpinnerBinding. Both inflate methods end in bind, so every
 * route applies the same checks.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Fields are final and set once by bind, so one instance always refers to the same inflated views.
 */
public final class RegisterLimitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editext;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final Guideline limitGuidline;

  /**
   * Holds the included spinner's binding rather than a view; its root comes from
   * registrationLimitSpinner.getRoot().
   */
  @NonNull
  public final NoviSpinnerBinding registrationLimitSpinner;

  private RegisterLimitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editext, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayout, @NonNull TextView label,
      @NonNull Guideline limitGuidline, @NonNull NoviSpinnerBinding registrationLimitSpinner) {
    this.rootView = rootView;
    this.editext = editext;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
    this.label = label;
    this.limitGuidline = limitGuidline;
    this.registrationLimitSpinner = registrationLimitSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterLimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields LayoutParams that suit the parent while still returning the
    // layout root; attaching afterwards needs a non-null parent.
    View root = inflater.inflate(R.layout.register_limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since the final constructor call casts it; a missing
   * child ends the lookups at once.
   */
  @NonNull
  public static RegisterLimitViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editext;
      TextInputEditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.limitGuidline;
      Guideline limitGuidline = ViewBindings.findChildViewById(rootView, id);
      if (limitGuidline == null) {
        break missingId;
      }

      id = R.id.registrationLimitSpinner;
      // Only checked for presence here; NoviSpinnerBinding.bind resolves the views inside the
      // included layout.
      View registrationLimitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registrationLimitSpinner == null) {
        break missingId;
      }
      NoviSpinnerBinding binding_registrationLimitSpinner = NoviSpinnerBinding.bind(registrationLimitSpinner);

      // Reached only after all six lookups succeed, so no field of the result can be null.
      return new RegisterLimitViewBinding((ConstraintLayout) rootView, editext, errorTextView,
          inputLayout, label, limitGuidline, binding_registrationLimitSpinner);
    }
    // Produces names in package:type/entry form, for example "norbevel.novi.sportsbook:id/label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
