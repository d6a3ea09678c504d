/*
 * Holds typed references to the views of the fragment_reset_password layout, whose root is a
 * ScrollView. inflate inflates the layout and defers to bind. bind resolves eight entries in a
 * fixed order, and one of them, errorLayout, is an included layout wrapped in its own
 * ViewErrorBinding. The instance is built only when every lookup succeeds; otherwise bind throws,
 * naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * bind casts its argument to ScrollView, so the layout root must be a ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CircularProgressButton changePasswordButton;

  @NonNull
  public final TextView changePasswordTextView;

  /**
   * This is one of three RegisterTextInputLayout fields; each is tied to a distinct id, so their
   * order in the constructor matters.
   */
  @NonNull
  public final RegisterTextInputLayout confirmPasswordInputLayout;

  /**
   * This is a nested binding rather than a view; its own root is reached through
   * errorLayout.getRoot().
   */
  @NonNull
  public final ViewErrorBinding errorLayout;

  @NonNull
  public final TextView fillFormTextView;

  @NonNull
  public final FrameLayout messageFrameLayout;

  @NonNull
  public final RegisterTextInputLayout newPasswordInputLayout;

  @NonNull
  public final RegisterTextInputLayout passwordInputLayout;

  /**
   * The constructor is private so that bind is the only way to get an instance, with every
   * argument already non-null.
   */
  private FragmentResetPasswordBinding(@NonNull ScrollView rootView,
      @NonNull CircularProgressButton changePasswordButton,
      @NonNull TextView changePasswordTextView,
      @NonNull RegisterTextInputLayout confirmPasswordInputLayout,
      @NonNull ViewErrorBinding errorLayout, @NonNull TextView fillFormTextView,
      @NonNull FrameLayout messageFrameLayout,
      @NonNull RegisterTextInputLayout newPasswordInputLayout,
      @NonNull RegisterTextInputLayout passwordInputLayout) {
    this.rootView = rootView;
    this.changePasswordButton = changePasswordButton;
    this.changePasswordTextView = changePasswordTextView;
    this.confirmPasswordInputLayout = confirmPasswordInputLayout;
    this.errorLayout = errorLayout;
    this.fillFormTextView = fillFormTextView;
    this.messageFrameLayout = messageFrameLayout;
    this.newPasswordInputLayout = newPasswordInputLayout;
    this.passwordInputLayout = passwordInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params at this point. If attachToParent is true it must be
    // non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The order of checks decides which id is reported. If confirmPasswordInputLayout and
    // passwordInputLayout are both missing, the message names confirmPasswordInputLayout.
    missingId: {
      id = R.id.changePasswordButton;
      CircularProgressButton changePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordButton == null) {
        break missingId;
      }

      id = R.id.changePasswordTextView;
      TextView changePasswordTextView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordTextView == null) {
        break missingId;
      }

      id = R.id.confirmPasswordInputLayout;
      RegisterTextInputLayout confirmPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      // This is looked up as a plain View because it is the root of an included layout, not a
      // widget used directly.
      View errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }
      // This runs before the remaining lookups. Any exception thrown by ViewErrorBinding.bind
      // leaves this method unchanged and never reaches the message built at the end.
      ViewErrorBinding binding_errorLayout = ViewErrorBinding.bind(errorLayout);

      id = R.id.fillFormTextView;
      TextView fillFormTextView = ViewBindings.findChildViewById(rootView, id);
      if (fillFormTextView == null) {
        break missingId;
      }

      id = R.id.messageFrameLayout;
      FrameLayout messageFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageFrameLayout == null) {
        break missingId;
      }

      id = R.id.newPasswordInputLayout;
      RegisterTextInputLayout newPasswordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordInputLayout == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      RegisterTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      // This is reached only after all eight entries resolve; the nested binding is passed in
      // place of its raw view.
      return new FragmentResetPasswordBinding((ScrollView) rootView, changePasswordButton,
          changePasswordTextView, confirmPasswordInputLayout, binding_errorLayout, fillFormTextView,
          messageFrameLayout, newPasswordInputLayout, passwordInputLayout);
    }
    // This is reached only through a break, with id holding the failed lookup, for example giving
    // a name ending in id/errorLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
