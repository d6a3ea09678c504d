/*
 * Wraps the holder_pre_live_bottom_sheet layout so callers reach its selection card and label
 * through typed fields instead of repeated view lookups. Either inflate overload builds the view
 * tree and hands it to bind. bind looks up both children by id and throws a NullPointerException
 * naming the first id it cannot find; if both are found it returns the binding. getRoot then gives
 * callers the top view to attach or return.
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

public final class HolderPreLiveBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView firstSelectionBtn;

  @NonNull
  public final TextView firstSelectionLabel;

  private HolderPreLiveBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView firstSelectionBtn, @NonNull TextView firstSelectionLabel) {
    this.rootView = rootView;
    this.firstSelectionBtn = firstSelectionBtn;
    this.firstSelectionLabel = firstSelectionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderPreLiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderPreLiveBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets a non-null parent supply the root's layout params without attaching it.
    // Attaching happens only in the addView below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_pre_live_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderPreLiveBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id holding the first view not
    // found. For example, if firstSelectionBtn exists but firstSelectionLabel does not, the
    // message names firstSelectionLabel.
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

      // The cast requires the layout's top element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new HolderPreLiveBottomSheetBinding((ConstraintLayout) rootView, firstSelectionBtn,
          firstSelectionLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
