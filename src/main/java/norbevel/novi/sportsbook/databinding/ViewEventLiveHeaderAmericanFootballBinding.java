/*
 * Binds the views of the live American football header: team name texts, score, down, to-go and
 * ballon labels with their values, home and away image views, a score details list, a game timer
 * and two included blocks. bind looks up each child of the given root in a fixed order and updates
 * the current id before each lookup, so a failure names the first missing view. It wraps the two
 * included layouts in their own binding classes. mainCnt is not looked up at all; it is the root
 * itself. Both inflate overloads end in bind, and only bind calls the private constructor.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderAmericanFootballBinding implements ViewBinding {
  /**
   * Refers to the same object as mainCnt; both fields point at the layout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView awayAmericanFootballBallOccupancy;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final ImageView homeAmericanFootballBallOccupancy;

  /**
   * Because mainCnt is the root view itself, changes to it also affect what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  /**
   * This class sets no adapter or layout manager on the list; only the reference is kept.
   */
  @NonNull
  public final RecyclerView scoreDetailsRecyclerView;

  /**
   * The lookup in bind is declared with this custom type, so a view with id timeGame of another
   * class fails at that assignment with ClassCastException.
   */
  @NonNull
  public final GameTimeTextViewBinders timeGame;

  /**
   * Nested binding for the included tooltip layout, not a plain view.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtBallon;

  @NonNull
  public final TextView txtBallonValue;

  @NonNull
  public final TextView txtCompetitorAwayAmericanFootball;

  @NonNull
  public final TextView txtCompetitorHomeAmericanFootball;

  @NonNull
  public final TextView txtDown;

  @NonNull
  public final TextView txtDownValue;

  @NonNull
  public final TextView txtScoreGame;

  @NonNull
  public final TextView txtTogo;

  @NonNull
  public final TextView txtTogoValue;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private; the argument order must match the call at the end of bind, where many TextView
   * arguments sit side by side and a swapped pair would still compile.
   */
  private ViewEventLiveHeaderAmericanFootballBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView awayAmericanFootballBallOccupancy, @NonNull Guideline guidelineScore,
      @NonNull ImageView homeAmericanFootballBallOccupancy, @NonNull ConstraintLayout mainCnt,
      @NonNull RecyclerView scoreDetailsRecyclerView, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtBallon,
      @NonNull TextView txtBallonValue, @NonNull TextView txtCompetitorAwayAmericanFootball,
      @NonNull TextView txtCompetitorHomeAmericanFootball, @NonNull TextView txtDown,
      @NonNull TextView txtDownValue, @NonNull TextView txtScoreGame, @NonNull TextView txtTogo,
      @NonNull TextView txtTogoValue, @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop
      ) {
    this.rootView = rootView;
    this.awayAmericanFootballBallOccupancy = awayAmericanFootballBallOccupancy;
    this.guidelineScore = guidelineScore;
    this.homeAmericanFootballBallOccupancy = homeAmericanFootballBallOccupancy;
    this.mainCnt = mainCnt;
    this.scoreDetailsRecyclerView = scoreDetailsRecyclerView;
    this.timeGame = timeGame;
    this.tooltipLayout = tooltipLayout;
    this.txtBallon = txtBallon;
    this.txtBallonValue = txtBallonValue;
    this.txtCompetitorAwayAmericanFootball = txtCompetitorAwayAmericanFootball;
    this.txtCompetitorHomeAmericanFootball = txtCompetitorHomeAmericanFootball;
    this.txtDown = txtDown;
    this.txtDownValue = txtDownValue;
    this.txtScoreGame = txtScoreGame;
    this.txtTogo = txtTogo;
    this.txtTogoValue = txtTogoValue;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderAmericanFootballBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderAmericanFootballBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false, so the returned view is this layout's root, which bind casts; the
    // addView below does any attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_event_live_header_american_football, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderAmericanFootballBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order decides the message: for example, with txtDown and txtTogo both absent, id holds
    // R.id.txtDown when the block is left, because txtDown is checked first.
    missingId: {
      id = R.id.awayAmericanFootballBallOccupancy;
      ImageView awayAmericanFootballBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (awayAmericanFootballBallOccupancy == null) {
        break missingId;
      }

      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.homeAmericanFootballBallOccupancy;
      ImageView homeAmericanFootballBallOccupancy = ViewBindings.findChildViewById(rootView, id);
      if (homeAmericanFootballBallOccupancy == null) {
        break missingId;
      }

      // mainCnt is taken by casting the root, with no lookup and no id update, so it can never be
      // the reported missing view; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.scoreDetailsRecyclerView;
      RecyclerView scoreDetailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (scoreDetailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.timeGame;
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      // Fetched as a plain View because it is the root of an included layout;
      // TooltipLayoutBinding.bind then builds the nested binding from it.
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // Created before the remaining lookups, so if a later view is missing, this nested binding
      // is dropped along with the exception.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtBallon;
      TextView txtBallon = ViewBindings.findChildViewById(rootView, id);
      if (txtBallon == null) {
        break missingId;
      }

      id = R.id.txtBallonValue;
      TextView txtBallonValue = ViewBindings.findChildViewById(rootView, id);
      if (txtBallonValue == null) {
        break missingId;
      }

      id = R.id.txtCompetitorAwayAmericanFootball;
      TextView txtCompetitorAwayAmericanFootball = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayAmericanFootball == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeAmericanFootball;
      TextView txtCompetitorHomeAmericanFootball = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeAmericanFootball == null) {
        break missingId;
      }

      id = R.id.txtDown;
      TextView txtDown = ViewBindings.findChildViewById(rootView, id);
      if (txtDown == null) {
        break missingId;
      }

      id = R.id.txtDownValue;
      TextView txtDownValue = ViewBindings.findChildViewById(rootView, id);
      if (txtDownValue == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.txtTogo;
      TextView txtTogo = ViewBindings.findChildViewById(rootView, id);
      if (txtTogo == null) {
        break missingId;
      }

      id = R.id.txtTogoValue;
      TextView txtTogoValue = ViewBindings.findChildViewById(rootView, id);
      if (txtTogoValue == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      // Reached only after all sixteen lookups succeed; the root is cast again here and passed
      // both as rootView and as mainCnt.
      return new ViewEventLiveHeaderAmericanFootballBinding((ConstraintLayout) rootView,
          awayAmericanFootballBallOccupancy, guidelineScore, homeAmericanFootballBallOccupancy,
          mainCnt, scoreDetailsRecyclerView, timeGame, binding_tooltipLayout, txtBallon,
          txtBallonValue, txtCompetitorAwayAmericanFootball, txtCompetitorHomeAmericanFootball,
          txtDown, txtDownValue, txtScoreGame, txtTogo, txtTogoValue,
          binding_viewEventLiveHeaderTop);
    }
    // Converts the int id of the failed lookup to its resource name, so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
