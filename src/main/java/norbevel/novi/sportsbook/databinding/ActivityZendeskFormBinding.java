/*
 * Binds the activity_zendesk_form layout. This is a ConstraintLayout holding user name and email
 * inputs and a department spinner, each paired with an error container and an error TextView, plus
 * a department loader, a chat button and an included toolbar. inflate builds the view tree and
 * hands it to bind. bind resolves thirteen children in a fixed order, stops at the first absent
 * one and throws with its resource name. The toolbar is not exposed as a raw view: its root is
 * passed to ViewZendeskToolbarBinding.bind, so callers reach its children through a nested
 * binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ActivityZendeskFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button chatBtn;

  /**
   * Each error container and its TextView are separate fields. Showing an error therefore involves
   * the container and departmentErrorTV as two independent views.
   */
  @NonNull
  public final ConstraintLayout departmentError;

  @NonNull
  public final TextView departmentErrorTV;

  @NonNull
  public final ProgressBar departmentsLoader;

  @NonNull
  public final Spinner departmentSP;

  @NonNull
  public final ConstraintLayout emailError;

  @NonNull
  public final TextView emailErrorTV;

  @NonNull
  public final EditText emailField;

  @NonNull
  public final ConstraintLayout spinnerSelector;

  @NonNull
  public final ConstraintLayout userNameError;

  @NonNull
  public final TextView userNameErrorTV;

  @NonNull
  public final EditText userNameField;

  /**
   * This is the nested binding for the included toolbar, built inside bind from the view found
   * under R.id.zenDeskToolbar.
   */
  @NonNull
  public final ViewZendeskToolbarBinding zenDeskToolbar;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null before calling here.
   */
  private ActivityZendeskFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button chatBtn,
      @NonNull ConstraintLayout departmentError, @NonNull TextView departmentErrorTV,
      @NonNull ProgressBar departmentsLoader, @NonNull Spinner departmentSP,
      @NonNull ConstraintLayout emailError, @NonNull TextView emailErrorTV,
      @NonNull EditText emailField, @NonNull ConstraintLayout spinnerSelector,
      @NonNull ConstraintLayout userNameError, @NonNull TextView userNameErrorTV,
      @NonNull EditText userNameField, @NonNull ViewZendeskToolbarBinding zenDeskToolbar) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.departmentError = departmentError;
    this.departmentErrorTV = departmentErrorTV;
    this.departmentsLoader = departmentsLoader;
    this.departmentSP = departmentSP;
    this.emailError = emailError;
    this.emailErrorTV = emailErrorTV;
    this.emailField = emailField;
    this.spinnerSelector = spinnerSelector;
    this.userNameError = userNameError;
    this.userNameErrorTV = userNameErrorTV;
    this.userNameField = userNameField;
    this.zenDeskToolbar = zenDeskToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityZendeskFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityZendeskFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation, and attachment is done
    // afterwards with addView. A null parent combined with attachToParent true throws there.
    View root = inflater.inflate(R.layout.activity_zendesk_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityZendeskFormBinding bind(@NonNull View rootView) {
    // Lookups run in the order listed, and the first null breaks out. If both emailField and
    // userNameField were absent, only emailField would be reported.
    int id;
    missingId: {
      id = R.id.chatBtn;
      Button chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.departmentError;
      ConstraintLayout departmentError = ViewBindings.findChildViewById(rootView, id);
      if (departmentError == null) {
        break missingId;
      }

      id = R.id.departmentErrorTV;
      TextView departmentErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (departmentErrorTV == null) {
        break missingId;
      }

      id = R.id.departmentsLoader;
      ProgressBar departmentsLoader = ViewBindings.findChildViewById(rootView, id);
      if (departmentsLoader == null) {
        break missingId;
      }

      id = R.id.departmentSP;
      Spinner departmentSP = ViewBindings.findChildViewById(rootView, id);
      if (departmentSP == null) {
        break missingId;
      }

      id = R.id.emailError;
      ConstraintLayout emailError = ViewBindings.findChildViewById(rootView, id);
      if (emailError == null) {
        break missingId;
      }

      id = R.id.emailErrorTV;
      TextView emailErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (emailErrorTV == null) {
        break missingId;
      }

      id = R.id.emailField;
      EditText emailField = ViewBindings.findChildViewById(rootView, id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.spinnerSelector;
      ConstraintLayout spinnerSelector = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelector == null) {
        break missingId;
      }

      id = R.id.userNameError;
      ConstraintLayout userNameError = ViewBindings.findChildViewById(rootView, id);
      if (userNameError == null) {
        break missingId;
      }

      id = R.id.userNameErrorTV;
      TextView userNameErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (userNameErrorTV == null) {
        break missingId;
      }

      id = R.id.userNameField;
      EditText userNameField = ViewBindings.findChildViewById(rootView, id);
      if (userNameField == null) {
        break missingId;
      }

      id = R.id.zenDeskToolbar;
      // This is typed as a plain View because it is passed straight to the nested binding instead
      // of being stored.
      View zenDeskToolbar = ViewBindings.findChildViewById(rootView, id);
      if (zenDeskToolbar == null) {
        break missingId;
      }
      // This runs only after the other twelve views were found. There is no catch, so any
      // exception from the nested bind leaves this method unchanged.
      ViewZendeskToolbarBinding binding_zenDeskToolbar = ViewZendeskToolbarBinding.bind(zenDeskToolbar);

      return new ActivityZendeskFormBinding((ConstraintLayout) rootView, chatBtn, departmentError,
          departmentErrorTV, departmentsLoader, departmentSP, emailError, emailErrorTV, emailField,
          spinnerSelector, userNameError, userNameErrorTV, userNameField, binding_zenDeskToolbar);
    }
    // getResourceName turns the numeric ID back into its "package:id/name" form, so the message
    // names the layout entry instead of an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
