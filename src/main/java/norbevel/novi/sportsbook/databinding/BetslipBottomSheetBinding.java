/*
 * Gives typed access to the views of the betslip_bottom_sheet layout. Either inflate overload
 * expands the layout and passes its root to bind. bind resolves every required child by id in a
 * fixed order, builds nested bindings for the two included button layouts, and hands everything to
 * the private constructor. The result is immutable, since every field is final and set once. If
 * any required view cannot be found, bind throws instead of returning a partly filled binding, so
 * callers never see a null field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class BetslipBottomSheetBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts rootView for this field and for betSlipContainerRoot, so
   * both hold the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView betSlipBetItemCaption;

  /**
   * Held as a binding for the included button layout rather than as a raw view; its own children
   * were resolved when bind built it.
   */
  @NonNull
  public final BetslipButtonBinding betSlipBtnLayout;

  /**
   * Binding for the receipt button layout, resolved during the same bind call as the main tree, so
   * its missing ids fail this bind too.
   */
  @NonNull
  public final BetslipButtonReceiptBinding betSlipBtnLayoutReceipt;

  @NonNull
  public final TextView betSlipClear;

  @NonNull
  public final ConstraintLayout betSlipContainer;

  /**
   * Same object as rootView: bind fills this field by casting the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout betSlipContainerRoot;

  @NonNull
  public final TextView betSlipNumberOfBets;

  @NonNull
  public final TextView betSlipOdd;

  @NonNull
  public final TextView betSlipTitle;

  @NonNull
  public final ImageButton collapseExpand;

  @NonNull
  public final ConstraintLayout constraintBtnHolder;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final Guideline guidelineBetSlip;

  @NonNull
  public final LinearLayoutCompat layoutShare;

  @NonNull
  public final NoviRecyclerView recyclerMessages;

  @NonNull
  public final NoviRecyclerView recyclerViewBetSlip;

  @NonNull
  public final ConstraintLayout staticContent;

  @NonNull
  public final ImageView successImg;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no argument
   * reaching it is null.
   */
  private BetslipBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView betSlipBetItemCaption, @NonNull BetslipButtonBinding betSlipBtnLayout,
      @NonNull BetslipButtonReceiptBinding betSlipBtnLayoutReceipt,
      @NonNull TextView betSlipClear, @NonNull ConstraintLayout betSlipContainer,
      @NonNull ConstraintLayout betSlipContainerRoot, @NonNull TextView betSlipNumberOfBets,
      @NonNull TextView betSlipOdd, @NonNull TextView betSlipTitle,
      @NonNull ImageButton collapseExpand, @NonNull ConstraintLayout constraintBtnHolder,
      @NonNull CoordinatorLayout coordinator, @NonNull Guideline guidelineBetSlip,
      @NonNull LinearLayoutCompat layoutShare, @NonNull NoviRecyclerView recyclerMessages,
      @NonNull NoviRecyclerView recyclerViewBetSlip, @NonNull ConstraintLayout staticContent,
      @NonNull ImageView successImg) {
    this.rootView = rootView;
    this.betSlipBetItemCaption = betSlipBetItemCaption;
    this.betSlipBtnLayout = betSlipBtnLayout;
    this.betSlipBtnLayoutReceipt = betSlipBtnLayoutReceipt;
    this.betSlipClear = betSlipClear;
    this.betSlipContainer = betSlipContainer;
    this.betSlipContainerRoot = betSlipContainerRoot;
    this.betSlipNumberOfBets = betSlipNumberOfBets;
    this.betSlipOdd = betSlipOdd;
    this.betSlipTitle = betSlipTitle;
    this.collapseExpand = collapseExpand;
    this.constraintBtnHolder = constraintBtnHolder;
    this.coordinator = coordinator;
    this.guidelineBetSlip = guidelineBetSlip;
    this.layoutShare = layoutShare;
    this.recyclerMessages = recyclerMessages;
    this.recyclerViewBetSlip = recyclerViewBetSlip;
    this.staticContent = staticContent;
    this.successImg = successImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, narrowing the plain View return type of
    // ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static BetslipBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no parent to build layout
    // params from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are created for it. Attaching is
    // always false here and done by hand below, so inflate returns the inflated root rather than
    // the parent.
    View root = inflater.inflate(R.layout.betslip_bottom_sheet, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBottomSheetBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. Each step assigns it before searching, so when a
    // lookup fails and breaks out of the block, id names that missing view.
    int id;
    // Labeled block: any failed lookup breaks to the error path after it and skips construction,
    // so reaching the return means all lookups succeeded.
    missingId: {
      id = R.id.betSlipBetItemCaption;
      TextView betSlipBetItemCaption = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBetItemCaption == null) {
        break missingId;
      }

      id = R.id.betSlipBtnLayout;
      View betSlipBtnLayout = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBtnLayout == null) {
        break missingId;
      }
      // The found view is handed to BetslipButtonBinding.bind, so the included layout's children
      // are resolved now, before the lookups that follow; an exception from in there propagates
      // out of this method.
      BetslipButtonBinding binding_betSlipBtnLayout = BetslipButtonBinding.bind(betSlipBtnLayout);

      id = R.id.betSlipBtnLayoutReceipt;
      View betSlipBtnLayoutReceipt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipBtnLayoutReceipt == null) {
        break missingId;
      }
      BetslipButtonReceiptBinding binding_betSlipBtnLayoutReceipt = BetslipButtonReceiptBinding.bind(betSlipBtnLayoutReceipt);

      id = R.id.betSlipClear;
      TextView betSlipClear = ViewBindings.findChildViewById(rootView, id);
      if (betSlipClear == null) {
        break missingId;
      }

      id = R.id.betSlipContainer;
      ConstraintLayout betSlipContainer = ViewBindings.findChildViewById(rootView, id);
      if (betSlipContainer == null) {
        break missingId;
      }

      // There is no lookup here because findChildViewById searches only the root's children, so
      // the root is cast and reused. A root that is not a ConstraintLayout fails with
      // ClassCastException at this point.
      ConstraintLayout betSlipContainerRoot = (ConstraintLayout) rootView;

      id = R.id.betSlipNumberOfBets;
      TextView betSlipNumberOfBets = ViewBindings.findChildViewById(rootView, id);
      if (betSlipNumberOfBets == null) {
        break missingId;
      }

      id = R.id.betSlipOdd;
      TextView betSlipOdd = ViewBindings.findChildViewById(rootView, id);
      if (betSlipOdd == null) {
        break missingId;
      }

      id = R.id.betSlipTitle;
      TextView betSlipTitle = ViewBindings.findChildViewById(rootView, id);
      if (betSlipTitle == null) {
        break missingId;
      }

      id = R.id.collapseExpand;
      ImageButton collapseExpand = ViewBindings.findChildViewById(rootView, id);
      if (collapseExpand == null) {
        break missingId;
      }

      id = R.id.constraintBtnHolder;
      ConstraintLayout constraintBtnHolder = ViewBindings.findChildViewById(rootView, id);
      if (constraintBtnHolder == null) {
        break missingId;
      }

      id = R.id.coordinator;
      CoordinatorLayout coordinator = ViewBindings.findChildViewById(rootView, id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.guidelineBetSlip;
      Guideline guidelineBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (guidelineBetSlip == null) {
        break missingId;
      }

      id = R.id.layoutShare;
      LinearLayoutCompat layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.recyclerMessages;
      NoviRecyclerView recyclerMessages = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMessages == null) {
        break missingId;
      }

      id = R.id.recyclerViewBetSlip;
      NoviRecyclerView recyclerViewBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBetSlip == null) {
        break missingId;
      }

      id = R.id.staticContent;
      ConstraintLayout staticContent = ViewBindings.findChildViewById(rootView, id);
      if (staticContent == null) {
        break missingId;
      }

      id = R.id.successImg;
      ImageView successImg = ViewBindings.findChildViewById(rootView, id);
      if (successImg == null) {
        break missingId;
      }

      // Reached only when all lookups passed. rootView is cast again for the private root field,
      // so getRoot and betSlipContainerRoot return the same object.
      return new BetslipBottomSheetBinding((ConstraintLayout) rootView, betSlipBetItemCaption,
          binding_betSlipBtnLayout, binding_betSlipBtnLayoutReceipt, betSlipClear,
          betSlipContainer, betSlipContainerRoot, betSlipNumberOfBets, betSlipOdd, betSlipTitle,
          collapseExpand, constraintBtnHolder, coordinator, guidelineBetSlip, layoutShare,
          recyclerMessages, recyclerViewBetSlip, staticContent, successImg);
    }
    // Turns the numeric id into its resource name for the message. For example, a missing
    // successImg is reported with a name of the form package:id/successImg.
    String missingId = rootView.getResources().getResourceName(id);
    // Because lookups run in a fixed order and stop at the first failure, only the first missing
    // view is reported even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
