/*
 * Wraps the holder_inbox_msg layout, an inbox message card, and exposes its action button, inner
 * ConstraintLayout, collapse arrow, content text, date, divider and icon as typed fields. inflate
 * creates the tree and delegates to bind. bind checks the seven child views in a fixed order,
 * stops at the first one that is absent, and reports it by resource name in a
 * NullPointerException. The root CardView is returned by getRoot and is also exposed as msgHolder.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderInboxMsgBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final ConstraintLayout cardViewCl;

  @NonNull
  public final ImageView inboxCollapseArrow;

  @NonNull
  public final TextView inboxContentTxt;

  @NonNull
  public final TextView inboxDate;

  /**
   * Typed as a plain View, so any view class carrying the inboxDivider id satisfies the lookup.
   */
  @NonNull
  public final View inboxDivider;

  @NonNull
  public final ImageView inboxIcon;

  /**
   * Holds the same object as rootView, because the root view itself carries this id.
   */
  @NonNull
  public final CardView msgHolder;

  private HolderInboxMsgBinding(@NonNull CardView rootView, @NonNull Button actionButton,
      @NonNull ConstraintLayout cardViewCl, @NonNull ImageView inboxCollapseArrow,
      @NonNull TextView inboxContentTxt, @NonNull TextView inboxDate, @NonNull View inboxDivider,
      @NonNull ImageView inboxIcon, @NonNull CardView msgHolder) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardViewCl = cardViewCl;
    this.inboxCollapseArrow = inboxCollapseArrow;
    this.inboxContentTxt = inboxContentTxt;
    this.inboxDate = inboxDate;
    this.inboxDivider = inboxDivider;
    this.inboxIcon = inboxIcon;
    this.msgHolder = msgHolder;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInboxMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInboxMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so root is the card itself rather than the parent. Attaching
    // happens below, and there parent must not be null.
    View root = inflater.inflate(R.layout.holder_inbox_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInboxMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Each failed lookup jumps straight to the throw with id still set, so later views are not
    // searched and only the first missing one is named.
    missingId: {
      id = R.id.actionButton;
      Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.cardViewCl;
      ConstraintLayout cardViewCl = ViewBindings.findChildViewById(rootView, id);
      if (cardViewCl == null) {
        break missingId;
      }

      id = R.id.inboxCollapseArrow;
      ImageView inboxCollapseArrow = ViewBindings.findChildViewById(rootView, id);
      if (inboxCollapseArrow == null) {
        break missingId;
      }

      id = R.id.inboxContentTxt;
      TextView inboxContentTxt = ViewBindings.findChildViewById(rootView, id);
      if (inboxContentTxt == null) {
        break missingId;
      }

      id = R.id.inboxDate;
      TextView inboxDate = ViewBindings.findChildViewById(rootView, id);
      if (inboxDate == null) {
        break missingId;
      }

      id = R.id.inboxDivider;
      View inboxDivider = ViewBindings.findChildViewById(rootView, id);
      if (inboxDivider == null) {
        break missingId;
      }

      // The field name inboxIcon differs from the resource id inbox_icon, and an error message
      // would show inbox_icon.
      id = R.id.inbox_icon;
      ImageView inboxIcon = ViewBindings.findChildViewById(rootView, id);
      if (inboxIcon == null) {
        break missingId;
      }

      // The root carries this id and is not a descendant of itself, so it is cast rather than
      // searched for. A non-CardView root throws ClassCastException.
      CardView msgHolder = (CardView) rootView;

      return new HolderInboxMsgBinding((CardView) rootView, actionButton, cardViewCl,
          inboxCollapseArrow, inboxContentTxt, inboxDate, inboxDivider, inboxIcon, msgHolder);
    }
    // If the resources cannot resolve id, getResourceName throws Resources.NotFoundException in
    // place of the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
