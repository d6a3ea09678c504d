/*
 * Holds typed references to the views of the holder_user_bets_open_bet_definition layout, so
 * callers reach each child without repeated lookups. Control enters through an inflate overload,
 * which inflates the layout and passes its root to bind, or through bind directly when a view tree
 * already exists. bind looks up every child by id in a fixed order. It either passes all of them
 * to the private constructor or throws on the first one absent, so a returned instance never holds
 * a null view. The root must be a MaterialCardView, which serves as both the stored root and the
 * rootCardView field.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.card.MaterialCardView;

/**
 * Instances come only from bind, since the constructor is private. All fields are final and set
 * once, so a binding stays tied to the one view tree it was built from.
 */
public final class HolderUserBetsOpenBetDefinitionBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as rootCardView, because bind casts the root view
   * once for each.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final TextView atPlacementText;

  /**
   * A ConstraintLayout Barrier, which draws nothing itself, yet bind still requires it to be
   * present under its id.
   */
  @NonNull
  public final Barrier barierTeamName;

  @NonNull
  public final TextView betOdd;

  @NonNull
  public final TextView betPrice;

  @NonNull
  public final TextView betPriceText;

  @NonNull
  public final TextView betSlipProfit;

  @NonNull
  public final TextView betSlipProfitLabel;

  @NonNull
  public final TextView betType;

  @NonNull
  public final ConstraintLayout competitorsCnt;

  @NonNull
  public final ImageView freeBet;

  /**
   * Typed as a LinearLayout container, not an ImageView, so bind casts the view found under
   * R.id.imgBanker to LinearLayout.
   */
  @NonNull
  public final LinearLayout imgBanker;

  @NonNull
  public final TextView imgBankerText;

  @NonNull
  public final ImageView imgGameLive;

  @NonNull
  public final ImageView imgOpenBetsDefField;

  @NonNull
  public final TextView isSuspended;

  @NonNull
  public final ConstraintLayout itemViewContainer;

  @NonNull
  public final LinearLayout layoutBetValue;

  @NonNull
  public final ConstraintLayout layoutLive;

  @NonNull
  public final LinearLayout layoutReturns;

  @NonNull
  public final LinearLayoutCompat openBetFieldBtn;

  @NonNull
  public final TextView openBetScoreInfo;

  /**
   * Typed as a LinearLayoutCompat container, so the view under R.id.pinCheckBox must be that class
   * or the cast in bind fails.
   */
  @NonNull
  public final LinearLayoutCompat pinCheckBox;

  /**
   * Not a child lookup: bind fills it by casting the root view, so it is the root card itself
   * rather than a nested one.
   */
  @NonNull
  public final MaterialCardView rootCardView;

  @NonNull
  public final NoviRecyclerView scoreView;
  
  @NonNull
  public final ImageView selectionCheckBox;

  @NonNull
  public final FrameLayout selectionLayout;

  @NonNull
  public final ImageView sportImageView;
  
  @NonNull
  public final ImageView statusImage;

  @NonNull
  public final TextView teamAway;

  @NonNull
  public final TextView teamHome;

  @NonNull
  public final LinearLayoutCompat teams;

  /**
   * A custom view from the ui.views package. Like the other children, it is found by id and cast
   * to this declared type inside bind.
   */
  @NonNull
  public final GameTimeTextViewBinders time;

  @NonNull
  public final TextView titleBet;

  /**
   * Only assigns the views, in the same order as the fields; all presence checks happen in bind,
   * its only caller.
   */
  private HolderUserBetsOpenBetDefinitionBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull TextView atPlacementText, @NonNull Barrier barierTeamName,
      @NonNull TextView betOdd, @NonNull TextView betPrice, @NonNull TextView betPriceText,
      @NonNull TextView betSlipProfit, @NonNull TextView betSlipProfitLabel,
      @NonNull TextView betType, @NonNull ConstraintLayout competitorsCnt,
      @NonNull ImageView freeBet, @NonNull LinearLayout imgBanker,
      @NonNull TextView imgBankerText, @NonNull ImageView imgGameLive,
      @NonNull ImageView imgOpenBetsDefField, @NonNull TextView isSuspended,
      @NonNull ConstraintLayout itemViewContainer, @NonNull LinearLayout layoutBetValue,
      @NonNull ConstraintLayout layoutLive, @NonNull LinearLayout layoutReturns,
      @NonNull LinearLayoutCompat openBetFieldBtn, @NonNull TextView openBetScoreInfo,
      @NonNull LinearLayoutCompat pinCheckBox, @NonNull MaterialCardView rootCardView,
      @NonNull NoviRecyclerView scoreView,
      @NonNull ImageView selectionCheckBox, @NonNull FrameLayout selectionLayout,
      @NonNull ImageView sportImageView, @NonNull ImageView statusImage, @NonNull TextView teamAway,
      @NonNull TextView teamHome, @NonNull LinearLayoutCompat teams,
      @NonNull GameTimeTextViewBinders time, @NonNull TextView titleBet) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.atPlacementText = atPlacementText;
    this.barierTeamName = barierTeamName;
    this.betOdd = betOdd;
    this.betPrice = betPrice;
    this.betPriceText = betPriceText;
    this.betSlipProfit = betSlipProfit;
    this.betSlipProfitLabel = betSlipProfitLabel;
    this.betType = betType;
    this.competitorsCnt = competitorsCnt;
    this.freeBet = freeBet;
    this.imgBanker = imgBanker;
    this.imgBankerText = imgBankerText;
    this.imgGameLive = imgGameLive;
    this.imgOpenBetsDefField = imgOpenBetsDefField;
    this.isSuspended = isSuspended;
    this.itemViewContainer = itemViewContainer;
    this.layoutBetValue = layoutBetValue;
    this.layoutLive = layoutLive;
    this.layoutReturns = layoutReturns;
    this.openBetFieldBtn = openBetFieldBtn;
    this.openBetScoreInfo = openBetScoreInfo;
    this.pinCheckBox = pinCheckBox;
    this.rootCardView = rootCardView;
    this.scoreView = scoreView;
    this.selectionCheckBox = selectionCheckBox;
    this.selectionLayout = selectionLayout;
    this.sportImageView = sportImageView;
    this.statusImage = statusImage;
    this.teamAway = teamAway;
    this.teamHome = teamHome;
    this.teams = teams;
    this.time = time;
    this.titleBet = titleBet;
  }

  /**
   * Satisfies ViewBinding with the narrower MaterialCardView type, so callers get card methods
   * without a cast.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Overload without a parent. The root gets no layout params from a parent and stays detached for
   * the caller to attach later.
   */
  @NonNull
  public static HolderUserBetsOpenBetDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenBetDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false but still passes parent, so LayoutInflater builds
    // the root's layout params from that parent. Attaching is then done by hand below, and only on
    // request. When attachToParent is true, parent must be non-null because addView is called on
    // it.
    View root = inflater.inflate(R.layout.holder_user_bets_open_bet_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the returned binding refers to a tree that is already inside
    // the parent when attaching was requested.
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenBetDefinitionBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so when a check fails and control breaks out,
    // the message below names exactly that view.
    int id;
    // Labeled block: each failed check breaks to the code after the block, skipping the return.
    // The success path never reaches the throw because the block ends in a return.
    missingId: {
      id = R.id.arrow;
      // findChildViewById is generic, so the result is cast to ImageView at this assignment. A
      // view with this id but a different class raises ClassCastException rather than the
      // missing-view error.
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.atPlacementText;
      TextView atPlacementText = ViewBindings.findChildViewById(rootView, id);
      if (atPlacementText == null) {
        break missingId;
      }

      id = R.id.barierTeamName;
      Barrier barierTeamName = ViewBindings.findChildViewById(rootView, id);
      if (barierTeamName == null) {
        break missingId;
      }

      id = R.id.betOdd;
      TextView betOdd = ViewBindings.findChildViewById(rootView, id);
      if (betOdd == null) {
        break missingId;
      }

      id = R.id.betPrice;
      TextView betPrice = ViewBindings.findChildViewById(rootView, id);
      if (betPrice == null) {
        break missingId;
      }

      id = R.id.betPriceText;
      TextView betPriceText = ViewBindings.findChildViewById(rootView, id);
      if (betPriceText == null) {
        break missingId;
      }

      id = R.id.betSlipProfit;
      TextView betSlipProfit = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProfit == null) {
        break missingId;
      }

      id = R.id.betSlipProfitLabel;
      TextView betSlipProfitLabel = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProfitLabel == null) {
        break missingId;
      }

      id = R.id.betType;
      TextView betType = ViewBindings.findChildViewById(rootView, id);
      if (betType == null) {
        break missingId;
      }

      id = R.id.competitorsCnt;
      ConstraintLayout competitorsCnt = ViewBindings.findChildViewById(rootView, id);
      if (competitorsCnt == null) {
        break missingId;
      }

      id = R.id.freeBet;
      ImageView freeBet = ViewBindings.findChildViewById(rootView, id);
      if (freeBet == null) {
        break missingId;
      }

      id = R.id.imgBanker;
      LinearLayout imgBanker = ViewBindings.findChildViewById(rootView, id);
      if (imgBanker == null) {
        break missingId;
      }

      id = R.id.imgBankerText;
      TextView imgBankerText = ViewBindings.findChildViewById(rootView, id);
      if (imgBankerText == null) {
        break missingId;
      }

      id = R.id.imgGameLive;
      ImageView imgGameLive = ViewBindings.findChildViewById(rootView, id);
      if (imgGameLive == null) {
        break missingId;
      }

      id = R.id.imgOpenBetsDefField;
      ImageView imgOpenBetsDefField = ViewBindings.findChildViewById(rootView, id);
      if (imgOpenBetsDefField == null) {
        break missingId;
      }

      id = R.id.isSuspended;
      TextView isSuspended = ViewBindings.findChildViewById(rootView, id);
      if (isSuspended == null) {
        break missingId;
      }

      id = R.id.itemViewContainer;
      ConstraintLayout itemViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemViewContainer == null) {
        break missingId;
      }

      id = R.id.layoutBetValue;
      LinearLayout layoutBetValue = ViewBindings.findChildViewById(rootView, id);
      if (layoutBetValue == null) {
        break missingId;
      }

      id = R.id.layoutLive;
      ConstraintLayout layoutLive = ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.layoutReturns;
      LinearLayout layoutReturns = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturns == null) {
        break missingId;
      }

      id = R.id.openBetFieldBtn;
      LinearLayoutCompat openBetFieldBtn = ViewBindings.findChildViewById(rootView, id);
      if (openBetFieldBtn == null) {
        break missingId;
      }

      id = R.id.openBetScoreInfo;
      TextView openBetScoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (openBetScoreInfo == null) {
        break missingId;
      }

      id = R.id.pinCheckBox;
      LinearLayoutCompat pinCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (pinCheckBox == null) {
        break missingId;
      }

      // The root itself fills rootCardView. This cast sits between lookups and runs before
      // scoreView is checked, so a root that is not a MaterialCardView throws ClassCastException
      // even when scoreView or later views are missing.
      MaterialCardView rootCardView = (MaterialCardView) rootView;

      id = R.id.scoreView;
      NoviRecyclerView scoreView = ViewBindings.findChildViewById(rootView, id);
      if (scoreView == null) {
        break missingId;
      }

      id = R.id.selectionCheckBox;
      ImageView selectionCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (selectionCheckBox == null) {
        break missingId;
      }

      id = R.id.selectionLayout;
      FrameLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectionLayout == null) {
        break missingId;
      }

      id = R.id.sportImageView;
      ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
      if (sportImageView == null) {
        break missingId;
      }

      id = R.id.statusImage;
      ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
      if (statusImage == null) {
        break missingId;
      }

      id = R.id.teamAway;
      TextView teamAway = ViewBindings.findChildViewById(rootView, id);
      if (teamAway == null) {
        break missingId;
      }

      id = R.id.teamHome;
      TextView teamHome = ViewBindings.findChildViewById(rootView, id);
      if (teamHome == null) {
        break missingId;
      }

      id = R.id.teams;
      LinearLayoutCompat teams = ViewBindings.findChildViewById(rootView, id);
      if (teams == null) {
        break missingId;
      }

      id = R.id.time;
      GameTimeTextViewBinders time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Last check. The order decides only which id is reported. For example, if both teamHome and
      // titleBet are absent, the checks stop at teamHome, so id is R.id.teamHome and titleBet is
      // never looked up.
      id = R.id.titleBet;
      TextView titleBet = ViewBindings.findChildViewById(rootView, id);
      if (titleBet == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, so rootView and rootCardView end up as the same object.
      return new HolderUserBetsOpenBetDefinitionBinding((MaterialCardView) rootView, arrow,
          atPlacementText, barierTeamName, betOdd, betPrice, betPriceText, betSlipProfit,
          betSlipProfitLabel, betType, competitorsCnt, freeBet, imgBanker, imgBankerText, imgGameLive,
          imgOpenBetsDefField, isSuspended, itemViewContainer, layoutBetValue, layoutLive,
          layoutReturns, openBetFieldBtn, openBetScoreInfo, pinCheckBox, rootCardView, scoreView, selectionCheckBox, selectionLayout, sportImageView, statusImage, teamAway,
          teamHome, teams, time, titleBet);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the NullPointerException message shows which required view the
    // layout lacked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
