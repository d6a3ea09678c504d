/*
 * Wraps one bet_builder_item_holder row: a ConstraintLayout with two editable text inputs, a
 * trailing image and three plain views named for step sequencing. Callers either inflate a new
 * row, optionally attaching it to a parent, or bind a view that is already inflated. Both paths
 * end in bind, which fails immediately with the ID of the first missing child.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetBuilderItemHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageEndInput;

  /**
   * stepSequence, stepSequenceFirst and stepSequencePadding are typed only as View. Callers can
   * change visibility or layout, but need a cast for anything specific to a widget.
   */
  @NonNull
  public final View stepSequence;

  @NonNull
  public final View stepSequenceFirst;

  @NonNull
  public final View stepSequencePadding;

  /**
   * These are typed EditText here, while BetBuilderItemHolderStaticBinding types the same IDs as
   * TextView. Code shared between the two rows must stay on TextView methods.
   */
  @NonNull
  public final EditText textInput;

  @NonNull
  public final EditText textInputBet;

  private BetBuilderItemHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageEndInput, @NonNull View stepSequence, @NonNull View stepSequenceFirst,
      @NonNull View stepSequencePadding, @NonNull EditText textInput,
      @NonNull EditText textInputBet) {
    this.rootView = rootView;
    this.imageEndInput = imageEndInput;
    this.stepSequence = stepSequence;
    this.stepSequenceFirst = stepSequenceFirst;
    this.stepSequencePadding = stepSequencePadding;
    this.textInput = textInput;
    this.textInputBet = textInputBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetBuilderItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetBuilderItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Passing false here and adding the view afterwards
    // means addView runs exactly once, and a null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.bet_builder_item_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetBuilderItemHolderBinding bind(@NonNull View rootView) {
    // If imageEndInput is missing, the message is "Missing required view with ID:
    // <package>:id/imageEndInput" and none of the later IDs are checked.
    int id;
    missingId: {
      id = R.id.imageEndInput;
      ImageView imageEndInput = ViewBindings.findChildViewById(rootView, id);
      if (imageEndInput == null) {
        break missingId;
      }

      id = R.id.stepSequence;
      View stepSequence = ViewBindings.findChildViewById(rootView, id);
      if (stepSequence == null) {
        break missingId;
      }

      id = R.id.stepSequenceFirst;
      View stepSequenceFirst = ViewBindings.findChildViewById(rootView, id);
      if (stepSequenceFirst == null) {
        break missingId;
      }

      id = R.id.stepSequencePadding;
      View stepSequencePadding = ViewBindings.findChildViewById(rootView, id);
      if (stepSequencePadding == null) {
        break missingId;
      }

      id = R.id.textInput;
      EditText textInput = ViewBindings.findChildViewById(rootView, id);
      if (textInput == null) {
        break missingId;
      }

      id = R.id.textInputBet;
      EditText textInputBet = ViewBindings.findChildViewById(rootView, id);
      if (textInputBet == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all children have been found.
      return new BetBuilderItemHolderBinding((ConstraintLayout) rootView, imageEndInput,
          stepSequence, stepSequenceFirst, stepSequencePadding, textInput, textInputBet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
