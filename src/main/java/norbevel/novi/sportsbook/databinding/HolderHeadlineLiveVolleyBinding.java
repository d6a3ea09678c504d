/*
 * Binds holder_headline_live_volley, a ConstraintLayout with fifteen child views. These are home
 * and away TextViews, four score TextViews (a main one and an extra one per side), five ImageViews
 * (background, stream and live indicators, and one ball-occupancy image per side), a
 * GameTimeTextViewBinders and three VelbetecOddViewBinders. Unlike holder_headline_live, this
 * binding has no card views and no LinearLayout around the odds. bind looks up every child in a
 * fixed order and throws at the first absent one. Only a complete set reaches the private
 * constructor, so a returned binding always has all fifteen fields set.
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
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class HolderHeadlineLiveVolleyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hasStreamIndicator;

  @NonNull
  public final TextView headlineLiveAway;

  @NonNull
  public final ImageView headlineLiveBgImg;

  @NonNull
  public final TextView headlineLiveHome;

  /**
   * Typed VelbetecOddViewBinders, the same as headlineLiveOdd2 and headlineLiveOddX; the layout
   * must declare that class for all three ids.
   */
  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd1;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd2;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOddX;

  @NonNull
  public final GameTimeTextViewBinders headlineLiveTime;

  @NonNull
  public final ImageView liveIndicator;

  @NonNull
  public final TextView txtGameAwayScore;

  /**
   * The Extra score views are looked up separately from the main score views, and bind needs all
   * four to exist, even when a caller leaves some of them empty.
   */
  @NonNull
  public final TextView txtGameAwayScoreExtra;

  @NonNull
  public final TextView txtGameHomeScore;

  @NonNull
  public final TextView txtGameHomeScoreExtra;

  /**
   * The ball-occupancy ImageViews are the last two lookups, so a missing one is reported only
   * after every earlier view has been found.
   */
  @NonNull
  public final ImageView viewGameBallOccupancyAway;

  @NonNull
  public final ImageView viewGameBallOccupancyHome;

  /**
   * The private constructor is called only from bind, after all fifteen lookups have succeeded.
   * Its parameters run in the same order as the lookups in bind.
   */
  private HolderHeadlineLiveVolleyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hasStreamIndicator, @NonNull TextView headlineLiveAway,
      @NonNull ImageView headlineLiveBgImg, @NonNull TextView headlineLiveHome,
      @NonNull VelbetecOddViewBinders headlineLiveOdd1,
      @NonNull VelbetecOddViewBinders headlineLiveOdd2,
      @NonNull VelbetecOddViewBinders headlineLiveOddX,
      @NonNull GameTimeTextViewBinders headlineLiveTime, @NonNull ImageView liveIndicator,
      @NonNull TextView txtGameAwayScore, @NonNull TextView txtGameAwayScoreExtra,
      @NonNull TextView txtGameHomeScore, @NonNull TextView txtGameHomeScoreExtra,
      @NonNull ImageView viewGameBallOccupancyAway, @NonNull ImageView viewGameBallOccupancyHome) {
    this.rootView = rootView;
    this.hasStreamIndicator = hasStreamIndicator;
    this.headlineLiveAway = headlineLiveAway;
    this.headlineLiveBgImg = headlineLiveBgImg;
    this.headlineLiveHome = headlineLiveHome;
    this.headlineLiveOdd1 = headlineLiveOdd1;
    this.headlineLiveOdd2 = headlineLiveOdd2;
    this.headlineLiveOddX = headlineLiveOddX;
    this.headlineLiveTime = headlineLiveTime;
    this.liveIndicator = liveIndicator;
    this.txtGameAwayScore = txtGameAwayScore;
    this.txtGameAwayScoreExtra = txtGameAwayScoreExtra;
    this.txtGameHomeScore = txtGameHomeScore;
    this.txtGameHomeScoreExtra = txtGameHomeScoreExtra;
    this.viewGameBallOccupancyAway = viewGameBallOccupancyAway;
    this.viewGameBallOccupancyHome = viewGameBallOccupancyHome;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlineLiveVolleyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlineLiveVolleyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent without attaching, and is added below only when
    // attachToParent is true; in that case parent must be non-null.
    View root = inflater.inflate(R.layout.holder_headline_live_volley, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlineLiveVolleyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so the break leaves it pointing at the failed one. For
      // example, a layout lacking txtGameHomeScoreExtra passes the first twelve checks and then
      // throws naming R.id.txtGameHomeScoreExtra.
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

      id = R.id.headlineLiveTime;
      // The generic lookup is cast to GameTimeTextViewBinders here, so a view of a different class
      // under this id throws ClassCastException rather than reaching the missing-id message.
      GameTimeTextViewBinders headlineLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveTime == null) {
        break missingId;
      }

      id = R.id.liveIndicator;
      ImageView liveIndicator = ViewBindings.findChildViewById(rootView, id);
      if (liveIndicator == null) {
        break missingId;
      }

      id = R.id.txtGameAwayScore;
      TextView txtGameAwayScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScore == null) {
        break missingId;
      }

      id = R.id.txtGameAwayScoreExtra;
      TextView txtGameAwayScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAwayScoreExtra == null) {
        break missingId;
      }

      id = R.id.txtGameHomeScore;
      TextView txtGameHomeScore = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScore == null) {
        break missingId;
      }

      id = R.id.txtGameHomeScoreExtra;
      TextView txtGameHomeScoreExtra = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHomeScoreExtra == null) {
        break missingId;
      }

      id = R.id.viewGameBallOccupancyAway;
      ImageView viewGameBallOccupancyAway = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyAway == null) {
        break missingId;
      }

      id = R.id.viewGameBallOccupancyHome;
      ImageView viewGameBallOccupancyHome = ViewBindings.findChildViewById(rootView, id);
      if (viewGameBallOccupancyHome == null) {
        break missingId;
      }

      // The fifteen arguments are positional, with six TextViews and five ImageViews among them.
      // Reordering two arguments of the same type would compile but would bind the wrong views to
      // the fields.
      return new HolderHeadlineLiveVolleyBinding((ConstraintLayout) rootView, hasStreamIndicator,
          headlineLiveAway, headlineLiveBgImg, headlineLiveHome, headlineLiveOdd1, headlineLiveOdd2,
          headlineLiveOddX, headlineLiveTime, liveIndicator, txtGameAwayScore,
          txtGameAwayScoreExtra, txtGameHomeScore, txtGameHomeScoreExtra, viewGameBallOccupancyAway,
          viewGameBallOccupancyHome);
    }
    // Reached only by breaking out of missingId. The resource name of the last id tried becomes
    // part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
