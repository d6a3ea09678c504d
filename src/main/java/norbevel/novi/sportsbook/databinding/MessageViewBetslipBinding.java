/*
 * Wraps the message_view_betslip layout, binding a button, an image and a text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which resolves the three ids in
 * order. It returns a binding only when all three are present and otherwise throws a
 * NullPointerException with the first missing resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class MessageViewBetslipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView textMessage;

  private MessageViewBetslipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button actionButton, @NonNull ImageView imgMessage, @NonNull TextView textMessage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.imgMessage = imgMessage;
    this.textMessage = textMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageViewBetslipBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the returned root has no parent, and the
    // caller must add it to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageViewBetslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because inflation here never attaches, the explicit addView below is the only attach, so the
    // root is added to the parent at most once.
    View root = inflater.inflate(R.layout.message_view_betslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageViewBetslipBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run actionButton, imgMessage, then textMessage; when several are missing, only the
    // earliest in this order is reported.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.imgMessage;
      ImageView imgMessage = ViewBindings.findChildViewById(rootView, id);
      if (imgMessage == null) {
        break missingId;
      }

      id = R.id.textMessage;
      TextView textMessage = ViewBindings.findChildViewById(rootView, id);
      if (textMessage == null) {
        break missingId;
      }

      return new MessageViewBetslipBinding((ConstraintLayout) rootView, actionButton, imgMessage,
          textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
