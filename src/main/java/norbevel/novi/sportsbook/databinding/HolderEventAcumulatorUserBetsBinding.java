/*
 * Holds typed references to the twenty-two named views of the holder_event_acumulator_user_bets
 * layout, whose root is a MaterialCardView. Either inflate overload inflates that layout and
 * passes its root to bind; bind resolves twenty-one children by ID in a fixed order and takes the
 * twenty-second, cardViewParent, from the root itself. An instance is built only when every lookup
 * succeeds, so all fields are non-null; otherwise bind throws and names the first ID it could not
 * find. Because cardViewParent and getRoot return the same object, changes made through either
 * affect the other.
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

public final class HolderEventAcumulatorUserBetsBinding implements ViewBinding {
  /**
   * Typed as MaterialCardView because bind casts the root to that class; cardViewParent holds the
   * same reference.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView accumualorExpandStateImageView;

  @NonNull
  public final TextView accumulatorChoices;

  /**
   * Also a MaterialCardView, but a child found by ID, unlike cardViewParent, which is the root.
   */
  @NonNull
  public final MaterialCardView accumulatorExpandButton;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final ClosedBetsResultTextView betAmmount;

  @NonNull
  public final TextView betAmmountTitle;

  @NonNull
  public final UserBetsResultTextView betTypeCaption;

  @NonNull
  public final TextView boostPercentage;

  /**
   * Declared as CardView; MaterialCardView extends CardView, so either class under this ID
   * satisfies the lookup.
   */
  @NonNull
  public final CardView boostPercentageContainer;

  /**
   * Alias of rootView rather than a separate view: bind sets it from the root without a lookup, so
   * it can never be the reason bind throws.
   */
  @NonNull
  public final MaterialCardView cardViewParent;

  @NonNull
  public final TextView clearAmount;

  @NonNull
  public final ImageView freeBet;

  @NonNull
  public final LinearLayoutCompat fundsInfoContainer;

  @NonNull
  public final ImageView isSuspendedView;

  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final TextView multiSize;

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
   * Parameter order matches field order; rootView and cardViewParent receive the same object from
   * bind.
   */
  private HolderEventAcumulatorUserBetsBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
      @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView atPlacementText,
      @NonNull ClosedBetsResultTextView betAmmount, @NonNull TextView betAmmountTitle,
      @NonNull UserBetsResultTextView betTypeCaption, @NonNull TextView boostPercentage,
      @NonNull CardView boostPercentageContainer, @NonNull MaterialCardView cardViewParent,
      @NonNull TextView clearAmount, @NonNull ImageView freeBet,
      @NonNull LinearLayoutCompat fundsInfoContainer, @NonNull ImageView isSuspendedView,
      @NonNull ConstraintLayout mainCnt, @NonNull TextView multiSize,
      @NonNull LinearLayoutCompat pinCheckBox, @NonNull TextView placementPrice,
      @NonNull TextView returnAmmount, @NonNull ClosedBetsResultTextView returnTitle,
      @NonNull ImageView selectionCheckBox, @NonNull TextView txtCompetitors) {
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
    this.isSuspendedView = isSuspendedView;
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

  /**
   * Equivalent to inflate(inflater, null, false): no container, no attaching, and the root's
   * layout attributes are not applied through a parent.
   */
  @NonNull
  public static HolderEventAcumulatorUserBetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderEventAcumulatorUserBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the MaterialCardView root itself, which bind
    // needs; with true it would return the parent.
    View root = inflater.inflate(R.layout.holder_event_acumulator_user_bets, parent, false);
    // A true flag with a null parent throws NullPointerException here; attaching callers must
    // supply the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds the twenty-one IDs, not only one just inflated, but the
   * root must be a MaterialCardView or the casts throw ClassCastException.
   */
  @NonNull
  public static HolderEventAcumulatorUserBetsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and its resource name is reported.
    int id;
    missingId: {
      // The first absent ID in this order is reported; with both accumualorExpandStateImageView
      // and txtCompetitors absent, only accumualorExpandStateImageView appears in the message.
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
      // Assignment casts to ClosedBetsResultTextView; a view of another class under this ID throws
      // ClassCastException rather than reaching the break.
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
      // Same cast rule with UserBetsResultTextView, a different class from the one betAmmount and
      // returnTitle use.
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

      // Taken from the root, so it sits between lookups without a null check; if the root is not a
      // MaterialCardView, this cast throws ClassCastException before the remaining lookups run.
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

      id = R.id.isSuspendedView;
      ImageView isSuspendedView = ViewBindings.findChildViewById(rootView, id);
      if (isSuspendedView == null) {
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
      // Declared as LinearLayoutCompat, so the layout's view under this ID must be that class or a
      // subclass.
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

      // Last of the twenty-one lookups; passing it means every child is present.
      id = R.id.txtCompetitors;
      TextView txtCompetitors = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitors == null) {
        break missingId;
      }

      // rootView is passed twice in effect: once as the root and once as cardViewParent.
      return new HolderEventAcumulatorUserBetsBinding((MaterialCardView) rootView,
          accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton,
          atPlacementText, betAmmount, betAmmountTitle, betTypeCaption, boostPercentage,
          boostPercentageContainer, cardViewParent, clearAmount, freeBet, fundsInfoContainer,
          isSuspendedView, mainCnt, multiSize, pinCheckBox, placementPrice, returnAmmount,
          returnTitle, selectionCheckBox, txtCompetitors);
    }
    // Reached only through a break; id is the unfound ID, resolved to package:type/entry text so
    // the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
