/*
 * Binds the views of the dialog_user_popup_welcome layout, whose root is a FrameLayout, to eight
 * typed final fields: close and image views, two buttons, two LinearLayouts and two text views.
 * Both inflate methods end in bind, which looks up each child by id in field order. It either
 * returns a fully populated binding or throws NullPointerException naming the first missing id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class DialogUserPopupWelcomeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayout liveChat;

  @NonNull
  public final Button quickDeposit;

  @NonNull
  public final Button sendDocs;

  @NonNull
  public final LinearLayout sendEmail;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView username;

  /**
   * Private so that instances come only from bind, after every view has been found.
   */
  private DialogUserPopupWelcomeBinding(@NonNull FrameLayout rootView, @NonNull ImageView close,
      @NonNull ImageView imageView3, @NonNull LinearLayout liveChat, @NonNull Button quickDeposit,
      @NonNull Button sendDocs, @NonNull LinearLayout sendEmail, @NonNull TextView textView3,
      @NonNull TextView username) {
    this.rootView = rootView;
    this.close = close;
    this.imageView3 = imageView3;
    this.liveChat = liveChat;
    this.quickDeposit = quickDeposit;
    this.sendDocs = sendDocs;
    this.sendEmail = sendEmail;
    this.textView3 = textView3;
    this.username = username;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUserPopupWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUserPopupWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; a non-null parent only supplies layout params here,
    // and attachToParent decides below whether the root is added.
    View root = inflater.inflate(R.layout.dialog_user_popup_welcome, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null, as in the
      // one-argument overload only when misused.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUserPopupWelcomeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A null lookup breaks out of this block with id set to the view just searched, so the code
    // after the block reports exactly that id. Example: if close and imageView3 exist but liveChat
    // does not, the exception names liveChat and the remaining five ids are not checked.
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.liveChat;
      LinearLayout liveChat = ViewBindings.findChildViewById(rootView, id);
      if (liveChat == null) {
        break missingId;
      }

      id = R.id.quickDeposit;
      Button quickDeposit = ViewBindings.findChildViewById(rootView, id);
      if (quickDeposit == null) {
        break missingId;
      }

      id = R.id.sendDocs;
      Button sendDocs = ViewBindings.findChildViewById(rootView, id);
      if (sendDocs == null) {
        break missingId;
      }

      id = R.id.sendEmail;
      LinearLayout sendEmail = ViewBindings.findChildViewById(rootView, id);
      if (sendEmail == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.username;
      TextView username = ViewBindings.findChildViewById(rootView, id);
      if (username == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new DialogUserPopupWelcomeBinding((FrameLayout) rootView, close, imageView3, liveChat,
          quickDeposit, sendDocs, sendEmail, textView3, username);
    }
    // Converts the failing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
