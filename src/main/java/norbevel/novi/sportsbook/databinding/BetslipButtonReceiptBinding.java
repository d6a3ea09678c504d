/*
 * Gives typed access to the betslip_button_receipt layout, whose root is a LinearLayout. inflate
 * expands the layout and passes the root to bind, which resolves five required children in order.
 * bind then builds an immutable binding, or throws naming the first id it could not find.
 * BetslipBottomSheetBinding.bind calls this bind on its included receipt view, so a missing id
 * here also makes that outer bind fail.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipButtonReceiptBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView betSlipCloseTxt;

  @NonNull
  public final TextView betSlipTxt;

  @NonNull
  public final ConstraintLayout btnKeepClose;

  @NonNull
  public final ConstraintLayout btnKeepSelections;

  @NonNull
  public final Guideline guideLine;

  private BetslipButtonReceiptBinding(@NonNull LinearLayout rootView,
      @NonNull TextView betSlipCloseTxt, @NonNull TextView betSlipTxt,
      @NonNull ConstraintLayout btnKeepClose, @NonNull ConstraintLayout btnKeepSelections,
      @NonNull Guideline guideLine) {
    this.rootView = rootView;
    this.betSlipCloseTxt = betSlipCloseTxt;
    this.betSlipTxt = betSlipTxt;
    this.btnKeepClose = btnKeepClose;
    this.btnKeepSelections = btnKeepSelections;
    this.guideLine = guideLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipButtonReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipButtonReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false and the view is added by hand below, so the returned root is the inflated
    // view while the parent still shapes its layout params. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.betslip_button_receipt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipButtonReceiptBinding bind(@NonNull View rootView) {
    // Set before each lookup so the error path after the block can name whichever view was
    // missing.
    int id;
    missingId: {
      id = R.id.betSlipCloseTxt;
      TextView betSlipCloseTxt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipCloseTxt == null) {
        break missingId;
      }

      id = R.id.betSlipTxt;
      TextView betSlipTxt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipTxt == null) {
        break missingId;
      }

      id = R.id.btnKeepClose;
      ConstraintLayout btnKeepClose = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepClose == null) {
        break missingId;
      }

      id = R.id.btnKeepSelections;
      ConstraintLayout btnKeepSelections = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepSelections == null) {
        break missingId;
      }

      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here rather than the missing-view error.
      return new BetslipButtonReceiptBinding((LinearLayout) rootView, betSlipCloseTxt, betSlipTxt,
          btnKeepClose, btnKeepSelections, guideLine);
    }
    // Resolves the failed id to its resource name. For example, it gives package:id/guideLine when
    // only the guideline is missing, since the four earlier lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
