/*
 * Binds the holder_user_bets_closed_betbuilder_item layout, rooted at a FrameLayout, to typed
 * references. These cover a ConstraintLayout, an image, two plain step views, two text views and a
 * UserBetsResultTextView. inflate creates the tree from the layout resource and gives its root to
 * bind. bind checks seven children by id in order and uses the root itself for parentView. A
 * missing child or a root of the wrong type stops bind with an exception, so it never returns a
 * partly filled binding.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

public final class HolderUserBetsClosedBetbuilderItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout colorContainer;

  @NonNull
  public final ImageView imageFirstInput;

  /**
   * Refers to the same FrameLayout as rootView; bind sets it by casting, so getRoot and this field
   * return one object.
   */
  @NonNull
  public final FrameLayout parentView;

  /**
   * stepSequence and stepSequenceFirst are plain Views, so only base View properties can be set on
   * them without a cast.
   */
  @NonNull
  public final View stepSequence;

  @NonNull
  public final View stepSequenceFirst;

  @NonNull
  public final TextView txtCompetitors;

  @NonNull
  public final TextView txtPrediction;

  @NonNull
  public final UserBetsResultTextView txtResult;

  private HolderUserBetsClosedBetbuilderItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout colorContainer, @NonNull ImageView imageFirstInput,
      @NonNull FrameLayout parentView, @NonNull View stepSequence, @NonNull View stepSequenceFirst,
      @NonNull TextView txtCompetitors, @NonNull TextView txtPrediction,
      @NonNull UserBetsResultTextView txtResult) {
    this.rootView = rootView;
    this.colorContainer = colorContainer;
    this.imageFirstInput = imageFirstInput;
    this.parentView = parentView;
    this.stepSequence = stepSequence;
    this.stepSequenceFirst = stepSequenceFirst;
    this.txtCompetitors = txtCompetitors;
    this.txtPrediction = txtPrediction;
    this.txtResult = txtResult;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedBetbuilderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedBetbuilderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent if one is given. The tree is attached only when
    // attachToParent is true, and that case requires parent to be non-null.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_betbuilder_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedBetbuilderItemBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.colorContainer;
      ConstraintLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.imageFirstInput;
      ImageView imageFirstInput = ViewBindings.findChildViewById(rootView, id);
      if (imageFirstInput == null) {
        break missingId;
      }

      // No id is assigned here, so a root of another type raises ClassCastException rather than
      // the named missing-view error.
      FrameLayout parentView = (FrameLayout) rootView;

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

      id = R.id.txtCompetitors;
      TextView txtCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitors == null) {
        break missingId;
      }

      id = R.id.txtPrediction;
      TextView txtPrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtPrediction == null) {
        break missingId;
      }

      id = R.id.txtResult;
      // A project view class: the lookup result is cast at this assignment, so an element with
      // this id of another class throws ClassCastException instead of breaking out.
      UserBetsResultTextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      // rootView and parentView receive the same cast root.
      return new HolderUserBetsClosedBetbuilderItemBinding((FrameLayout) rootView, colorContainer,
          imageFirstInput, parentView, stepSequence, stepSequenceFirst, txtCompetitors,
          txtPrediction, txtResult);
    }
    // id names the first child not found; for example, if stepSequenceFirst is absent,
    // txtCompetitors and the lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
