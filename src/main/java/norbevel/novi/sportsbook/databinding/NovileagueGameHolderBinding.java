/*
 * Binds the novileague_game_holder layout: a progress bar, country and date texts, three odd
 * containers each paired with a text and an image, a flag image, a gameAnswered image, a game
 * number text and two team-name texts. bind looks up all seventeen ids in a fixed order inside one
 * labeled block. The first null breaks out of the block, and the shared id variable tells which
 * resource to report. Only when every view is found are they passed positionally to the private
 * constructor, so callers always receive a binding whose public fields are all set.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class NovileagueGameHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final TextView countryGame;

  @NonNull
  public final TextView dateGame;

  /**
   * doubleOdd, drawOdd and firstOdd are ConstraintLayout containers found by id. Their text and
   * image views are bound as separate fields rather than through a nested binding.
   */
  @NonNull
  public final ConstraintLayout doubleOdd;

  @NonNull
  public final TextView doubleOddBtnText;

  @NonNull
  public final ImageView doubleOddImg;

  @NonNull
  public final ConstraintLayout drawOdd;

  @NonNull
  public final TextView drawOddBtnText;

  @NonNull
  public final ImageView drawOddImg;

  @NonNull
  public final ConstraintLayout firstOdd;

  @NonNull
  public final TextView firstOddBtnText;

  /**
   * The field name repeats Odd as firstOddOddImg, matching the resource id R.id.firstOddOddImg
   * that bind looks up.
   */
  @NonNull
  public final ImageView firstOddOddImg;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView gameAnswered;

  @NonNull
  public final TextView gameNumberTxt;

  @NonNull
  public final TextView teamNameAway;

  @NonNull
  public final TextView teamNameHome;

  /**
   * Private, so instances come only from bind, which guarantees every argument is non-null. The
   * parameter order must match the argument order of the call in bind; several parameters share a
   * type, so a swap would still compile.
   */
  private NovileagueGameHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar betSlipProgress, @NonNull TextView countryGame,
      @NonNull TextView dateGame, @NonNull ConstraintLayout doubleOdd,
      @NonNull TextView doubleOddBtnText, @NonNull ImageView doubleOddImg,
      @NonNull ConstraintLayout drawOdd, @NonNull TextView drawOddBtnText,
      @NonNull ImageView drawOddImg, @NonNull ConstraintLayout firstOdd,
      @NonNull TextView firstOddBtnText, @NonNull ImageView firstOddOddImg, @NonNull ImageView flag,
      @NonNull ImageView gameAnswered, @NonNull TextView gameNumberTxt,
      @NonNull TextView teamNameAway, @NonNull TextView teamNameHome) {
    this.rootView = rootView;
    this.betSlipProgress = betSlipProgress;
    this.countryGame = countryGame;
    this.dateGame = dateGame;
    this.doubleOdd = doubleOdd;
    this.doubleOddBtnText = doubleOddBtnText;
    this.doubleOddImg = doubleOddImg;
    this.drawOdd = drawOdd;
    this.drawOddBtnText = drawOddBtnText;
    this.drawOddImg = drawOddImg;
    this.firstOdd = firstOdd;
    this.firstOddBtnText = firstOddBtnText;
    this.firstOddOddImg = firstOddOddImg;
    this.flag = flag;
    this.gameAnswered = gameAnswered;
    this.gameNumberTxt = gameNumberTxt;
    this.teamNameAway = teamNameAway;
    this.teamNameHome = teamNameHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NovileagueGameHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueGameHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it is used only for layout params during inflation; attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.novileague_game_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueGameHolderBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a break skips the constructor call and falls through to the exception code
    // after the block.
    missingId: {
      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.countryGame;
      TextView countryGame = ViewBindings.findChildViewById(rootView, id);
      if (countryGame == null) {
        break missingId;
      }

      id = R.id.dateGame;
      TextView dateGame = ViewBindings.findChildViewById(rootView, id);
      if (dateGame == null) {
        break missingId;
      }

      id = R.id.doubleOdd;
      // ViewBindings.findChildViewById returns its result through a generic cast, so a view of
      // another class under this id fails with ClassCastException at this assignment rather than
      // returning null.
      ConstraintLayout doubleOdd = ViewBindings.findChildViewById(rootView, id);
      if (doubleOdd == null) {
        break missingId;
      }

      id = R.id.doubleOddBtnText;
      TextView doubleOddBtnText = ViewBindings.findChildViewById(rootView, id);
      if (doubleOddBtnText == null) {
        break missingId;
      }

      id = R.id.doubleOddImg;
      ImageView doubleOddImg = ViewBindings.findChildViewById(rootView, id);
      if (doubleOddImg == null) {
        break missingId;
      }

      id = R.id.drawOdd;
      ConstraintLayout drawOdd = ViewBindings.findChildViewById(rootView, id);
      if (drawOdd == null) {
        break missingId;
      }

      id = R.id.drawOddBtnText;
      TextView drawOddBtnText = ViewBindings.findChildViewById(rootView, id);
      if (drawOddBtnText == null) {
        break missingId;
      }

      id = R.id.drawOddImg;
      ImageView drawOddImg = ViewBindings.findChildViewById(rootView, id);
      if (drawOddImg == null) {
        break missingId;
      }

      id = R.id.firstOdd;
      ConstraintLayout firstOdd = ViewBindings.findChildViewById(rootView, id);
      if (firstOdd == null) {
        break missingId;
      }

      id = R.id.firstOddBtnText;
      TextView firstOddBtnText = ViewBindings.findChildViewById(rootView, id);
      if (firstOddBtnText == null) {
        break missingId;
      }

      id = R.id.firstOddOddImg;
      ImageView firstOddOddImg = ViewBindings.findChildViewById(rootView, id);
      if (firstOddOddImg == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gameAnswered;
      ImageView gameAnswered = ViewBindings.findChildViewById(rootView, id);
      if (gameAnswered == null) {
        break missingId;
      }

      id = R.id.gameNumberTxt;
      TextView gameNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (gameNumberTxt == null) {
        break missingId;
      }

      id = R.id.teamNameAway;
      TextView teamNameAway = ViewBindings.findChildViewById(rootView, id);
      if (teamNameAway == null) {
        break missingId;
      }

      id = R.id.teamNameHome;
      TextView teamNameHome = ViewBindings.findChildViewById(rootView, id);
      if (teamNameHome == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order, which here is alphabetical by id name.
      return new NovileagueGameHolderBinding((ConstraintLayout) rootView, betSlipProgress,
          countryGame, dateGame, doubleOdd, doubleOddBtnText, doubleOddImg, drawOdd, drawOddBtnText,
          drawOddImg, firstOdd, firstOddBtnText, firstOddOddImg, flag, gameAnswered, gameNumberTxt,
          teamNameAway, teamNameHome);
    }
    // Example: a layout lacking only drawOddImg passes the first eight lookups, breaks on the
    // ninth, and the thrown message names drawOddImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
