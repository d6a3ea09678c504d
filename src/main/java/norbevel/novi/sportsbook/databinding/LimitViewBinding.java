/*
 * Binds the limit-entry layout: a text input with its edit text, an error text, a guideline, and
 * an included spinner layout. inflate creates the tree and calls bind. bind looks up each child in
 * order, and for the spinner it passes the found view to NoviLimitsSpinnerBinding.bind, so that
 * binding's own checks run inside this one. Any missing view ends in a NullPointerException that
 * names its id.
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

public final class LimitViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText editext;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final Guideline limitGuidline;

  /**
   * This field is a nested binding, not a view. Its getRoot is the view found at
   * R.id.registrationLimitSpinner.
   */
  @NonNull
  public final NoviLimitsSpinnerBinding registrationLimitSpinner;

  private LimitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText editext, @NonNull TextView errorTextView,
      @NonNull TextInputLayout inputLayout, @NonNull Guideline limitGuidline,
      @NonNull NoviLimitsSpinnerBinding registrationLimitSpinner) {
    this.rootView = rootView;
    this.editext = editext;
    this.errorTextView = errorTextView;
    this.inputLayout = inputLayout;
    this.limitGuidline = limitGuidline;
    this.registrationLimitSpinner = registrationLimitSpinner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is added to the parent only after inflation, so bind gets this layout's root
    // rather than the parent; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimitViewBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order decides which id is reported: the first null found breaks out with id still
    // set to it.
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

      id = R.id.limitGuidline;
      Guideline limitGuidline = ViewBindings.findChildViewById(rootView, id);
      if (limitGuidline == null) {
        break missingId;
      }

      id = R.id.registrationLimitSpinner;
      // This lookup uses plain View because the nested binding, not this method, decides the
      // view's type.
      View registrationLimitSpinner = ViewBindings.findChildViewById(rootView, id);
      if (registrationLimitSpinner == null) {
        break missingId;
      }
      // NoviLimitsSpinnerBinding.bind casts this view to RelativeLayout and checks its own
      // children. It can therefore throw ClassCastException, or a NullPointerException naming one
      // of the spinner's ids instead of one of this layout's.
      NoviLimitsSpinnerBinding binding_registrationLimitSpinner = NoviLimitsSpinnerBinding.bind(registrationLimitSpinner);

      return new LimitViewBinding((ConstraintLayout) rootView, editext, errorTextView, inputLayout,
          limitGuidline, binding_registrationLimitSpinner);
    }
    // Only a missing direct lookup reaches this point. A failure inside the nested bind propagates
    // from that call with its own message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
