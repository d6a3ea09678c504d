/*
 * Collects typed references to every view of the holder_layout_question_euro_item layout, so
 * callers can reach the item's controls without repeated lookups. Either inflate method builds the
 * view tree from that layout and hands its root to bind. bind looks up thirty-two child views by
 * id under a LinearLayoutCompat root and passes them to a private constructor. If any lookup
 * fails, bind throws instead of returning a partly filled holder, so a returned instance always
 * has every field set. The object holds no state beyond these final references.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.CircleImageView;
import norbevel.novi.sportsbook.ui.views.LoadingButton;

/**
 * The constructor is private, so instances come only from bind, either directly on an already
 * inflated view or through one of the inflate methods.
 */
public final class HolderLayoutQuestionEuroItemBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot, which is how this class meets the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The type is the project's LoadingButton, so the view found under R.id.addToBetslipBtn must be
   * that class. bind assigns the lookup result to this type, and a view of another class would
   * fail with ClassCastException at that assignment.
   */
  @NonNull
  public final LoadingButton addToBetslipBtn;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final Button changePredictionBtn;

  @NonNull
  public final TextView disabledPredictions;

  @NonNull
  public final FrameLayout frameSpinnerFirst;

  @NonNull
  public final ImageView frameSpinnerFirstBackgroundImg;

  @NonNull
  public final FrameLayout frameSpinnerSecond;

  @NonNull
  public final ImageView frameSpinnerSecondBackgroundImg;

  /**
   * Both Guideline fields are bound like any other view, so a missing guide makes bind throw just
   * as a missing visible control would.
   */
  @NonNull
  public final Guideline guideLineHalf;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final CircleImageView leagueImg;

  @NonNull
  public final TextView leagueTitle;

  @NonNull
  public final ImageView noviImg;

  @NonNull
  public final Button predictButton;

  @NonNull
  public final TextView predictMessage;

  @NonNull
  public final ConstraintLayout predictionSuccess;

  @NonNull
  public final TextView questionStandarTextView;

  @NonNull
  public final LinearLayout responseLayout;

  @NonNull
  public final ImageView spinnerImage;

  @NonNull
  public final ImageView spinnerImageSecond;

  /**
   * Each score Spinner is held alongside RelativeLayout and FrameLayout fields with matching
   * First/Second names. The binding only stores these references and sets no adapter or listener,
   * so the caller must do that.
   */
  @NonNull
  public final Spinner spinnerInternalNoviLeagueFirstScore;

  @NonNull
  public final Spinner spinnerInternalNoviLeagueSecondScore;

  @NonNull
  public final RelativeLayout spinnerLayoutNovileagueFirstScore;

  @NonNull
  public final RelativeLayout spinnerLayoutNovileagueSecondScore;

  @NonNull
  public final TextView successMessageBetSlip;

  @NonNull
  public final TextView teamFirstCaption;

  @NonNull
  public final ImageView teamFirstImg;

  @NonNull
  public final TextView teamSecondCaption;

  @NonNull
  public final ImageView teamSecondImg;

  @NonNull
  public final LinearLayout titleLayout;

  /**
   * Takes the root plus one argument per public field, in the order the fields are declared. bind
   * is the only caller, so its argument order must match this list exactly. Many neighbouring
   * parameters share a type, such as ImageView, and a swap would compile but wire the wrong view.
   */
  private HolderLayoutQuestionEuroItemBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LoadingButton addToBetslipBtn, @NonNull CardView cardView,
      @NonNull Button changePredictionBtn, @NonNull TextView disabledPredictions,
      @NonNull FrameLayout frameSpinnerFirst, @NonNull ImageView frameSpinnerFirstBackgroundImg,
      @NonNull FrameLayout frameSpinnerSecond, @NonNull ImageView frameSpinnerSecondBackgroundImg,
      @NonNull Guideline guideLineHalf, @NonNull Guideline guideline, @NonNull ImageView imageView4,
      @NonNull ImageView imageView6, @NonNull CircleImageView leagueImg,
      @NonNull TextView leagueTitle, @NonNull ImageView noviImg, @NonNull Button predictButton,
      @NonNull TextView predictMessage, @NonNull ConstraintLayout predictionSuccess,
      @NonNull TextView questionStandarTextView, @NonNull LinearLayout responseLayout,
      @NonNull ImageView spinnerImage, @NonNull ImageView spinnerImageSecond,
      @NonNull Spinner spinnerInternalNoviLeagueFirstScore,
      @NonNull Spinner spinnerInternalNoviLeagueSecondScore,
      @NonNull RelativeLayout spinnerLayoutNovileagueFirstScore,
      @NonNull RelativeLayout spinnerLayoutNovileagueSecondScore,
      @NonNull TextView successMessageBetSlip, @NonNull TextView teamFirstCaption,
      @NonNull ImageView teamFirstImg, @NonNull TextView teamSecondCaption,
      @NonNull ImageView teamSecondImg, @NonNull LinearLayout titleLayout) {
    // Each assignment stores a reference only; the views remain part of the inflated hierarchy,
    // and this holder simply keeps them reachable.
    this.rootView = rootView;
    this.addToBetslipBtn = addToBetslipBtn;
    this.cardView = cardView;
    this.changePredictionBtn = changePredictionBtn;
    this.disabledPredictions = disabledPredictions;
    this.frameSpinnerFirst = frameSpinnerFirst;
    this.frameSpinnerFirstBackgroundImg = frameSpinnerFirstBackgroundImg;
    this.frameSpinnerSecond = frameSpinnerSecond;
    this.frameSpinnerSecondBackgroundImg = frameSpinnerSecondBackgroundImg;
    this.guideLineHalf = guideLineHalf;
    this.guideline = guideline;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.leagueImg = leagueImg;
    this.leagueTitle = leagueTitle;
    this.noviImg = noviImg;
    this.predictButton = predictButton;
    this.predictMessage = predictMessage;
    this.predictionSuccess = predictionSuccess;
    this.questionStandarTextView = questionStandarTextView;
    this.responseLayout = responseLayout;
    this.spinnerImage = spinnerImage;
    this.spinnerImageSecond = spinnerImageSecond;
    this.spinnerInternalNoviLeagueFirstScore = spinnerInternalNoviLeagueFirstScore;
    this.spinnerInternalNoviLeagueSecondScore = spinnerInternalNoviLeagueSecondScore;
    this.spinnerLayoutNovileagueFirstScore = spinnerLayoutNovileagueFirstScore;
    this.spinnerLayoutNovileagueSecondScore = spinnerLayoutNovileagueSecondScore;
    this.successMessageBetSlip = successMessageBetSlip;
    this.teamFirstCaption = teamFirstCaption;
    this.teamFirstImg = teamFirstImg;
    this.teamSecondCaption = teamSecondCaption;
    this.teamSecondImg = teamSecondImg;
    this.titleLayout = titleLayout;
  }

  /**
   * Returns the same LinearLayoutCompat that bind received and cast, so it is the top of the
   * inflated tree rather than a wrapper around it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout attributes cannot be
   * resolved against a container. Use the three-argument overload when a parent is available.
   */
  @NonNull
  public static HolderLayoutQuestionEuroItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLayoutQuestionEuroItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, because inflate with true returns the parent rather
    // than the inflated root, and bind needs the root. parent is used only to build layout
    // parameters.
    View root = inflater.inflate(R.layout.holder_layout_question_euro_item, parent, false);
    // Attaching happens after inflation, so passing true with a null parent throws
    // NullPointerException at addView before any binding runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs whether or not the view was attached, because the lookups depend only on the
    // inflated subtree.
    return bind(root);
  }

  /**
   * Looks up each child by id beneath rootView and builds the holder, or throws
   * NullPointerException naming the first id not found. For example, if R.id.cardView is absent,
   * the addToBetslipBtn lookup succeeds, id is left at R.id.cardView, and the message names that
   * resource. This also works on a view inflated elsewhere, as long as it has a LinearLayoutCompat
   * root and all the ids.
   */
  @NonNull
  public static HolderLayoutQuestionEuroItemBinding bind(@NonNull View rootView) {
    // Generated view binding code: each required child is looked up in turn.
    int id;
    // missingId labels a block that every failed lookup breaks out of, which skips the constructor
    // call. The String declared later with the same name is a separate identifier, because Java
    // keeps labels and variables in different namespaces.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed and the
      // error path can name it.
      id = R.id.addToBetslipBtn;
      // ViewBindings.findChildViewById searches the children of rootView, not rootView itself, so
      // an id placed on the root element would not be found by this call.
      LoadingButton addToBetslipBtn = ViewBindings.findChildViewById(rootView, id);
      if (addToBetslipBtn == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.changePredictionBtn;
      Button changePredictionBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePredictionBtn == null) {
        break missingId;
      }

      id = R.id.disabledPredictions;
      TextView disabledPredictions = ViewBindings.findChildViewById(rootView, id);
      if (disabledPredictions == null) {
        break missingId;
      }

      id = R.id.frameSpinnerFirst;
      FrameLayout frameSpinnerFirst = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerFirst == null) {
        break missingId;
      }

      id = R.id.frameSpinnerFirstBackgroundImg;
      ImageView frameSpinnerFirstBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerFirstBackgroundImg == null) {
        break missingId;
      }

      id = R.id.frameSpinnerSecond;
      FrameLayout frameSpinnerSecond = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerSecond == null) {
        break missingId;
      }

      id = R.id.frameSpinnerSecondBackgroundImg;
      ImageView frameSpinnerSecondBackgroundImg = ViewBindings.findChildViewById(rootView, id);
      if (frameSpinnerSecondBackgroundImg == null) {
        break missingId;
      }

      id = R.id.guideLineHalf;
      Guideline guideLineHalf = ViewBindings.findChildViewById(rootView, id);
      if (guideLineHalf == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      // leagueImg uses the project's CircleImageView type, so this assignment carries the same
      // ClassCastException risk as the LoadingButton lookup.
      id = R.id.leagueImg;
      CircleImageView leagueImg = ViewBindings.findChildViewById(rootView, id);
      if (leagueImg == null) {
        break missingId;
      }

      id = R.id.leagueTitle;
      TextView leagueTitle = ViewBindings.findChildViewById(rootView, id);
      if (leagueTitle == null) {
        break missingId;
      }

      id = R.id.noviImg;
      ImageView noviImg = ViewBindings.findChildViewById(rootView, id);
      if (noviImg == null) {
        break missingId;
      }

      id = R.id.predictButton;
      Button predictButton = ViewBindings.findChildViewById(rootView, id);
      if (predictButton == null) {
        break missingId;
      }

      id = R.id.predictMessage;
      TextView predictMessage = ViewBindings.findChildViewById(rootView, id);
      if (predictMessage == null) {
        break missingId;
      }

      id = R.id.predictionSuccess;
      ConstraintLayout predictionSuccess = ViewBindings.findChildViewById(rootView, id);
      if (predictionSuccess == null) {
        break missingId;
      }

      id = R.id.questionStandarTextView;
      TextView questionStandarTextView = ViewBindings.findChildViewById(rootView, id);
      if (questionStandarTextView == null) {
        break missingId;
      }

      id = R.id.responseLayout;
      LinearLayout responseLayout = ViewBindings.findChildViewById(rootView, id);
      if (responseLayout == null) {
        break missingId;
      }

      id = R.id.spinnerImage;
      ImageView spinnerImage = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImage == null) {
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
      RelativeLayout spinnerLayoutNovileagueFirstScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutNovileagueFirstScore == null) {
        break missingId;
      }

      id = R.id.spinnerLayoutNovileagueSecondScore;
      RelativeLayout spinnerLayoutNovileagueSecondScore = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLayoutNovileagueSecondScore == null) {
        break missingId;
      }

      id = R.id.successMessageBetSlip;
      TextView successMessageBetSlip = ViewBindings.findChildViewById(rootView, id);
      if (successMessageBetSlip == null) {
        break missingId;
      }

      id = R.id.teamFirstCaption;
      TextView teamFirstCaption = ViewBindings.findChildViewById(rootView, id);
      if (teamFirstCaption == null) {
        break missingId;
      }

      id = R.id.teamFirstImg;
      ImageView teamFirstImg = ViewBindings.findChildViewById(rootView, id);
      if (teamFirstImg == null) {
        break missingId;
      }

      id = R.id.teamSecondCaption;
      TextView teamSecondCaption = ViewBindings.findChildViewById(rootView, id);
      if (teamSecondCaption == null) {
        break missingId;
      }

      id = R.id.teamSecondImg;
      ImageView teamSecondImg = ViewBindings.findChildViewById(rootView, id);
      if (teamSecondImg == null) {
        break missingId;
      }

      // This is the last lookup, so a failure here is reported only after all thirty-one earlier
      // views were found.
      id = R.id.titleLayout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat. A view with another root type
      // passes every lookup and then fails here with ClassCastException.
      return new HolderLayoutQuestionEuroItemBinding((LinearLayoutCompat) rootView, addToBetslipBtn,
          cardView, changePredictionBtn, disabledPredictions, frameSpinnerFirst,
          frameSpinnerFirstBackgroundImg, frameSpinnerSecond, frameSpinnerSecondBackgroundImg,
          guideLineHalf, guideline, imageView4, imageView6, leagueImg, leagueTitle, noviImg,
          predictButton, predictMessage, predictionSuccess, questionStandarTextView, responseLayout,
          spinnerImage, spinnerImageSecond, spinnerInternalNoviLeagueFirstScore,
          spinnerInternalNoviLeagueSecondScore, spinnerLayoutNovileagueFirstScore,
          spinnerLayoutNovileagueSecondScore, successMessageBetSlip, teamFirstCaption, teamFirstImg,
          teamSecondCaption, teamSecondImg, titleLayout);
    }
    // getResourceName turns the numeric id into its full package:type/name form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a holder with null fields, which is what allows
    // every field to be declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
