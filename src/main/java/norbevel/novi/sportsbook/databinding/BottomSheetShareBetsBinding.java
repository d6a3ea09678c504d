/*
 * Wraps the bottom sheet layout used to share bets. inflate builds the ConstraintLayout tree from
 * the layout resource and passes the root to bind. bind requires nineteen children, among them a
 * NoviRecyclerView, Material card and buttons, a switch, a Guideline and an untyped View, and
 * stores them with the root. Lookups run in declaration order, and the first absent id aborts
 * binding with a NullPointerException naming it, so a returned instance never has a null field.
 * Callers drive the views through the public final fields and getRoot.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetShareBetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betIssued;

  @NonNull
  public final TextView betStatus;

  @NonNull
  public final ConstraintLayout buttons;

  @NonNull
  public final ConstraintLayout captureLayout;

  @NonNull
  public final MaterialCardView cardShare;

  @NonNull
  public final CardView cardViewImage;

  @NonNull
  public final MaterialButton downloadImg;

  /**
   * guidLine is a ConstraintLayout Guideline, a positioning helper view, yet bind still requires
   * it like any other child.
   */
  @NonNull
  public final Guideline guidLine;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final SwitchCompat hideAmountSwitch;

  @NonNull
  public final ImageView imageViewCopy;

  @NonNull
  public final ImageView imageViewHolder;

  @NonNull
  public final ConstraintLayout layoutCopy;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final MaterialButton shareImg;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final TextView urlToShare;

  /**
   * view3 is typed as plain View, so any view class at that id satisfies bind; only its absence
   * fails.
   */
  @NonNull
  public final View view3;

  private BottomSheetShareBetsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betIssued, @NonNull TextView betStatus, @NonNull ConstraintLayout buttons,
      @NonNull ConstraintLayout captureLayout, @NonNull MaterialCardView cardShare,
      @NonNull CardView cardViewImage, @NonNull MaterialButton downloadImg,
      @NonNull Guideline guidLine, @NonNull ConstraintLayout header,
      @NonNull SwitchCompat hideAmountSwitch, @NonNull ImageView imageViewCopy,
      @NonNull ImageView imageViewHolder, @NonNull ConstraintLayout layoutCopy,
      @NonNull ImageView logo, @NonNull NoviRecyclerView recyclerView,
      @NonNull MaterialButton shareImg, @NonNull TextView shareText, @NonNull TextView urlToShare,
      @NonNull View view3) {
    this.rootView = rootView;
    this.betIssued = betIssued;
    this.betStatus = betStatus;
    this.buttons = buttons;
    this.captureLayout = captureLayout;
    this.cardShare = cardShare;
    this.cardViewImage = cardViewImage;
    this.downloadImg = downloadImg;
    this.guidLine = guidLine;
    this.header = header;
    this.hideAmountSwitch = hideAmountSwitch;
    this.imageViewCopy = imageViewCopy;
    this.imageViewHolder = imageViewHolder;
    this.layoutCopy = layoutCopy;
    this.logo = logo;
    this.recyclerView = recyclerView;
    this.shareImg = shareImg;
    this.shareText = shareText;
    this.urlToShare = urlToShare;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetShareBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: inflates without a parent, so the root has no container layout params
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetShareBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the sheet's own root rather than parent, and bind
    // needs that root as the view to search and cast. parent still lets the inflater build
    // matching layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_share_bets, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetShareBetsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out of this labeled block leaves the
    // first missing child's id for the message. For example, a layout lacking urlToShare stops
    // there and view3 is never searched.
    missingId: {
      id = R.id.betIssued;
      TextView betIssued = ViewBindings.findChildViewById(rootView, id);
      if (betIssued == null) {
        break missingId;
      }

      id = R.id.betStatus;
      TextView betStatus = ViewBindings.findChildViewById(rootView, id);
      if (betStatus == null) {
        break missingId;
      }

      id = R.id.buttons;
      ConstraintLayout buttons = ViewBindings.findChildViewById(rootView, id);
      if (buttons == null) {
        break missingId;
      }

      id = R.id.captureLayout;
      ConstraintLayout captureLayout = ViewBindings.findChildViewById(rootView, id);
      if (captureLayout == null) {
        break missingId;
      }

      id = R.id.cardShare;
      MaterialCardView cardShare = ViewBindings.findChildViewById(rootView, id);
      if (cardShare == null) {
        break missingId;
      }

      id = R.id.cardViewImage;
      CardView cardViewImage = ViewBindings.findChildViewById(rootView, id);
      if (cardViewImage == null) {
        break missingId;
      }

      id = R.id.downloadImg;
      MaterialButton downloadImg = ViewBindings.findChildViewById(rootView, id);
      if (downloadImg == null) {
        break missingId;
      }

      id = R.id.guidLine;
      Guideline guidLine = ViewBindings.findChildViewById(rootView, id);
      if (guidLine == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hideAmountSwitch;
      SwitchCompat hideAmountSwitch = ViewBindings.findChildViewById(rootView, id);
      if (hideAmountSwitch == null) {
        break missingId;
      }

      id = R.id.imageViewCopy;
      ImageView imageViewCopy = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCopy == null) {
        break missingId;
      }

      id = R.id.imageViewHolder;
      ImageView imageViewHolder = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHolder == null) {
        break missingId;
      }

      id = R.id.layoutCopy;
      ConstraintLayout layoutCopy = ViewBindings.findChildViewById(rootView, id);
      if (layoutCopy == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      // The generic lookup result is assigned to NoviRecyclerView, so a view of another class at
      // this id fails with ClassCastException rather than breaking out.
      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.shareImg;
      MaterialButton shareImg = ViewBindings.findChildViewById(rootView, id);
      if (shareImg == null) {
        break missingId;
      }

      id = R.id.shareText;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.urlToShare;
      TextView urlToShare = ViewBindings.findChildViewById(rootView, id);
      if (urlToShare == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a root of another class throws
      // ClassCastException after the child lookups have passed.
      return new BottomSheetShareBetsBinding((ConstraintLayout) rootView, betIssued, betStatus,
          buttons, captureLayout, cardShare, cardViewImage, downloadImg, guidLine, header,
          hideAmountSwitch, imageViewCopy, imageViewHolder, layoutCopy, logo, recyclerView,
          shareImg, shareText, urlToShare, view3);
    }
    // Turns the leftover id into a resource name such as package:id/view3 for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
