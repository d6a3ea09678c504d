/*
 * Binds the holder_user_bets_closed_single_bet_definition layout, rooted at a MaterialCardView, to
 * fifteen typed view references. These include plain text views, two ConstraintLayouts, a
 * LinearLayoutCompat, an image and two result text views of project classes. inflate creates the
 * tree from the layout resource and hands the root to bind. bind looks up fourteen children by id
 * in a fixed order and takes the card root itself for parentCardView. It either returns a full
 * binding or throws, so a caller never receives partly filled references.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.openBet.ClosedBetsResultTextView;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

import com.google.android.material.card.MaterialCardView;

public final class HolderUserBetsClosedSingleBetDefinitionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final ConstraintLayout colorContainer;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final ConstraintLayout layoutParent;

  /**
   * The same object as rootView, filled in bind by casting the root rather than by an id lookup.
   */
  @NonNull
  public final MaterialCardView parentCardView;

  @NonNull
  public final LinearLayoutCompat textInfo;

  @NonNull
  public final TextView txtBetting;

  /**
   * txtCaption and txtResult use two different project text view classes, and each lookup result
   * is cast to its declared class at assignment.
   */
  @NonNull
  public final UserBetsResultTextView txtCaption;

  @NonNull
  public final TextView txtInfo;

  @NonNull
  public final TextView txtInfoBetting;

  @NonNull
  public final TextView txtMatch;

  @NonNull
  public final TextView txtPrediction;

  @NonNull
  public final ClosedBetsResultTextView txtResult;

  @NonNull
  public final TextView txtReturning;

  private HolderUserBetsClosedSingleBetDefinitionBinding(@NonNull MaterialCardView rootView,
      @NonNull TextView atPlacementText, @NonNull ConstraintLayout colorContainer,
      @NonNull ImageView freeBet, @NonNull TextView imgBankerText,
      @NonNull ConstraintLayout layoutParent, @NonNull MaterialCardView parentCardView,
      @NonNull LinearLayoutCompat textInfo, @NonNull TextView txtBetting,
      @NonNull UserBetsResultTextView txtCaption, @NonNull TextView txtInfo,
      @NonNull TextView txtInfoBetting, @NonNull TextView txtMatch, @NonNull TextView txtPrediction,
      @NonNull ClosedBetsResultTextView txtResult, @NonNull TextView txtReturning) {
    this.rootView = rootView;
    this.atPlacementText = atPlacementText;
    this.colorContainer = colorContainer;
    this.freeBet = freeBet;
    this.imgBankerText = imgBankerText;
    this.layoutParent = layoutParent;
    this.parentCardView = parentCardView;
    this.textInfo = textInfo;
    this.txtBetting = txtBetting;
    this.txtCaption = txtCaption;
    this.txtInfo = txtInfo;
    this.txtInfoBetting = txtInfoBetting;
    this.txtMatch = txtMatch;
    this.txtPrediction = txtPrediction;
    this.txtResult = txtResult;
    this.txtReturning = txtReturning;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedSingleBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedSingleBetDefinitionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, if given, only supplies layout params here; attaching waits for the flag below and
    // then needs parent to be non-null.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_single_bet_definition, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedSingleBetDefinitionBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.colorContainer;
      ConstraintLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
      if (colorContainer == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.imgBankerText;
      TextView imgBankerText = ViewBindings.findChildViewById(rootView, id);
      if (imgBankerText == null) {
        break missingId;
      }

      id = R.id.layoutParent;
      ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutParent == null) {
        break missingId;
      }

      // This cast assigns no id, so a root of another type raises ClassCastException rather than
      // the named missing-view error.
      MaterialCardView parentCardView = (MaterialCardView) rootView;

      id = R.id.textInfo;
      LinearLayoutCompat textInfo = ViewBindings.findChildViewById(rootView, id);
      if (textInfo == null) {
        break missingId;
      }

      id = R.id.txtBetting;
      TextView txtBetting = ViewBindings.findChildViewById(rootView, id);
      if (txtBetting == null) {
        break missingId;
      }

      id = R.id.txtCaption;
      // If the element with this id is not a UserBetsResultTextView, the assignment throws
      // ClassCastException instead of breaking out.
      UserBetsResultTextView txtCaption = ViewBindings.findChildViewById(rootView, id);
      if (txtCaption == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      id = R.id.txtInfoBetting;
      TextView txtInfoBetting = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoBetting == null) {
        break missingId;
      }

      id = R.id.txtMatch;
      TextView txtMatch = ViewBindings.findChildViewById(rootView, id);
      if (txtMatch == null) {
        break missingId;
      }

      id = R.id.txtPrediction;
      TextView txtPrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtPrediction == null) {
        break missingId;
      }

      id = R.id.txtResult;
      // The declared class differs from txtCaption's, so a layout that swaps the two classes fails
      // at txtCaption's assignment, before this lookup runs.
      ClosedBetsResultTextView txtResult = ViewBindings.findChildViewById(rootView, id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtReturning;
      TextView txtReturning = ViewBindings.findChildViewById(rootView, id);
      if (txtReturning == null) {
        break missingId;
      }

      // parentCardView and rootView are given the same card object.
      return new HolderUserBetsClosedSingleBetDefinitionBinding((MaterialCardView) rootView,
          atPlacementText, colorContainer, freeBet, imgBankerText, layoutParent, parentCardView,
          textInfo, txtBetting, txtCaption, txtInfo, txtInfoBetting, txtMatch, txtPrediction,
          txtResult, txtReturning);
    }
    // The break leaves id at the first failed lookup; for example, if txtInfo is absent, id holds
    // R.id.txtInfo and the lookups from txtInfoBetting through txtReturning never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
