/*
 * Gives typed access to the views of the novileague_betslip_holder layout: a LoadingButton, two
 * ConstraintLayout containers and two TextViews under a ConstraintLayout root. Both inflate
 * overloads lead into bind. bind resolves the five children in a fixed order and either returns a
 * complete binding or throws an exception naming the first absent ID. No field can be null once
 * construction succeeds.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LoadingButton;

public final class NovileagueBetslipHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field is typed as LoadingButton, so the view with this ID must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException, not the missing-view
   * NullPointerException.
   */
  @NonNull
  public final LoadingButton addToBetslipBtn;

  @NonNull
  public final ConstraintLayout containerText;

  @NonNull
  public final ConstraintLayout superMatchContainer;

  @NonNull
  public final TextView textSubTitleBetslip;

  @NonNull
  public final TextView textTitleBetslip;

  private NovileagueBetslipHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull LoadingButton addToBetslipBtn, @NonNull ConstraintLayout containerText,
      @NonNull ConstraintLayout superMatchContainer, @NonNull TextView textSubTitleBetslip,
      @NonNull TextView textTitleBetslip) {
    this.rootView = rootView;
    this.addToBetslipBtn = addToBetslipBtn;
    this.containerText = containerText;
    this.superMatchContainer = superMatchContainer;
    this.textSubTitleBetslip = textSubTitleBetslip;
    this.textTitleBetslip = textTitleBetslip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueBetslipHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is inflated without layout parameters derived
    // from a parent. The caller must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueBetslipHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.novileague_betslip_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueBetslipHolderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported below.
    int id;
    missingId: {
      // Lookups run in alphabetical order of ID. If containerText and textTitleBetslip are both
      // missing, only containerText is reported, because the first break ends the block.
      id = R.id.addToBetslipBtn;
      LoadingButton addToBetslipBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToBetslipBtn == null) {
        break missingId;
      }

      id = R.id.containerText;
      ConstraintLayout containerText = ViewBindings.findChildViewById(rootView, id);
      if (containerText == null) {
        break missingId;
      }

      id = R.id.superMatchContainer;
      ConstraintLayout superMatchContainer = ViewBindings.findChildViewById(rootView, id);
      if (superMatchContainer == null) {
        break missingId;
      }

      id = R.id.textSubTitleBetslip;
      TextView textSubTitleBetslip = ViewBindings.findChildViewById(rootView, id);
      if (textSubTitleBetslip == null) {
        break missingId;
      }

      id = R.id.textTitleBetslip;
      TextView textTitleBetslip = ViewBindings.findChildViewById(rootView, id);
      if (textTitleBetslip == null) {
        break missingId;
      }

      return new NovileagueBetslipHolderBinding((ConstraintLayout) rootView, addToBetslipBtn,
          containerText, superMatchContainer, textSubTitleBetslip, textTitleBetslip);
    }
    // getResourceName yields the full package:type/entry form, so the message names the exact
    // resource that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
