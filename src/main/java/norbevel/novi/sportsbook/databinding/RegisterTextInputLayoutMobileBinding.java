/*
 * Gives typed access to the EditText, two labels and phone-code Spinner of the
 * register_text_input_layout_mobile layout, whose root is a LinearLayout. The inflate overloads
 * delegate to bind, which returns an instance only once all four ids resolve and otherwise throws
 * a NullPointerException naming the first missing one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class RegisterTextInputLayoutMobileBinding implements ViewBinding {
  /**
   * A LinearLayout here, unlike the ConstraintLayout roots of the related bindings, so getRoot
   * returns that type too.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText editext;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextView label;

  @NonNull
  public final Spinner phoneCodeSpinner;

  private RegisterTextInputLayoutMobileBinding(@NonNull LinearLayout rootView,
      @NonNull EditText editext, @NonNull TextView errorTextView, @NonNull TextView label,
      @NonNull Spinner phoneCodeSpinner) {
    this.rootView = rootView;
    this.editext = editext;
    this.errorTextView = errorTextView;
    this.label = label;
    this.phoneCodeSpinner = phoneCodeSpinner;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterTextInputLayoutMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterTextInputLayoutMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the LinearLayout root is returned; with attachToParent true, a
    // non-null parent is needed for addView.
    View root = inflater.inflate(R.layout.register_text_input_layout_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterTextInputLayoutMobileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.editext;
      // This reuses the id names editext, errorTextView and label from register_text_input_layout,
      // but lookups only search under this root.
      EditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.phoneCodeSpinner;
      Spinner phoneCodeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (phoneCodeSpinner == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other class throws ClassCastException
      // after the lookups succeed.
      return new RegisterTextInputLayoutMobileBinding((LinearLayout) rootView, editext,
          errorTextView, label, phoneCodeSpinner);
    }
    // id still holds the last assigned lookup, so getResourceName names the view that broke the
    // block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
