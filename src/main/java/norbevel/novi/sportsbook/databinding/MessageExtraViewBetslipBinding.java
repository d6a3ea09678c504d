/*
 * Binds the bet-slip message layout: an action image, a message image and a message text under a
 * ConstraintLayout root. inflate creates the tree and hands it to bind. bind looks up the three
 * children in order, throws a NullPointerException naming the first missing id, and otherwise
 * returns the holder.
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

public final class MessageExtraViewBetslipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionButton;

  @NonNull
  public final ImageView imgMessage;

  @NonNull
  public final TextView textMessage;

  private MessageExtraViewBetslipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionButton, @NonNull ImageView imgMessage,
      @NonNull TextView textMessage) {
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
  public static MessageExtraViewBetslipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageExtraViewBetslipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only. Attaching happens afterwards so that the value
    // bound is the inflated root; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.message_extra_view_betslip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageExtraViewBetslipBinding bind(@NonNull View rootView) {
    int id;
    // id is set just before each lookup. If actionButton is missing, the block breaks with id
    // equal to R.id.actionButton, and neither imgMessage nor textMessage is searched.
    missingId: {
      id = R.id.actionButton;
      ImageView actionButton = ViewBindings.findChildViewById(rootView, id);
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

      // Casting the root to ConstraintLayout throws ClassCastException if the root is of another
      // type.
      return new MessageExtraViewBetslipBinding((ConstraintLayout) rootView, actionButton,
          imgMessage, textMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
