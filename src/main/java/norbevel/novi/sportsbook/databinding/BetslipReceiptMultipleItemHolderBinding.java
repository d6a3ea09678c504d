/*
 * Wraps the receipt row layout for one selection of a multiple bet. inflate builds the view tree
 * from its layout resource and hands the root to bind, which finds eight required child views by
 * id and stores them, with the CardView root, in final fields. bind is the only path to the
 * private constructor, so every field is non-null on any instance. A missing child or a root of
 * another type fails while binding rather than later.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipReceiptMultipleItemHolderBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView betContextCaption;

  @NonNull
  public final TextView betTypeCaption;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final ImageView imgGameLive;

  @NonNull
  public final ImageView imgGameType;

  @NonNull
  public final ConstraintLayout layoutValues;

  @NonNull
  public final TextView outComeCaptionText;

  @NonNull
  public final TextView priceText;

  /**
   * Private, so instances come only from bind, after every lookup has returned a view.
   */
  private BetslipReceiptMultipleItemHolderBinding(@NonNull CardView rootView,
      @NonNull TextView betContextCaption, @NonNull TextView betTypeCaption,
      @NonNull TextView imgBankerText, @NonNull ImageView imgGameLive,
      @NonNull ImageView imgGameType, @NonNull ConstraintLayout layoutValues,
      @NonNull TextView outComeCaptionText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.betContextCaption = betContextCaption;
    this.betTypeCaption = betTypeCaption;
    this.imgBankerText = imgBankerText;
    this.imgGameLive = imgGameLive;
    this.imgGameType = imgGameType;
    this.layoutValues = layoutValues;
    this.outComeCaptionText = outComeCaptionText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipReceiptMultipleItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipReceiptMultipleItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false but still passes parent so layout params are built for it.
    // Attaching by hand afterwards keeps the returned root the layout's own CardView, since
    // inflate with attachToRoot true would return the parent instead.
    View root = inflater.inflate(R.layout.betslip_receipt_multiple_item_holder, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipReceiptMultipleItemHolderBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the first id that was not
    // found, and later views are not searched.
    missingId: {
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

      id = R.id.imgBankerText;
      TextView imgBankerText = ViewBindings.findChildViewById(rootView, id);
      if (imgBankerText == null) {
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

      // Reached only when all eight lookups succeed; a root that is not a CardView throws
      // ClassCastException here.
      return new BetslipReceiptMultipleItemHolderBinding((CardView) rootView, betContextCaption,
          betTypeCaption, imgBankerText, imgGameLive, imgGameType, layoutValues, outComeCaptionText,
          priceText);
    }
    // Converts the numeric id into its resource name, such as package:id/priceText, so the
    // exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
