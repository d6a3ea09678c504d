/*
 * Turns the holder_closed_bets_header layout, whose root is a MaterialCardView, into typed
 * references for its children. The inflate overloads build the tree, add it to a parent themselves
 * when asked, and pass the root to bind. bind looks up twenty children by id in a fixed order and
 * stops at the first absent one, throwing a NullPointerException that names that id.
 * cardViewParent is not searched for: bind takes it from the root itself. Because the root is cast
 * once for that field and once for rootView, both fields point at the same object.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.openBet.ClosedBetsResultTextView;
import norbevel.novi.sportsbook.ui.views.openBet.UserBetsResultTextView;

import com.google.android.material.card.MaterialCardView;

public final class HolderClosedBetsHeaderBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView accumualorExpandStateImageView;

  @NonNull
  public final TextView accumulatorChoices;

  /**
   * Shares the MaterialCardView type with the root but is a separate view, found beneath it by its
   * own id.
   */
  @NonNull
  public final MaterialCardView accumulatorExpandButton;

  @NonNull
  public final TextView atPlacementText;

  /**
   * The lookup in bind is generic, so if the view with this id is not a ClosedBetsResultTextView,
   * bind throws ClassCastException at the assignment instead of the missing-view exception.
   */
  @NonNull
  public final ClosedBetsResultTextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  /**
   * Typed as UserBetsResultTextView, unlike betAmmount and returnTitle; a view of any other class
   * under this id makes bind throw ClassCastException.
   */
  @NonNull
  public final UserBetsResultTextView betTypeCaption;

  @NonNull
  public final TextView boostPercentage;

  @NonNull
  public final CardView boostPercentageContainer;

  /**
   * Never searched for by id: bind assigns the root view here, so this is the card itself and not
   * one of its descendants.
   */
  @NonNull
  public final MaterialCardView cardViewParent;

  @NonNull
  public final TextView clearAmount;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  /**
   * A ConstraintLayout found beneath the card by id, distinct from rootView and cardViewParent.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView multiSize;

  /**
   * Typed as LinearLayoutCompat, so only layout and View methods are reachable through this field.
   */
  @NonNull
  public final LinearLayoutCompat pinCheckBox;

  @NonNull
  public final TextView placementPrice;

  @NonNull
  public final TextView returnAmmount;

  @NonNull
  public final ClosedBetsResultTextView returnTitle;

  @NonNull
  public final ImageView selectionCheckBox;

  @NonNull
  public final TextView txtCompetitors;

  /**
   * Private, so instances come only from bind, which passes in views it has already checked for
   * null.
   */
  private HolderClosedBetsHeaderBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView atPlacementText,
      @NonNull ClosedBetsResultTextView betAmmount, @NonNull TextView betAmmountTitle,
      @NonNull UserBetsResultTextView betTypeCaption, @NonNull TextView boostPercentage,
      @NonNull CardView boostPercentageContainer, @NonNull MaterialCardView cardViewParent,
      @NonNull TextView clearAmount, @NonNull ImageView freeBet,
      @NonNull LinearLayoutCompat fundsInfoContainer, @NonNull ConstraintLayout mainCnt,
      @NonNull TextView multiSize, @NonNull LinearLayoutCompat pinCheckBox,
      @NonNull TextView placementPrice, @NonNull TextView returnAmmount,
      @NonNull ClosedBetsResultTextView returnTitle, @NonNull ImageView selectionCheckBox,
      @NonNull TextView txtCompetitors) {
    this.rootView = rootView;
    this.accumualorExpandStateImageView = accumualorExpandStateImageView;
    this.accumulatorChoices = accumulatorChoices;
    this.accumulatorExpandButton = accumulatorExpandButton;
    this.atPlacementText = atPlacementText;
    this.betAmmount = betAmmount;
    this.betAmmountTitle = betAmmountTitle;
    this.betTypeCaption = betTypeCaption;
    this.boostPercentage = boostPercentage;
    this.boostPercentageContainer = boostPercentageContainer;
    this.cardViewParent = cardViewParent;
    this.clearAmount = clearAmount;
    this.freeBet = freeBet;
    this.fundsInfoContainer = fundsInfoContainer;
    this.mainCnt = mainCnt;
    this.multiSize = multiSize;
    this.pinCheckBox = pinCheckBox;
    this.placementPrice = placementPrice;
    this.returnAmmount = returnAmmount;
    this.returnTitle = returnTitle;
    this.selectionCheckBox = selectionCheckBox;
    this.txtCompetitors = txtCompetitors;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderClosedBetsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are generated for the root and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderClosedBetsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below; passing the parent here still lets the inflater build
    // layout params for the root.
    View root = inflater.inflate(R.layout.holder_closed_bets_header, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderClosedBetsHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each step stores its id before searching, so a break leaves the failing id behind: if the
    // first eight lookups succeed and boostPercentageContainer is absent, id holds
    // R.id.boostPercentageContainer when the block is left.
    missingId: {
      id = R.id.accumualorExpandStateImageView;
      ImageView accumualorExpandStateImageView = ViewBindings.findChildViewById(rootView, id);
      if (accumualorExpandStateImageView == null) {
        break missingId;
      }

      id = R.id.accumulatorChoices;
      TextView accumulatorChoices = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorChoices == null) {
        break missingId;
      }

      id = R.id.accumulatorExpandButton;
      MaterialCardView accumulatorExpandButton = ViewBindings.findChildViewById(rootView, id);
      if (accumulatorExpandButton == null) {
        break missingId;
      }

      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betAmmount;
      ClosedBetsResultTextView betAmmount = ViewBindings.findChildViewById(rootView, id);
      if (betAmmount == null) {
        break missingId;
      }

      id = R.id.betAmmountTitle;
      TextView betAmmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (betAmmountTitle == null) {
        break missingId;
      }

      id = R.id.betTypeCaption;
      UserBetsResultTextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
      if (betTypeCaption == null) {
        break missingId;
      }

      id = R.id.boostPercentage;
      TextView boostPercentage = ViewBindings.findChildViewById(rootView, id);
      if (boostPercentage == null) {
        break missingId;
      }

      id = R.id.boostPercentageContainer;
      CardView boostPercentageContainer = ViewBindings.findChildViewById(rootView, id);
      if (boostPercentageContainer == null) {
        break missingId;
      }

      // Taken from the root rather than searched for, so it can never take the missing-view path.
      // The cast runs after the first nine lookups, so a root that is not a MaterialCardView
      // throws ClassCastException here before the remaining eleven lookups run.
      MaterialCardView cardViewParent = (MaterialCardView) rootView;

      id = R.id.clearAmount;
      TextView clearAmount = ViewBindings.findChildViewById(rootView, id);
      if (clearAmount == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.fundsInfoContainer;
      LinearLayoutCompat fundsInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (fundsInfoContainer == null) {
        break missingId;
      }

      id = R.id.mainCnt;
      ConstraintLayout mainCnt = ViewBindings.findChildViewById(rootView, id);
      if (mainCnt == null) {
        break missingId;
      }

      id = R.id.multiSize;
      TextView multiSize = ViewBindings.findChildViewById(rootView, id);
      if (multiSize == null) {
        break missingId;
      }

      id = R.id.pinCheckBox;
      LinearLayoutCompat pinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pinCheckBox == null) {
        break missingId;
      }

      id = R.id.placementPrice;
      TextView placementPrice = ViewBindings.findChildViewById(rootView, id);
      if (placementPrice == null) {
        break missingId;
      }

      id = R.id.returnAmmount;
      TextView returnAmmount = ViewBindings.findChildViewById(rootView, id);
      if (returnAmmount == null) {
        break missingId;
      }

      id = R.id.returnTitle;
      ClosedBetsResultTextView returnTitle = ViewBindings.findChildViewById(rootView, id);
      if (returnTitle == null) {
        break missingId;
      }

      id = R.id.selectionCheckBox;
      ImageView selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = R.id.txtCompetitors;
      TextView txtCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitors == null) {
        break missingId;
      }

      // A second cast of the same root, which leaves rootView and cardViewParent identical.
      return new HolderClosedBetsHeaderBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton,
          atPlacementText, betAmmount, betAmmountTitle, betTypeCaption, boostPercentage,
          boostPercentageContainer, cardViewParent, clearAmount, freeBet, fundsInfoContainer,
          mainCnt, multiSize, pinCheckBox, placementPrice, returnAmmount, returnTitle,
          selectionCheckBox, txtCompetitors);
    }
    // Reached only through a break, so id always holds the first missing child; getResourceName
    // gives its package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
