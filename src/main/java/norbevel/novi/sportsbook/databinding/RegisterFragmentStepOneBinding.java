/*
 * Gives typed access to the views of the register_fragment_step_one layout, built the same way:
 * inflate inflates the layout and hands its root to bind, which finds each child by id and throws
 * on the first one missing. Unlike the other children, scrollview is not looked up by id but is
 * the root itself, so it can never trigger the missing-view path, and it refers to the same object
 * that getRoot returns.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterBannerView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class RegisterFragmentStepOneBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView createAccount;

  @NonNull
  public final RegisterTextInputLayout emailRegisterInputLayout;

  @NonNull
  public final RegistrationFooterView footerView;

  @NonNull
  public final LinearLayout infoLoginView;

  @NonNull
  public final TextView login;

  @NonNull
  public final CircularProgressButton next;

  @NonNull
  public final ImageView noviImageView;

  @NonNull
  public final RegisterTextInputLayout passwordInputLayout;

  @NonNull
  public final RegisterBannerView registerBannerView;

  /**
   * The same object as rootView, exposed publicly; bind takes it from the root rather than from a
   * child id.
   */
  @NonNull
  public final ScrollView scrollview;

  /**
   * Declared as plain View, so any kind of view with this id passes the check.
   */
  @NonNull
  public final View seperatorView;

  @NonNull
  public final RegisterTextInputLayout usernameInputLayout;

  private RegisterFragmentStepOneBinding(@NonNull ScrollView rootView,
      @NonNull TextView createAccount, @NonNull RegisterTextInputLayout emailRegisterInputLayout,
      @NonNull RegistrationFooterView footerView, @NonNull LinearLayout infoLoginView,
      @NonNull TextView login, @NonNull CircularProgressButton next,
      @NonNull ImageView noviImageView, @NonNull RegisterTextInputLayout passwordInputLayout,
      @NonNull RegisterBannerView registerBannerView, @NonNull ScrollView scrollview,
      @NonNull View seperatorView, @NonNull RegisterTextInputLayout usernameInputLayout) {
    this.rootView = rootView;
    this.createAccount = createAccount;
    this.emailRegisterInputLayout = emailRegisterInputLayout;
    this.footerView = footerView;
    this.infoLoginView = infoLoginView;
    this.login = login;
    this.next = next;
    this.noviImageView = noviImageView;
    this.passwordInputLayout = passwordInputLayout;
    this.registerBannerView = registerBannerView;
    this.scrollview = scrollview;
    this.seperatorView = seperatorView;
    this.usernameInputLayout = usernameInputLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterFragmentStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot so the returned view is the layout root, not parent; parent,
    // when given, only supplies layout params.
    View root = inflater.inflate(R.layout.register_fragment_step_one, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentStepOneBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // Checks run in field order, and the first missing id is the one reported.
    missingId: {
      id = R.id.createAccount;
      TextView createAccount = ViewBindings.findChildViewById(rootView, id);
      if (createAccount == null) {
        break missingId;
      }

      id = R.id.emailRegisterInputLayout;
      RegisterTextInputLayout emailRegisterInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (emailRegisterInputLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.infoLoginView;
      LinearLayout infoLoginView = ViewBindings.findChildViewById(rootView, id);
      if (infoLoginView == null) {
        break missingId;
      }

      id = R.id.login;
      TextView login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.next;
      CircularProgressButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.noviImageView;
      ImageView noviImageView = ViewBindings.findChildViewById(rootView, id);
      if (noviImageView == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      RegisterTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.registerBannerView;
      RegisterBannerView registerBannerView = ViewBindings.findChildViewById(rootView, id);
      if (registerBannerView == null) {
        break missingId;
      }

      // This cast runs before the last two lookups, so a root that is not a ScrollView throws
      // ClassCastException here even if seperatorView or usernameInputLayout is also missing; it
      // sets no id, so it never reaches the missing-view message.
      ScrollView scrollview = (ScrollView) rootView;

      id = R.id.seperatorView;
      View seperatorView = ViewBindings.findChildViewById(rootView, id);
      if (seperatorView == null) {
        break missingId;
      }

      id = R.id.usernameInputLayout;
      RegisterTextInputLayout usernameInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (usernameInputLayout == null) {
        break missingId;
      }

      // rootView and scrollview are the same reference passed twice, once as the private root and
      // once as the public field.
      return new RegisterFragmentStepOneBinding((ScrollView) rootView, createAccount,
          emailRegisterInputLayout, footerView, infoLoginView, login, next, noviImageView,
          passwordInputLayout, registerBannerView, scrollview, seperatorView,
          usernameInputLayout);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as a NullPointerException naming that resource, not as a null field
    // on a returned binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
