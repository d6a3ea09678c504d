/*
 * Binds betslip_bet_holder_static, a betslip row with title, game, odds, bet type and placement
 * TextViews and a sport icon. It also holds two ConstraintLayout groups named for the suspended
 * and non-combined states, each alongside a plain View. bind walks ten required children in a
 * fixed order and builds the holder only after all of them resolve. The first absent child aborts
 * with a NullPointerException carrying its resource name. Both inflate overloads end in bind, so a
 * layout change that drops any of these IDs shows up the first time the row is inflated.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipBetHolderStaticBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView atPlacementText;

  @NonNull
  public final TextView betGame;

  @NonNull
  public final TextView betOdd;

  @NonNull
  public final TextView betType;

  /**
   * isSuspended is a plain View, not a flag. Its state can only be read or set through View
   * methods such as visibility.
   */
  @NonNull
  public final View isSuspended;

  /**
   * nonCombinedLayout and nonCombinedView are separate lookups under different IDs, so each can be
   * shown or hidden on its own.
   */
  @NonNull
  public final ConstraintLayout nonCombinedLayout;

  @NonNull
  public final View nonCombinedView;

  @NonNull
  public final ImageView sportImageView;

  @NonNull
  public final ConstraintLayout suspendedLayout;

  @NonNull
  public final TextView titleBet;

  /**
   * The constructor is private, so the only way to obtain an instance is bind, which has already
   * rejected every null argument.
   */
  private BetslipBetHolderStaticBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView atPlacementText, @NonNull TextView betGame, @NonNull TextView betOdd,
      @NonNull TextView betType, @NonNull View isSuspended,
      @NonNull ConstraintLayout nonCombinedLayout, @NonNull View nonCombinedView,
      @NonNull ImageView sportImageView, @NonNull ConstraintLayout suspendedLayout,
      @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.atPlacementText = atPlacementText;
    this.betGame = betGame;
    this.betOdd = betOdd;
    this.betType = betType;
    this.isSuspended = isSuspended;
    this.nonCombinedLayout = nonCombinedLayout;
    this.nonCombinedView = nonCombinedView;
    this.sportImageView = sportImageView;
    this.suspendedLayout = suspendedLayout;
    this.titleBet = titleBet;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BetslipBetHolderStaticBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BetslipBetHolderStaticBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, using the parent only for layout params. It is then added
    // once if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.betslip_bet_holder_static, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BetslipBetHolderStaticBinding bind(@NonNull View rootView) {
    // If sportImageView is absent, seven lookups succeed first and the message reads "Missing
    // required view with ID: <package>:id/sportImageView".
    int id;
    missingId: {
      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.betGame;
      TextView betGame = ViewBindings.findChildViewById(rootView, id);
      if (betGame == null) {
        break missingId;
      }

      id = R.id.betOdd;
      TextView betOdd = ViewBindings.findChildViewById(rootView, id);
      if (betOdd == null) {
        break missingId;
      }

      id = R.id.betType;
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.isSuspended;
      View isSuspended = ViewBindings.findChildViewById(rootView, id);
      if (isSuspended == null) {
        break missingId;
      }

      id = R.id.nonCombinedLayout;
      ConstraintLayout nonCombinedLayout = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedLayout == null) {
        break missingId;
      }

      id = R.id.nonCombinedView;
      View nonCombinedView = ViewBindings.findChildViewById(rootView, id);
      if (nonCombinedView == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.suspendedLayout;
      ConstraintLayout suspendedLayout = ViewBindings.findChildViewById(rootView, id);
      if (suspendedLayout == null) {
        break missingId;
      }

      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      return new BetslipBetHolderStaticBinding((ConstraintLayout) rootView, atPlacementText,
          betGame, betOdd, betType, isSuspended, nonCombinedLayout, nonCombinedView, sportImageView,
          suspendedLayout, titleBet);
    }
    // getResourceName converts the int ID into its "package:id/name" string, which is appended to
    // the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
