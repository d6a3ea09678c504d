/*
 * Binds betslip_button, a ConstraintLayout with a submit frame, a label, a progress bar and an
 * options frame holding an image. inflate and bind give callers typed references to these five
 * views. bind checks them in the order they are declared and throws with the resource name of the
 * first missing one.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * betSlipOptionsBtn and btnFrameSubmit are FrameLayouts, not Buttons, so click handling and
   * state changes go through general View methods.
   */
  @NonNull
  public final FrameLayout betSlipOptionsBtn;

  @NonNull
  public final ImageView betSlipOptionsBtnImg;

  /**
   * The progress bar is separate from betSlipTxt, so showing progress and hiding the label are two
   * independent visibility changes.
   */
  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final TextView betSlipTxt;

  @NonNull
  public final FrameLayout btnFrameSubmit;

  private BetslipButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout betSlipOptionsBtn, @NonNull ImageView betSlipOptionsBtnImg,
      @NonNull ProgressBar betSlipProgress, @NonNull TextView betSlipTxt,
      @NonNull FrameLayout btnFrameSubmit) {
    this.rootView = rootView;
    this.betSlipOptionsBtn = betSlipOptionsBtn;
    this.betSlipOptionsBtnImg = betSlipOptionsBtnImg;
    this.betSlipProgress = betSlipProgress;
    this.betSlipTxt = betSlipTxt;
    this.btnFrameSubmit = btnFrameSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here, and attachment is done afterwards with addView. A
    // null parent with attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.betslip_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipButtonBinding bind(@NonNull View rootView) {
    // id is updated before every lookup. If betSlipTxt is missing, the exception names
    // "<package>:id/betSlipTxt", and btnFrameSubmit is never looked up.
    int id;
    missingId: {
      id = R.id.betSlipOptionsBtn;
      FrameLayout betSlipOptionsBtn = ViewBindings.findChildViewById(rootView, id);
      if (betSlipOptionsBtn == null) {
        break missingId;
      }

      id = R.id.betSlipOptionsBtnImg;
      ImageView betSlipOptionsBtnImg = ViewBindings.findChildViewById(rootView, id);
      if (betSlipOptionsBtnImg == null) {
        break missingId;
      }

      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.betSlipTxt;
      TextView betSlipTxt = ViewBindings.findChildViewById(rootView, id);
      if (betSlipTxt == null) {
        break missingId;
      }

      id = R.id.btnFrameSubmit;
      FrameLayout btnFrameSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnFrameSubmit == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only at this point. A different root type throws
      // ClassCastException after all five children have been found.
      return new BetslipButtonBinding((ConstraintLayout) rootView, betSlipOptionsBtn,
          betSlipOptionsBtnImg, betSlipProgress, betSlipTxt, btnFrameSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
