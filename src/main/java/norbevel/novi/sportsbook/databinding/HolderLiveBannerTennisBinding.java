/*
 * Wraps the views of the holder_live_banner_tennis layout, a CardView tree, in one object with a
 * typed final field per id: team names, images, three odd views, a time view and three home/away
 * score rows. inflate builds the tree and passes it to bind. bind looks up each id in turn among
 * the root's descendants, stopping at the first miss, and then passes all the views to the private
 * constructor. The resulting object only holds references and does not change them; callers set
 * text, images and visibility directly on the public fields.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class HolderLiveBannerTennisBinding implements ViewBinding {
  /**
   * The CardView that getRoot returns; it is the view passed to bind, cast after all lookups
   * succeed.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayoutCompat ballOccLayout;

  /**
   * Guidelines are not drawn, yet bind still requires them by id, so taking one out of the layout
   * makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView hasStreamIndicator;

  @NonNull
  public final TextView headlineLiveAway;

  @NonNull
  public final ImageView headlineLiveBgImg;

  @NonNull
  public final TextView headlineLiveHome;

  /**
   * These three share the custom VelbetecOddViewBinders type; bind casts each lookup result to it,
   * so a view with that id but another class throws ClassCastException.
   */
  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd1;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd2;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOddX;

  @NonNull
  public final LinearLayout headlineLiveOddsCnt;

  /**
   * Typed as the custom GameTimeTextViewBinders, so callers use its own methods without casting.
   */
  @NonNull
  public final GameTimeTextViewBinders headlineLiveTime;

  @NonNull
  public final ImageView liveIndicator;

  /**
   * scoreLayout, scoreLayoutExtra and scoreLayoutGame pair by suffix with the home/away text views
   * below: no suffix, Extra and Game.
   */
  @NonNull
  public final LinearLayoutCompat scoreLayout;

  @NonNull
  public final LinearLayoutCompat scoreLayoutExtra;

  @NonNull
  public final LinearLayoutCompat scoreLayoutGame;

  /**
   * Field names are camelCase forms of snake_case ids, e.g. txt_game_away_score becomes
   * txtGameAwayScore, so renaming the id in the layout renames the field.
   */
  @NonNull
  public final TextView txtGameAwayScore;

  @NonNull
  public final TextView txtGameAwayScoreExtra;

  @NonNull
  public final TextView txtGameAwayScoreGame;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final TextView txtGameHomeScoreExtra;

  @NonNull
  public final TextView txtGameHomeScoreGame;

  /**
   * These two images come from the snake_case ids view_game_ball_occupancy_away and
   * view_game_ball_occupancy_home.
   */
  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * Private, so instances come only from bind. Six TextView score parameters sit side by side:
   * swapping two in the call from bind compiles but puts home and away text in the wrong fields.
   */
  private HolderLiveBannerTennisBinding(@NonNull CardView rootView,
      @NonNull LinearLayoutCompat ballOccLayout, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView hasStreamIndicator,
      @NonNull TextView headlineLiveAway, @NonNull ImageView headlineLiveBgImg,
      @NonNull TextView headlineLiveHome, @NonNull VelbetecOddViewBinders headlineLiveOdd1,
      @NonNull VelbetecOddViewBinders headlineLiveOdd2, @NonNull VelbetecOddViewBinders headlineLiveOddX,
      @NonNull LinearLayout headlineLiveOddsCnt, @NonNull GameTimeTextViewBinders headlineLiveTime,
      @NonNull ImageView liveIndicator, @NonNull LinearLayoutCompat scoreLayout,
      @NonNull LinearLayoutCompat scoreLayoutExtra, @NonNull LinearLayoutCompat scoreLayoutGame,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameAwayScoreExtra,
      @NonNull TextView txtGameAwayScoreGame, @NonNull TextView txtGameHomeScore,
      @NonNull TextView txtGameHomeScoreExtra, @NonNull TextView txtGameHomeScoreGame,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.ballOccLayout = ballOccLayout;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.hasStreamIndicator = hasStreamIndicator;
    this.headlineLiveAway = headlineLiveAway;
    this.headlineLiveBgImg = headlineLiveBgImg;
    this.headlineLiveHome = headlineLiveHome;
    this.headlineLiveOdd1 = headlineLiveOdd1;
    this.headlineLiveOdd2 = headlineLiveOdd2;
    this.headlineLiveOddX = headlineLiveOddX;
    this.headlineLiveOddsCnt = headlineLiveOddsCnt;
    this.headlineLiveTime = headlineLiveTime;
    this.liveIndicator = liveIndicator;
    this.scoreLayout = scoreLayout;
    this.scoreLayoutExtra = scoreLayoutExtra;
    this.scoreLayoutGame = scoreLayoutGame;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameAwayScoreExtra = txtGameAwayScoreExtra;
    this.txtGameAwayScoreGame = txtGameAwayScoreGame;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameHomeScoreExtra = txtGameHomeScoreExtra;
    this.txtGameHomeScoreGame = txtGameHomeScoreGame;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveBannerTennisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the root gets default layout params until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveBannerTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to resolve layout params; attaching is left to the explicit
    // addView, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.holder_live_banner_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveBannerTennisBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes id before searching, so breaking out leaves id on the first missing view;
    // with 24 lookups in this order, an earlier missing id hides later ones.
    missingId: {
      id = R.id.ballOccLayout;
      // findChildViewById searches rootView's descendants and returns null when none has the id,
      // which the check turns into a break.
      LinearLayoutCompat ballOccLayout = ViewBindings.findChildViewById(rootView, id);
      if (ballOccLayout == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.hasStreamIndicator;
      ImageView hasStreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hasStreamIndicator == null) {
        break missingId;
      }

      id = R.id.headlineLiveAway;
      TextView headlineLiveAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveAway == null) {
        break missingId;
      }

      id = R.id.headlineLiveBgImg;
      ImageView headlineLiveBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveBgImg == null) {
        break missingId;
      }

      id = R.id.headlineLiveHome;
      TextView headlineLiveHome = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveHome == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd1;
      VelbetecOddViewBinders headlineLiveOdd1 = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOdd1 == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd2;
      VelbetecOddViewBinders headlineLiveOdd2 = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOdd2 == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddX;
      VelbetecOddViewBinders headlineLiveOddX = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddX == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddsCnt;
      LinearLayout headlineLiveOddsCnt = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddsCnt == null) {
        break missingId;
      }

      id = R.id.headlineLiveTime;
      GameTimeTextViewBinders headlineLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveTime == null) {
        break missingId;
      }

      id = R.id.liveIndicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.scoreLayout;
      LinearLayoutCompat scoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayout == null) {
        break missingId;
      }

      id = R.id.scoreLayoutExtra;
      LinearLayoutCompat scoreLayoutExtra = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutExtra == null) {
        break missingId;
      }

      id = R.id.scoreLayoutGame;
      LinearLayoutCompat scoreLayoutGame = ViewBindings.findChildViewById(rootView, id);
      if (scoreLayoutGame == null) {
        break missingId;
      }

      // From here on the ids are snake_case while the local names are camelCase.
      id = R.id.txt_game_away_score;
      TextView txtGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScore == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score_extra;
      TextView txtGameAwayScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScoreExtra == null) {
        break missingId;
      }

      id = R.id.txt_game_away_score_game;
      TextView txtGameAwayScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScoreGame == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score;
      TextView txtGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScore == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score_extra;
      TextView txtGameHomeScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScoreExtra == null) {
        break missingId;
      }

      id = R.id.txt_game_home_score_game;
      TextView txtGameHomeScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScoreGame == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_away;
      ImageView viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      id = R.id.view_game_ball_occupancy_home;
      ImageView viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      // The root cast comes only after every child lookup, so a missing child is reported before a
      // non-CardView root would throw ClassCastException.
      return new HolderLiveBannerTennisBinding((CardView) rootView, ballOccLayout, guideline,
          guideline2, hasStreamIndicator, headlineLiveAway, headlineLiveBgImg, headlineLiveHome,
          headlineLiveOdd1, headlineLiveOdd2, headlineLiveOddX, headlineLiveOddsCnt,
          headlineLiveTime, liveIndicator, scoreLayout, scoreLayoutExtra, scoreLayoutGame,
          txtGameAwayScore, txtGameAwayScoreExtra, txtGameAwayScoreGame, txtGameHomeScore,
          txtGameHomeScoreExtra, txtGameHomeScoreGame, viewGameBallOccupancyAway,
          viewGameBallOccupancyHome);
    }
    // Only breaks reach this point; getResourceName converts the numeric id into its
    // package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
