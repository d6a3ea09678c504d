/*
 * Binds the novileague_super_game_holder layout, exposing twenty-two child references: text,
 * image, spinner, button, progress and container views, plus one nested headline binding.
 * Instances are created only by bind, reached directly or through either inflate overload. bind
 * checks each ID in alphabetical order and returns only once every one is found. The first absent
 * ID aborts the walk, and the thrown exception names it, so a layout edit that drops or renames a
 * required view fails as soon as bind runs.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class NovileagueSuperGameHolderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar betSlipProgress;

  @NonNull
  public final TextView closedQuestion;

  /**
   * The field is declared as MaterialCardView, so the view with this ID must be that class or a
   * subclass. Otherwise the assignment in bind throws ClassCastException, not the missing-view
   * NullPointerException.
   */
  @NonNull
  public final MaterialCardView containerQuestion;

  @NonNull
  public final TextView countryGame;

  @NonNull
  public final TextView dateGame;

  @NonNull
  public final ImageView firstSuperLocked;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final ImageView gameAnswered;

  /**
   * gameNumber and gameNumberTxt are each searched from the root, not one inside the other, so
   * either may sit anywhere beneath the root.
   */
  @NonNull
  public final ConstraintLayout gameNumber;

  @NonNull
  public final TextView gameNumberTxt;

  @NonNull
  public final ImageView imageView5;

  /**
   * Holds the nested binding created in bind from the view with this ID; the view itself is not
   * stored here.
   */
  @NonNull
  public final NovileagueHeadlineBinding layoutHeadlineNovileague;

  @NonNull
  public final Button predictionBtn;

  @NonNull
  public final ImageView secondSuperLocked;

  @NonNull
  public final ImageView spinnerImageFirst;

  @NonNull
  public final ImageView spinnerImageSecond;

  /**
   * The first and second score controls each come as three separate references: a spinner, an
   * image and a container layout. All are resolved independently from the root, so a missing one
   * is reported by its own ID.
   */
  @NonNull
  public final Spinner spinnerInternalNoviLeagueFirstScore;

  @NonNull
  public final Spinner spinnerInternalNoviLeagueSecondScore;

  @NonNull
  public final ConstraintLayout spinnerLayoutNovileagueFirstScore;

  @NonNull
  public final ConstraintLayout spinnerLayoutNovileagueSecondScore;

  @NonNull
  public final TextView teamNameAway;

  @NonNull
  public final TextView teamNameHome;

  /**
   * The constructor is private, so bind is the only place that creates instances, and the non-null
   * contract holds for every field.
   */
  private NovileagueSuperGameHolderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar betSlipProgress, @NonNull TextView closedQuestion,
      @NonNull MaterialCardView containerQuestion, @NonNull TextView countryGame,
      @NonNull TextView dateGame, @NonNull ImageView firstSuperLocked, @NonNull ImageView flag,
      @NonNull ImageView gameAnswered, @NonNull ConstraintLayout gameNumber,
      @NonNull TextView gameNumberTxt, @NonNull ImageView imageView5,
      @NonNull NovileagueHeadlineBinding layoutHeadlineNovileague, @NonNull Button predictionBtn,
      @NonNull ImageView secondSuperLocked, @NonNull ImageView spinnerImageFirst,
      @NonNull ImageView spinnerImageSecond,
      @NonNull Spinner spinnerInternalNoviLeagueFirstScore,
      @NonNull Spinner spinnerInternalNoviLeagueSecondScore,
      @NonNull ConstraintLayout spinnerLayoutNovileagueFirstScore,
      @NonNull ConstraintLayout spinnerLayoutNovileagueSecondScore, @NonNull TextView teamNameAway,
      @NonNull TextView teamNameHome) {
    this.rootView = rootView;
    this.betSlipProgress = betSlipProgress;
    this.closedQuestion = closedQuestion;
    this.containerQuestion = containerQuestion;
    this.countryGame = countryGame;
    this.dateGame = dateGame;
    this.firstSuperLocked = firstSuperLocked;
    this.flag = flag;
    this.gameAnswered = gameAnswered;
    this.gameNumber = gameNumber;
    this.gameNumberTxt = gameNumberTxt;
    this.imageView5 = imageView5;
    this.layoutHeadlineNovileague = layoutHeadlineNovileague;
    this.predictionBtn = predictionBtn;
    this.secondSuperLocked = secondSuperLocked;
    this.spinnerImageFirst = spinnerImageFirst;
    this.spinnerImageSecond = spinnerImageSecond;
    this.spinnerInternalNoviLeagueFirstScore = spinnerInternalNoviLeagueFirstScore;
    this.spinnerInternalNoviLeagueSecondScore = spinnerInternalNoviLeagueSecondScore;
    this.spinnerLayoutNovileagueFirstScore = spinnerLayoutNovileagueFirstScore;
    this.spinnerLayoutNovileagueSecondScore = spinnerLayoutNovileagueSecondScore;
    this.teamNameAway = teamNameAway;
    this.teamNameHome = teamNameHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view bind received, cast once at construction. Every other field refers to a
    // view found beneath it.
    return rootView;
  }

  @NonNull
  public static NovileagueSuperGameHolderBinding inflate(@NonNull LayoutInflater inflater) {
    // Suitable only when the caller attaches the returned root itself. With a null parent, root
    // layout parameters from the layout file are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NovileagueSuperGameHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards lets the parent supply
    // layout parameters while attaching stays optional. A true flag with a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.novileague_super_game_holder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NovileagueSuperGameHolderBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported below.
    int id;
    // Example: if flag and predictionBtn are both absent, the walk stops when flag fails and id
    // holds R.id.flag. Later views, including the nested headline, are never touched.
    missingId: {
      id = R.id.betSlipProgress;
      ProgressBar betSlipProgress = ViewBindings.findChildViewById(rootView, id);
      if (betSlipProgress == null) {
        break missingId;
      }

      id = R.id.closedQuestion;
      TextView closedQuestion = ViewBindings.findChildViewById(rootView, id);
      if (closedQuestion == null) {
        break missingId;
      }

      id = R.id.containerQuestion;
      MaterialCardView containerQuestion = ViewBindings.findChildViewById(rootView, id);
      if (containerQuestion == null) {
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

      // firstSuperLocked and secondSuperLocked are checked at distant points because the walk is
      // alphabetical, not grouped by role.
      id = R.id.firstSuperLocked;
      ImageView firstSuperLocked = ViewBindings.findChildViewById(rootView, id);
      if (firstSuperLocked == null) {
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

      id = R.id.gameNumber;
      ConstraintLayout gameNumber = ViewBindings.findChildViewById(rootView, id);
      if (gameNumber == null) {
        break missingId;
      }

      id = R.id.gameNumberTxt;
      TextView gameNumberTxt = ViewBindings.findChildViewById(rootView, id);
      if (gameNumberTxt == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.layoutHeadlineNovileague;
      View layoutHeadlineNovileague = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeadlineNovileague == null) {
        break missingId;
      }
      // Any exception from the nested bind escapes here, before predictionBtn and the later IDs
      // are checked.
      NovileagueHeadlineBinding binding_layoutHeadlineNovileague = NovileagueHeadlineBinding.bind(layoutHeadlineNovileague);

      id = R.id.predictionBtn;
      Button predictionBtn = ViewBindings.findChildViewById(rootView, id);
      if (predictionBtn == null) {
        break missingId;
      }

      id = R.id.secondSuperLocked;
      ImageView secondSuperLocked = ViewBindings.findChildViewById(rootView, id);
      if (secondSuperLocked == null) {
        break missingId;
      }

      id = R.id.spinnerImageFirst;
      ImageView spinnerImageFirst = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageFirst == null) {
        break missingId;
      }

      id = R.id.spinnerImageSecond;
      ImageView spinnerImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageSecond == null) {
        break missingId;
      }

      id = R.id.spinnerInternalNoviLeagueFirstScore;
      Spinner spinnerInternalNoviLeagueFirstScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternalNoviLeagueFirstScore == null) {
        break missingId;
      }

      id = R.id.spinnerInternalNoviLeagueSecondScore;
      Spinner spinnerInternalNoviLeagueSecondScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInternalNoviLeagueSecondScore == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutNovileagueFirstScore;
      ConstraintLayout spinnerLayoutNovileagueFirstScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutNovileagueFirstScore == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutNovileagueSecondScore;
      ConstraintLayout spinnerLayoutNovileagueSecondScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutNovileagueSecondScore == null) {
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

      // The cast to ConstraintLayout comes last, so a root of another class throws
      // ClassCastException only after all twenty-two ID lookups pass.
      return new NovileagueSuperGameHolderBinding((ConstraintLayout) rootView, betSlipProgress,
          closedQuestion, containerQuestion, countryGame, dateGame, firstSuperLocked, flag,
          gameAnswered, gameNumber, gameNumberTxt, imageView5, binding_layoutHeadlineNovileague,
          predictionBtn, secondSuperLocked, spinnerImageFirst, spinnerImageSecond,
          spinnerInternalNoviLeagueFirstScore, spinnerInternalNoviLeagueSecondScore,
          spinnerLayoutNovileagueFirstScore, spinnerLayoutNovileagueSecondScore, teamNameAway,
          teamNameHome);
    }
    // The label and this String can share the name missingId because labels live in a separate
    // namespace. The message carries the full resource name of the failed ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
