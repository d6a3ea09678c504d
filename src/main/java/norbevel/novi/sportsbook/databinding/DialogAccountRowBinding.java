/*
 * Ties the dialog_account_row layout to typed fields for a title text, a value text and an icon,
 * under a ConstraintLayout root. Callers inflate it, optionally into a parent, or bind a row that
 * is already inflated. bind checks accountTitle, accountValue and userAccountIcon in that order
 * and returns a binding only when all three exist.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogAccountRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountValue;

  @NonNull
  public final ImageView userAccountIcon;

  private DialogAccountRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountTitle, @NonNull TextView accountValue,
      @NonNull ImageView userAccountIcon) {
    this.rootView = rootView;
    this.accountTitle = accountTitle;
    this.accountValue = accountValue;
    this.userAccountIcon = userAccountIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAccountRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the explicit addView below, so parent here only supplies layout params
    // and may be null.
    View root = inflater.inflate(R.layout.dialog_account_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountRowBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block jumps past the constructor to the throw, with the failed id left in
    // id.
    missingId: {
      id = R.id.accountTitle;
      TextView accountTitle = ViewBindings.findChildViewById(rootView, id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.accountValue;
      TextView accountValue = ViewBindings.findChildViewById(rootView, id);
      if (accountValue == null) {
        break missingId;
      }

      id = R.id.userAccountIcon;
      ImageView userAccountIcon = ViewBindings.findChildViewById(rootView, id);
      if (userAccountIcon == null) {
        break missingId;
      }

      return new DialogAccountRowBinding((ConstraintLayout) rootView, accountTitle, accountValue,
          userAccountIcon);
    }
    // For example, a row lacking only userAccountIcon passes the first two lookups, and the
    // message then names userAccountIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
