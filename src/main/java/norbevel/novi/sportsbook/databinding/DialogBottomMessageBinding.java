/*
 * Gives typed access to the views of the dialog_bottom_message layout: action buttons, an
 * agreement checkbox with its container, title and extra text, a warning icon, and dismiss and
 * spacer views. Both inflate overloads inflate that layout and call bind, which can also be used
 * on a root that is already inflated. bind looks up twelve children in a fixed order and builds
 * the binding only when all are present. Otherwise it throws NullPointerException naming the first
 * id that was not found. The root is stored privately as rootView and publicly as
 * bottomMessageLayout, which are the same instance. Every field is final and non-null once bind
 * returns.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogBottomMessageBinding implements ViewBinding {
  /**
   * Reached through getRoot. It is the same object as bottomMessageLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout actionButtons;

  @NonNull
  public final CheckBox agreementCheckbox;

  @NonNull
  public final LinearLayout agreementLayout;

  /**
   * Same reference as rootView. It comes from a cast of the root, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout bottomMessageLayout;

  @NonNull
  public final Button buttonNegative;

  @NonNull
  public final Button buttonPositive;

  @NonNull
  public final View dismiss;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView titleMessage;

  @NonNull
  public final LinearLayout topLevelLayout;

  @NonNull
  public final View view22;

  @NonNull
  public final TextView viewTitle;

  @NonNull
  public final ImageView warningIcon;

  /**
   * Called only by bind once every lookup has produced a view, so no argument is null.
   */
  private DialogBottomMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout actionButtons, @NonNull CheckBox agreementCheckbox,
      @NonNull LinearLayout agreementLayout, @NonNull ConstraintLayout bottomMessageLayout,
      @NonNull Button buttonNegative, @NonNull Button buttonPositive, @NonNull View dismiss,
      @NonNull TextView extraText, @NonNull TextView titleMessage,
      @NonNull LinearLayout topLevelLayout, @NonNull View view22, @NonNull TextView viewTitle,
      @NonNull ImageView warningIcon) {
    this.rootView = rootView;
    this.actionButtons = actionButtons;
    this.agreementCheckbox = agreementCheckbox;
    this.agreementLayout = agreementLayout;
    this.bottomMessageLayout = bottomMessageLayout;
    this.buttonNegative = buttonNegative;
    this.buttonPositive = buttonPositive;
    this.dismiss = dismiss;
    this.extraText = extraText;
    this.titleMessage = titleMessage;
    this.topLevelLayout = topLevelLayout;
    this.view22 = view22;
    this.viewTitle = viewTitle;
    this.warningIcon = warningIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach. Where the root goes is up to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only helps build layout params. Attaching happens separately so that the inflater
    // returns the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.dialog_bottom_message, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomMessageBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Every break below exits this block with id set to the failed lookup, and the code after the
    // block turns that id into an error.
    missingId: {
      id = R.id.actionButtons;
      ConstraintLayout actionButtons = ViewBindings.findChildViewById(rootView, id);
      if (actionButtons == null) {
        break missingId;
      }

      id = R.id.agreementCheckbox;
      CheckBox agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (agreementCheckbox == null) {
        break missingId;
      }

      id = R.id.agreementLayout;
      LinearLayout agreementLayout = ViewBindings.findChildViewById(rootView, id);
      if (agreementLayout == null) {
        break missingId;
      }

      // The cast leaves id untouched, so it cannot affect which name is reported. It throws
      // ClassCastException if the root is not a ConstraintLayout, which stops bind before
      // buttonNegative is looked up.
      ConstraintLayout bottomMessageLayout = (ConstraintLayout) rootView;

      id = R.id.buttonNegative;
      Button buttonNegative = ViewBindings.findChildViewById(rootView, id);
      if (buttonNegative == null) {
        break missingId;
      }

      id = R.id.buttonPositive;
      Button buttonPositive = ViewBindings.findChildViewById(rootView, id);
      if (buttonPositive == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.extraText;
      TextView extraText = ViewBindings.findChildViewById(rootView, id);
      if (extraText == null) {
        break missingId;
      }

      id = R.id.titleMessage;
      TextView titleMessage = ViewBindings.findChildViewById(rootView, id);
      if (titleMessage == null) {
        break missingId;
      }

      // This is looked up as a child even though it shares its name's wording with the root field.
      // Only the root itself is bound by the cast above.
      id = R.id.topLevelLayout;
      LinearLayout topLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLevelLayout == null) {
        break missingId;
      }

      id = R.id.view22;
      View view22 = ViewBindings.findChildViewById(rootView, id);
      if (view22 == null) {
        break missingId;
      }

      id = R.id.viewTitle;
      TextView viewTitle = ViewBindings.findChildViewById(rootView, id);
      if (viewTitle == null) {
        break missingId;
      }

      id = R.id.warningIcon;
      ImageView warningIcon = ViewBindings.findChildViewById(rootView, id);
      if (warningIcon == null) {
        break missingId;
      }

      // rootView and bottomMessageLayout receive the same object, so the two public and private
      // handles always agree.
      return new DialogBottomMessageBinding((ConstraintLayout) rootView, actionButtons,
          agreementCheckbox, agreementLayout, bottomMessageLayout, buttonNegative, buttonPositive,
          dismiss, extraText, titleMessage, topLevelLayout, view22, viewTitle, warningIcon);
    }
    // Example: if buttonNegative and warningIcon are both missing, the search stops at
    // buttonNegative. The message names only that id, in package:type/entry form, and warningIcon
    // is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
