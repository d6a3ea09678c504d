/*
 * Gives typed access to the ten views of the register_text_input_layout layout, including a
 * Material TextInputLayout and the EditText, labels, error container and images around it. Both
 * inflate overloads produce the tree and pass its root to bind. bind resolves each id in
 * declaration order, and on the first one it cannot find it throws a NullPointerException with
 * that view's resource name. An instance always holds non-null references fixed at construction.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputLayout;

public final class RegisterTextInputLayoutBinding implements ViewBinding {
  /**
   * Private and handed out through getRoot; bind casts the root to ConstraintLayout before storing
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText editext;

  @NonNull
  public final ConstraintLayout errorCnt;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final FrameLayout frameLayoutId;

  @NonNull
  public final TextView infoHint;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout passwordInfoHint;

  @NonNull
  public final ImageView registrationFrontBtn;

  @NonNull
  public final ImageView responseImg;

  /**
   * Private, so instances exist only after bind has confirmed every view is present.
   */
  private RegisterTextInputLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText editext, @NonNull ConstraintLayout errorCnt,
      @NonNull TextView errorTextView, @NonNull FrameLayout frameLayoutId, @NonNull TextView infoHint,
      @NonNull TextInputLayout inputLayout, @NonNull TextView label,
      @NonNull ConstraintLayout passwordInfoHint, @NonNull ImageView registrationFrontBtn,
      @NonNull ImageView responseImg) {
    this.rootView = rootView;
    this.editext = editext;
    this.errorCnt = errorCnt;
    this.errorTextView = errorTextView;
    this.frameLayoutId = frameLayoutId;
    this.infoHint = infoHint;
    this.inputLayout = inputLayout;
    this.label = label;
    this.passwordInfoHint = passwordInfoHint;
    this.registrationFrontBtn = registrationFrontBtn;
    this.responseImg = responseImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout parameters until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterTextInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout parameters because attachToRoot is false; addView attaches
    // afterwards when asked, and with attachToParent true a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.register_text_input_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterTextInputLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names the view that failed.
    int id;
    // A failed lookup breaks here and skips the return; the statements after the block run only on
    // failure.
    missingId: {
      id = R.id.editext;
      EditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.errorCnt;
      ConstraintLayout errorCnt = ViewBindings.findChildViewById(rootView, id);
      if (errorCnt == null) {
        break missingId;
      }

      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.frameLayoutId;
      FrameLayout frameLayoutId = ViewBindings.findChildViewById(rootView, id);
      if (frameLayoutId == null) {
        break missingId;
      }

      id = R.id.infoHint;
      TextView infoHint = ViewBindings.findChildViewById(rootView, id);
      if (infoHint == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      // A view with this id that is not a TextInputLayout fails with a ClassCastException on
      // assignment, not through the missing-id path.
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.passwordInfoHint;
      ConstraintLayout passwordInfoHint = ViewBindings.findChildViewById(rootView, id);
      if (passwordInfoHint == null) {
        break missingId;
      }

      id = R.id.registrationFrontBtn;
      ImageView registrationFrontBtn = ViewBindings.findChildViewById(rootView, id);
      if (registrationFrontBtn == null) {
        break missingId;
      }

      id = R.id.responseImg;
      ImageView responseImg = ViewBindings.findChildViewById(rootView, id);
      if (responseImg == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned non-null; a root of a class other than
      // ConstraintLayout throws ClassCastException at the cast.
      return new RegisterTextInputLayoutBinding((ConstraintLayout) rootView, editext, errorCnt,
          errorTextView, frameLayoutId, infoHint, inputLayout, label, passwordInfoHint, registrationFrontBtn,
          responseImg);
    }
    // Example: if passwordInfoHint is absent, the message reads "Missing required view with ID: "
    // followed by package:id/passwordInfoHint.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
