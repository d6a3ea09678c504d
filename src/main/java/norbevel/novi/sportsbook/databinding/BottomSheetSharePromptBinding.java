/*
 * Gives typed access to the views of the bottom_sheet_share_prompt layout, so callers need no
 * repeated id lookups or casts. Both inflate overloads end in bind, and a root that is already
 * inflated can be passed to bind directly. bind looks up each required child by id in a fixed
 * order and builds the instance only when all nine are found. Otherwise it throws, naming the
 * first id that was not found. All fields are final and set once by the private constructor, so a
 * binding never changes after bind returns it.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetSharePromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addToExisting;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final MaterialCardView cardShare;

  @NonNull
  public final MaterialButton replace;

  @NonNull
  public final TextView textAskToMarkets;

  @NonNull
  public final ConstraintLayout tooltipInfo;

  @NonNull
  public final ImageView tooltipInfoImg;

  @NonNull
  public final TextView tooltipInfoTxt;

  @NonNull
  public final View view3;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is ever null.
   */
  private BottomSheetSharePromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton addToExisting, @NonNull TextView cancel,
      @NonNull MaterialCardView cardShare, @NonNull MaterialButton replace,
      @NonNull TextView textAskToMarkets, @NonNull ConstraintLayout tooltipInfo,
      @NonNull ImageView tooltipInfoImg, @NonNull TextView tooltipInfoTxt, @NonNull View view3) {
    this.rootView = rootView;
    this.addToExisting = addToExisting;
    this.cancel = cancel;
    this.cardShare = cardShare;
    this.replace = replace;
    this.textAskToMarkets = textAskToMarkets;
    this.tooltipInfo = tooltipInfo;
    this.tooltipInfoImg = tooltipInfoImg;
    this.tooltipInfoTxt = tooltipInfoTxt;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSharePromptBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent from which to build layout params, so the
    // root's layout attributes from the XML have nothing to resolve against until the root is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSharePromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that layout params can be built for the root, but attaching is
    // always refused here and done below instead. This way the inflater returns the inflated root
    // itself rather than the parent.
    View root = inflater.inflate(R.layout.bottom_sheet_share_prompt, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true; a null parent here throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSharePromptBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labeled block: each break skips the return and falls through to the error path below, with
    // id still holding the id whose lookup failed.
    missingId: {
      id = R.id.addToExisting;
      MaterialButton addToExisting = ViewBindings.findChildViewById(rootView, id);
      if (addToExisting == null) {
        break missingId;
      }

      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.cardShare;
      MaterialCardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.replace;
      MaterialButton replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.textAskToMarkets;
      TextView textAskToMarkets = ViewBindings.findChildViewById(rootView, id);
      if (textAskToMarkets == null) {
        break missingId;
      }

      id = R.id.tooltipInfo;
      ConstraintLayout tooltipInfo = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfo == null) {
        break missingId;
      }

      id = R.id.tooltipInfoImg;
      ImageView tooltipInfoImg = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoImg == null) {
        break missingId;
      }

      id = R.id.tooltipInfoTxt;
      TextView tooltipInfoTxt = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoTxt == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view being bound is not a ConstraintLayout.
      return new BottomSheetSharePromptBinding((ConstraintLayout) rootView, addToExisting, cancel,
          cardShare, replace, textAskToMarkets, tooltipInfo, tooltipInfoImg, tooltipInfoTxt, view3);
    }
    // Example: if only cancel is missing, id holds R.id.cancel and the message ends with that id's
    // full resource name in package:type/entry form. Because the lookups stop at the first
    // failure, at most one missing id is ever reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
