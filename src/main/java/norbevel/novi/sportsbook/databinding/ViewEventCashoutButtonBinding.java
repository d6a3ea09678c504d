/*
 * Binds a cash-out button layout, whose root is a LinearLayout, to typed fields for its texts,
 * image, two progress bars, image button and frame containers. inflate builds the tree from
 * R.layout.view_event_cashout_button and passes the root to bind. bind finds nine children by ID
 * and takes one more field straight from the root. Any missing child stops binding with an
 * exception naming its ID; otherwise the private constructor stores every view in a final field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventCashoutButtonBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView cancellationButton;

  public final ImageView cashOutSuccessImg;

  public final ProgressBar cashoutViewPrg;

  public final TextView openBetsCashoutAmountTxt;

  public final FrameLayout openBetsCashoutBtnContainer;

  /**
   * Refers to the same object as rootView, since bind fills it from the root instead of a lookup.
   */
  public final LinearLayout openBetsCashoutBtnParentContainer;

  public final TextView openBetsCashoutTxt;

  public final ImageButton partialCashoutButton;

  public final FrameLayout partialCashoutButtonContainer;

  public final ProgressBar prgOpenBets;

  private ViewEventCashoutButtonBinding(LinearLayout rootView, TextView cancellationButton,
      ImageView cashOutSuccessImg, ProgressBar cashoutViewPrg, TextView openBetsCashoutAmountTxt,
      FrameLayout openBetsCashoutBtnContainer,
      LinearLayout openBetsCashoutBtnParentContainer, TextView openBetsCashoutTxt,
      ImageButton partialCashoutButton, FrameLayout partialCashoutButtonContainer,
      ProgressBar prgOpenBets) {
    this.rootView = rootView;
    this.cancellationButton = cancellationButton;
    this.cashOutSuccessImg = cashOutSuccessImg;
    this.cashoutViewPrg = cashoutViewPrg;
    this.openBetsCashoutAmountTxt = openBetsCashoutAmountTxt;
    this.openBetsCashoutBtnContainer = openBetsCashoutBtnContainer;
    this.openBetsCashoutBtnParentContainer = openBetsCashoutBtnParentContainer;
    this.openBetsCashoutTxt = openBetsCashoutTxt;
    this.partialCashoutButton = partialCashoutButton;
    this.partialCashoutButtonContainer = partialCashoutButtonContainer;
    this.prgOpenBets = prgOpenBets;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Null parent and no attaching: the caller receives a detached tree.
   */
  public static ViewEventCashoutButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewEventCashoutButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates detached and attaches with addView when asked, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_event_cashout_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and id is set before each, so the exception names the first absent
   * child. For example, with openBetsCashoutTxt missing, the break leaves id at
   * R.id.openBetsCashoutTxt.
   */
  public static ViewEventCashoutButtonBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.cancellationButton;
      TextView cancellationButton = ViewBindings.findChildViewById(rootView, id);
      if (cancellationButton == null) {
        break missingId;
      }

      id = R.id.cashOutSuccessImg;
      ImageView cashOutSuccessImg = ViewBindings.findChildViewById(rootView, id);
      if (cashOutSuccessImg == null) {
        break missingId;
      }

      id = R.id.cashoutViewPrg;
      ProgressBar cashoutViewPrg = ViewBindings.findChildViewById(rootView, id);
      if (cashoutViewPrg == null) {
        break missingId;
      }

      id = R.id.openBetsCashoutAmountTxt;
      TextView openBetsCashoutAmountTxt = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutAmountTxt == null) {
        break missingId;
      }

      id = R.id.openBetsCashoutBtnContainer;
      FrameLayout openBetsCashoutBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutBtnContainer == null) {
        break missingId;
      }

      // No lookup is done here: the root itself fills this field. The cast therefore runs
      // mid-sequence, and a non-LinearLayout root throws ClassCastException before the later IDs
      // are even checked.
      LinearLayout openBetsCashoutBtnParentContainer = (LinearLayout) rootView;

      id = R.id.openBetsCashoutTxt;
      TextView openBetsCashoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (openBetsCashoutTxt == null) {
        break missingId;
      }

      id = R.id.partialCashoutButton;
      ImageButton partialCashoutButton = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutButton == null) {
        break missingId;
      }

      id = R.id.partialCashoutButtonContainer;
      FrameLayout partialCashoutButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (partialCashoutButtonContainer == null) {
        break missingId;
      }

      id = R.id.prgOpenBets;
      ProgressBar prgOpenBets = ViewBindings.findChildViewById(rootView, id);
      if (prgOpenBets == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root reaches the constructor twice, once
      // as rootView and once as openBetsCashoutBtnParentContainer.
      return new ViewEventCashoutButtonBinding((LinearLayout) rootView, cancellationButton,
          cashOutSuccessImg, cashoutViewPrg, openBetsCashoutAmountTxt, openBetsCashoutBtnContainer,
          openBetsCashoutBtnParentContainer, openBetsCashoutTxt, partialCashoutButton,
          partialCashoutButtonContainer, prgOpenBets);
    }
    // Runs only after a break; the resource name makes the failed ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
