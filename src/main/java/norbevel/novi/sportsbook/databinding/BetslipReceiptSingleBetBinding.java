/*
 * Wraps the receipt layout for a single bet. inflate builds the view tree from its layout resource
 * and passes the root to bind, which requires fourteen named children and stores them with the
 * ConstraintLayout root. These children are captions, amount and return texts, images, a share row
 * and nested containers. The private constructor is reached only from bind after all lookups
 * succeed, so each public field is non-null and no field changes once the holder is built.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipReceiptSingleBetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountLabel;

  @NonNull
  public final TextView amountReturn;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView betContextCaption;

  @NonNull
  public final TextView betTypeCaption;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final ImageView imgGameLive;

  @NonNull
  public final ImageView imgGameType;

  @NonNull
  public final LinearLayoutCompat layoutShare;

  @NonNull
  public final ConstraintLayout layoutValues;

  @NonNull
  public final TextView outComeCaptionText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView returnLabel;

  /**
   * singleBetView is looked up beneath the root, so it is a different ConstraintLayout from
   * rootView even though both share that type.
   */
  @NonNull
  public final ConstraintLayout singleBetView;

  private BetslipReceiptSingleBetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amountLabel, @NonNull TextView amountReturn, @NonNull TextView amountText,
      @NonNull TextView betContextCaption, @NonNull TextView betTypeCaption,
      @NonNull ImageView freeBet, @NonNull ImageView imgGameLive, @NonNull ImageView imgGameType,
      @NonNull LinearLayoutCompat layoutShare, @NonNull ConstraintLayout layoutValues,
      @NonNull TextView outComeCaptionText, @NonNull TextView priceText,
      @NonNull TextView returnLabel, @NonNull ConstraintLayout singleBetView) {
    this.rootView = rootView;
    this.amountLabel = amountLabel;
    this.amountReturn = amountReturn;
    this.amountText = amountText;
    this.betContextCaption = betContextCaption;
    this.betTypeCaption = betTypeCaption;
    this.freeBet = freeBet;
    this.imgGameLive = imgGameLive;
    this.imgGameType = imgGameType;
    this.layoutShare = layoutShare;
    this.layoutValues = layoutValues;
    this.outComeCaptionText = outComeCaptionText;
    this.priceText = priceText;
    this.returnLabel = returnLabel;
    this.singleBetView = singleBetView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReceiptSingleBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent: the root is neither given container layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReceiptSingleBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout params for it. attachToRoot stays
    // false so the call returns this layout's root, and attaching is left to the branch that
    // follows.
    View root = inflater.inflate(R.layout.betslip_receipt_single_bet, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptSingleBetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so breaking out of this labeled block carries the id of the first
    // missing child to the error path below. Lookups run in field order and stop at that child.
    missingId: {
      id = R.id.amountLabel;
      TextView amountLabel = ViewBindings.findChildViewById(rootView, id);
      if (amountLabel == null) {
        break missingId;
      }

      id = R.id.amountReturn;
      TextView amountReturn = ViewBindings.findChildViewById(rootView, id);
      if (amountReturn == null) {
        break missingId;
      }

      id = R.id.amountText;
      TextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.betContextCaption;
      TextView betContextCaption = ViewBindings.findChildViewById(rootView, id);
      if (betContextCaption == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      TextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.imgGameLive;
      ImageView imgGameLive = ViewBindings.findChildViewById(rootView, id);
      if (imgGameLive == null) {
        break missingId;
      }

      id = R.id.imgGameType;
      ImageView imgGameType = ViewBindings.findChildViewById(rootView, id);
      if (imgGameType == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayoutCompat layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layoutValues;
      ConstraintLayout layoutValues = ViewBindings.findChildViewById(rootView, id);
      if (layoutValues == null) {
        break missingId;
      }

      id = R.id.outComeCaptionText;
      TextView outComeCaptionText = ViewBindings.findChildViewById(rootView, id);
      if (outComeCaptionText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.returnLabel;
      TextView returnLabel = ViewBindings.findChildViewById(rootView, id);
      if (returnLabel == null) {
        break missingId;
      }

      id = R.id.singleBetView;
      ConstraintLayout singleBetView = ViewBindings.findChildViewById(rootView, id);
      if (singleBetView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; calling bind on a view of another type throws
      // ClassCastException here, after all fourteen lookups have passed.
      return new BetslipReceiptSingleBetBinding((ConstraintLayout) rootView, amountLabel,
          amountReturn, amountText, betContextCaption, betTypeCaption, freeBet, imgGameLive,
          imgGameType, layoutShare, layoutValues, outComeCaptionText, priceText, returnLabel,
          singleBetView);
    }
    // getResourceName yields a readable name such as package:id/returnLabel for the message. The
    // exception type is NullPointerException, matching a required view that resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
