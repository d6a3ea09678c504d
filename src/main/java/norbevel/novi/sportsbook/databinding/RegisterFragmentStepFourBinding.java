/*
 * Gives typed access to the views of the register_fragment_step_four layout, so callers reach each
 * one through a field instead of looking it up by id. A caller gets an instance from inflate,
 * which inflates the layout and passes its root to bind, or by calling bind on a view tree that is
 * already inflated. bind finds each required child by id in a fixed order and throws on the first
 * one it cannot find, so an instance exists only when every field holds a view. All fields are
 * final and set once in the private constructor, and getRoot returns the ScrollView at the top of
 * the tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RegisterUserPinView;
import norbevel.novi.sportsbook.ui.views.RegistrationFooterView;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

/**
 * Every field ending in Email has a counterpart of the same type named without the suffix or with
 * Mobile in its place, for example pinView and pinViewEmail, or internalErrorMobile and
 * internalErrorEmail; when adding a view to one side, check whether its pair needs it too.
 */
public final class RegisterFragmentStepFourBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; it is reachable only through getRoot, not as a
   * public field.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * A ConstraintLayout Barrier; it is bound like any other child, so removing it from the layout
   * makes bind throw.
   */
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ImageView beProtectedImageView;

  @NonNull
  public final TextView beProtectedTextView;

  @NonNull
  public final TextView codeReceiveError;

  @NonNull
  public final TextView codeReceiveErrorEmail;

  @NonNull
  public final ConstraintLayout constraintLayoutEmail;

  @NonNull
  public final ConstraintLayout constraintLayoutEmailData;

  @NonNull
  public final ConstraintLayout constraintLayoutMobile;

  @NonNull
  public final ConstraintLayout constraintLayoutMobileData;

  @NonNull
  public final ConstraintLayout errorLayout;

  @NonNull
  public final RegistrationFooterView footerView;

  @NonNull
  public final ImageView imageInternalEmail;

  @NonNull
  public final ImageView imageInternalMobile;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ConstraintLayout internalErrorEmail;

  @NonNull
  public final ConstraintLayout internalErrorMobile;

  @NonNull
  public final TextView issueTextView;

  @NonNull
  public final RegisterUserPinView pinView;

  @NonNull
  public final RegisterUserPinView pinViewEmail;

  @NonNull
  public final TextView plainText;

  @NonNull
  public final TextView resendCode;

  @NonNull
  public final TextView resendCodeEmail;

  @NonNull
  public final Barrier scoreBarrier;

  @NonNull
  public final TextView textInternalErrorEmail;

  @NonNull
  public final TextView textInternalErrorMobile;

  @NonNull
  public final TextView verificationCodeExplain;

  @NonNull
  public final TextView verificationCodeExplainEmail;

  @NonNull
  public final TextView verificationDynamicMessage;

  @NonNull
  public final TextView verificationExplainTextView;

  @NonNull
  public final CircularProgressButton verify;

  /**
   * Private, so bind is the only caller, and it stores each reference without checking it because
   * bind has already rejected nulls. Several neighbouring parameters share a type (TextView,
   * ConstraintLayout, ImageView), so a swapped argument in bind would still compile but put the
   * wrong view in a field; keep the call in the same order as this list.
   */
  private RegisterFragmentStepFourBinding(@NonNull ScrollView rootView,
      @NonNull Barrier barrier2, @NonNull ImageView beProtectedImageView,
      @NonNull TextView beProtectedTextView, @NonNull TextView codeReceiveError,
      @NonNull TextView codeReceiveErrorEmail,
      @NonNull ConstraintLayout constraintLayoutEmail,
      @NonNull ConstraintLayout constraintLayoutEmailData,
      @NonNull ConstraintLayout constraintLayoutMobile,
      @NonNull ConstraintLayout constraintLayoutMobileData,
      @NonNull ConstraintLayout errorLayout, @NonNull RegistrationFooterView footerView,
      @NonNull ImageView imageInternalEmail, @NonNull ImageView imageInternalMobile,
      @NonNull ImageView imageView4, @NonNull ConstraintLayout internalErrorEmail,
      @NonNull ConstraintLayout internalErrorMobile, @NonNull TextView issueTextView,
      @NonNull RegisterUserPinView pinView, @NonNull RegisterUserPinView pinViewEmail,
      @NonNull TextView plainText, @NonNull TextView resendCode,
      @NonNull TextView resendCodeEmail, @NonNull Barrier scoreBarrier,
      @NonNull TextView textInternalErrorEmail, @NonNull TextView textInternalErrorMobile,
      @NonNull TextView verificationCodeExplain,
      @NonNull TextView verificationCodeExplainEmail,
      @NonNull TextView verificationDynamicMessage,
      @NonNull TextView verificationExplainTextView,
      @NonNull CircularProgressButton verify) {
    this.rootView = rootView;
    this.barrier2 = barrier2;
    this.beProtectedImageView = beProtectedImageView;
    this.beProtectedTextView = beProtectedTextView;
    this.codeReceiveError = codeReceiveError;
    this.codeReceiveErrorEmail = codeReceiveErrorEmail;
    this.constraintLayoutEmail = constraintLayoutEmail;
    this.constraintLayoutEmailData = constraintLayoutEmailData;
    this.constraintLayoutMobile = constraintLayoutMobile;
    this.constraintLayoutMobileData = constraintLayoutMobileData;
    this.errorLayout = errorLayout;
    this.footerView = footerView;
    this.imageInternalEmail = imageInternalEmail;
    this.imageInternalMobile = imageInternalMobile;
    this.imageView4 = imageView4;
    this.internalErrorEmail = internalErrorEmail;
    this.internalErrorMobile = internalErrorMobile;
    this.issueTextView = issueTextView;
    this.pinView = pinView;
    this.pinViewEmail = pinViewEmail;
    this.plainText = plainText;
    this.resendCode = resendCode;
    this.resendCodeEmail = resendCodeEmail;
    this.scoreBarrier = scoreBarrier;
    this.textInternalErrorEmail = textInternalErrorEmail;
    this.textInternalErrorMobile = textInternalErrorMobile;
    this.verificationCodeExplain = verificationCodeExplain;
    this.verificationCodeExplainEmail = verificationCodeExplainEmail;
    this.verificationDynamicMessage = verificationDynamicMessage;
    this.verificationExplainTextView = verificationExplainTextView;
    this.verify = verify;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView on every call; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static RegisterFragmentStepFourBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a parent and is
    // not added to any view; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterFragmentStepFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot even when attaching, so parent only supplies layout params and
    // inflate returns the layout root itself. With true, inflate would return parent instead, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.register_fragment_step_four, parent, false);
    // If attachToParent is true while parent is null, addView below throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Whatever the parent arguments, the inflated view goes through the same checks as a direct
    // bind call.
    return bind(root);
  }

  @NonNull
  public static RegisterFragmentStepFourBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id left in "id".
    int id;
    // Each check sets id before its lookup, so the order of these checks decides which view is
    // reported when several are missing: with both pinView and verify absent, only pinView is
    // named because it is checked first.
    missingId: {
      id = R.id.barrier2;
      // findChildViewById searches the descendants of rootView and is assigned straight to the
      // declared type, so a view of another type with this id fails with ClassCastException rather
      // than taking the break path.
      Barrier barrier2 = ViewBindings.findChildViewById(rootView, id);
      if (barrier2 == null) {
        break missingId;
      }

      id = R.id.beProtectedImageView;
      ImageView beProtectedImageView = ViewBindings.findChildViewById(rootView, id);
      if (beProtectedImageView == null) {
        break missingId;
      }

      id = R.id.beProtectedTextView;
      TextView beProtectedTextView = ViewBindings.findChildViewById(rootView, id);
      if (beProtectedTextView == null) {
        break missingId;
      }

      id = R.id.codeReceiveError;
      TextView codeReceiveError = ViewBindings.findChildViewById(rootView, id);
      if (codeReceiveError == null) {
        break missingId;
      }

      id = R.id.codeReceiveErrorEmail;
      TextView codeReceiveErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (codeReceiveErrorEmail == null) {
        break missingId;
      }

      id = R.id.constraintLayoutEmail;
      ConstraintLayout constraintLayoutEmail = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEmail == null) {
        break missingId;
      }

      id = R.id.constraintLayoutEmailData;
      ConstraintLayout constraintLayoutEmailData = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutEmailData == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMobile;
      ConstraintLayout constraintLayoutMobile = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMobile == null) {
        break missingId;
      }

      id = R.id.constraintLayoutMobileData;
      ConstraintLayout constraintLayoutMobileData = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutMobileData == null) {
        break missingId;
      }

      id = R.id.errorLayout;
      ConstraintLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.footerView;
      RegistrationFooterView footerView = ViewBindings.findChildViewById(rootView, id);
      if (footerView == null) {
        break missingId;
      }

      id = R.id.imageInternalEmail;
      ImageView imageInternalEmail = ViewBindings.findChildViewById(rootView, id);
      if (imageInternalEmail == null) {
        break missingId;
      }

      id = R.id.imageInternalMobile;
      ImageView imageInternalMobile = ViewBindings.findChildViewById(rootView, id);
      if (imageInternalMobile == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.internalErrorEmail;
      ConstraintLayout internalErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (internalErrorEmail == null) {
        break missingId;
      }

      id = R.id.internalErrorMobile;
      ConstraintLayout internalErrorMobile = ViewBindings.findChildViewById(rootView, id);
      if (internalErrorMobile == null) {
        break missingId;
      }

      id = R.id.issueTextView;
      TextView issueTextView = ViewBindings.findChildViewById(rootView, id);
      if (issueTextView == null) {
        break missingId;
      }

      id = R.id.pinView;
      // Both PIN views go through the same check; a layout that had only one of them would still
      // fail here or at pinViewEmail.
      RegisterUserPinView pinView = ViewBindings.findChildViewById(rootView, id);
      if (pinView == null) {
        break missingId;
      }

      id = R.id.pinViewEmail;
      RegisterUserPinView pinViewEmail = ViewBindings.findChildViewById(rootView, id);
      if (pinViewEmail == null) {
        break missingId;
      }

      id = R.id.plainText;
      TextView plainText = ViewBindings.findChildViewById(rootView, id);
      if (plainText == null) {
        break missingId;
      }

      id = R.id.resendCode;
      TextView resendCode = ViewBindings.findChildViewById(rootView, id);
      if (resendCode == null) {
        break missingId;
      }

      id = R.id.resendCodeEmail;
      TextView resendCodeEmail = ViewBindings.findChildViewById(rootView, id);
      if (resendCodeEmail == null) {
        break missingId;
      }

      id = R.id.scoreBarrier;
      Barrier scoreBarrier = ViewBindings.findChildViewById(rootView, id);
      if (scoreBarrier == null) {
        break missingId;
      }

      id = R.id.textInternalErrorEmail;
      TextView textInternalErrorEmail = ViewBindings.findChildViewById(rootView, id);
      if (textInternalErrorEmail == null) {
        break missingId;
      }

      id = R.id.textInternalErrorMobile;
      TextView textInternalErrorMobile = ViewBindings.findChildViewById(rootView, id);
      if (textInternalErrorMobile == null) {
        break missingId;
      }

      id = R.id.verificationCodeExplain;
      TextView verificationCodeExplain = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeExplain == null) {
        break missingId;
      }

      id = R.id.verificationCodeExplainEmail;
      TextView verificationCodeExplainEmail = ViewBindings.findChildViewById(rootView, id);
      if (verificationCodeExplainEmail == null) {
        break missingId;
      }

      id = R.id.verificationDynamicMessage;
      TextView verificationDynamicMessage = ViewBindings.findChildViewById(rootView, id);
      if (verificationDynamicMessage == null) {
        break missingId;
      }

      id = R.id.verificationExplainTextView;
      TextView verificationExplainTextView = ViewBindings.findChildViewById(rootView, id);
      if (verificationExplainTextView == null) {
        break missingId;
      }

      id = R.id.verify;
      // The last check; reaching the return below means all thirty children were found.
      CircularProgressButton verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after every child was found, so a root of another type
      // fails here with ClassCastException instead of the missing-view exception.
      return new RegisterFragmentStepFourBinding((ScrollView) rootView, barrier2, beProtectedImageView,
          beProtectedTextView, codeReceiveError, codeReceiveErrorEmail, constraintLayoutEmail,
          constraintLayoutEmailData, constraintLayoutMobile, constraintLayoutMobileData,
          errorLayout, footerView, imageInternalEmail, imageInternalMobile, imageView4,
          internalErrorEmail, internalErrorMobile, issueTextView, pinView, pinViewEmail, plainText,
          resendCode, resendCodeEmail, scoreBarrier, textInternalErrorEmail,
          textInternalErrorMobile, verificationCodeExplain, verificationCodeExplainEmail,
          verificationDynamicMessage, verificationExplainTextView, verify);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable
    // package:type/name string, for example one ending in id/verify when the button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message names the resource, so
    // callers catching missing-view errors must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
