/*
 * Binds the open_bet_chip_view layout, which holds four pairs of MaterialCardView and TextView
 * named first to fourth. The inflate overloads create the layout and pass it to bind, which
 * resolves the eight ids and builds the binding only when all are present. Fields, constructor
 * parameters and lookups follow the alphabetical order of the id names, so fourth comes before
 * second and third. Code that treats the pairs as a sequence must map them by name, not by
 * declaration order.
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

import com.google.android.material.card.MaterialCardView;

public final class OpenBetChipViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The label is bound as its own field even if it sits inside this card in the layout, so callers
   * reach it directly.
   */
  @NonNull
  public final MaterialCardView firstSelectionBtn;

  @NonNull
  public final TextView firstSelectionLabel;

  @NonNull
  public final MaterialCardView fourthSelectionBtn;

  @NonNull
  public final TextView fourthSelectionLabel;

  @NonNull
  public final MaterialCardView secondSelectionBtn;

  @NonNull
  public final TextView secondSelectionLabel;

  @NonNull
  public final MaterialCardView thirdSelectionBtn;

  @NonNull
  public final TextView thirdSelectionLabel;

  /**
   * Parameters alternate card, then label, for each selection, and bind passes them in the same
   * alternation.
   */
  private OpenBetChipViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView firstSelectionBtn, @NonNull TextView firstSelectionLabel,
      @NonNull MaterialCardView fourthSelectionBtn, @NonNull TextView fourthSelectionLabel,
      @NonNull MaterialCardView secondSelectionBtn, @NonNull TextView secondSelectionLabel,
      @NonNull MaterialCardView thirdSelectionBtn, @NonNull TextView thirdSelectionLabel) {
    this.rootView = rootView;
    this.firstSelectionBtn = firstSelectionBtn;
    this.firstSelectionLabel = firstSelectionLabel;
    this.fourthSelectionBtn = fourthSelectionBtn;
    this.fourthSelectionLabel = fourthSelectionLabel;
    this.secondSelectionBtn = secondSelectionBtn;
    this.secondSelectionLabel = secondSelectionLabel;
    this.thirdSelectionBtn = thirdSelectionBtn;
    this.thirdSelectionLabel = thirdSelectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OpenBetChipViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root; nothing here adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OpenBetChipViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build the root's layout params
    // from the parent without adding the root to it.
    View root = inflater.inflate(R.layout.open_bet_chip_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OpenBetChipViewBinding bind(@NonNull View rootView) {
    int id;
    // If the layout has fewer than four selections, this sequence fails at the first absent id, so
    // every binding requires all eight views.
    missingId: {
      id = R.id.firstSelectionBtn;
      MaterialCardView firstSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (firstSelectionBtn == null) {
        break missingId;
      }

      id = R.id.firstSelectionLabel;
      TextView firstSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (firstSelectionLabel == null) {
        break missingId;
      }

      id = R.id.fourthSelectionBtn;
      MaterialCardView fourthSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (fourthSelectionBtn == null) {
        break missingId;
      }

      id = R.id.fourthSelectionLabel;
      TextView fourthSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (fourthSelectionLabel == null) {
        break missingId;
      }

      id = R.id.secondSelectionBtn;
      MaterialCardView secondSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (secondSelectionBtn == null) {
        break missingId;
      }

      id = R.id.secondSelectionLabel;
      TextView secondSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (secondSelectionLabel == null) {
        break missingId;
      }

      id = R.id.thirdSelectionBtn;
      MaterialCardView thirdSelectionBtn = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelectionBtn == null) {
        break missingId;
      }

      id = R.id.thirdSelectionLabel;
      TextView thirdSelectionLabel = ViewBindings.findChildViewById(rootView, id);
      if (thirdSelectionLabel == null) {
        break missingId;
      }

      // Example: a layout with only the first and second selections passes the first two lookups,
      // breaks on fourthSelectionBtn, and reports that id rather than thirdSelectionBtn.
      return new OpenBetChipViewBinding((ConstraintLayout) rootView, firstSelectionBtn,
          firstSelectionLabel, fourthSelectionBtn, fourthSelectionLabel, secondSelectionBtn,
          secondSelectionLabel, thirdSelectionBtn, thirdSelectionLabel);
    }
    // The resource name, not the numeric id, goes into the message, so a crash log shows which
    // view is missing in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
