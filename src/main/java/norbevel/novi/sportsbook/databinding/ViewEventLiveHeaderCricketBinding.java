/*
 * Gives typed references to the views of the cricket live-header layout: two info texts,
 * competitor names, the score, the game time and the included top header. Inflation ends in bind,
 * which looks up each required child, wraps the top-header include in its own binding and builds
 * the instance through the private constructor. An absent required id stops binding with an
 * exception naming that id, so no field of a returned instance is null.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

public final class ViewEventLiveHeaderCricketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guidelineScore;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  /**
   * Same object as the root, since bind casts the root instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout mainCnt;

  @NonNull
  public final GameTimeTextViewBinders timeGame;

  @NonNull
  public final TextView txtCompetitorAwayCricket;

  @NonNull
  public final TextView txtCompetitorHomeCricket;

  @NonNull
  public final TextView txtScoreGame;

  /**
   * Only included sub-layout here, held as its own binding rather than a raw view.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  /**
   * Private and called only by bind once every lookup has returned a view.
   */
  private ViewEventLiveHeaderCricketBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guidelineScore, @NonNull TextView info1, @NonNull TextView info2,
      @NonNull ConstraintLayout mainCnt, @NonNull GameTimeTextViewBinders timeGame,
      @NonNull TextView txtCompetitorAwayCricket, @NonNull TextView txtCompetitorHomeCricket,
      @NonNull TextView txtScoreGame, @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.guidelineScore = guidelineScore;
    this.info1 = info1;
    this.info2 = info2;
    this.mainCnt = mainCnt;
    this.timeGame = timeGame;
    this.txtCompetitorAwayCricket = txtCompetitorAwayCricket;
    this.txtCompetitorHomeCricket = txtCompetitorHomeCricket;
    this.txtScoreGame = txtScoreGame;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderCricketBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderCricketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the inflated root rather than parent; parent still supplies
    // layout params, and attaching happens below.
    View root = inflater.inflate(R.layout.view_event_live_header_cricket, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    // If bind throws, the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderCricketBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // The first failed lookup breaks to the exception code below, so only that id is reported.
    missingId: {
      id = R.id.guidelineScore;
      Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineScore == null) {
        break missingId;
      }

      id = R.id.info1;
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      ConstraintLayout mainCnt = (ConstraintLayout) rootView;

      id = R.id.timeGame;
      // Typed by assignment, so a view with this id that is not a GameTimeTextViewBinders throws
      // ClassCastException here.
      GameTimeTextViewBinders timeGame = ViewBindings.findChildViewById(rootView, id);
      if (timeGame == null) {
        break missingId;
      }

      id = R.id.txtCompetitorAwayCricket;
      TextView txtCompetitorAwayCricket = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorAwayCricket == null) {
        break missingId;
      }

      id = R.id.txtCompetitorHomeCricket;
      TextView txtCompetitorHomeCricket = ViewBindings.findChildViewById(rootView, id);
      if (txtCompetitorHomeCricket == null) {
        break missingId;
      }

      id = R.id.txtScoreGame;
      TextView txtScoreGame = ViewBindings.findChildViewById(rootView, id);
      if (txtScoreGame == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      // The include is found as a View and then wrapped; that bind may throw on its own.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderCricketBinding((ConstraintLayout) rootView, guidelineScore,
          info1, info2, mainCnt, timeGame, txtCompetitorAwayCricket, txtCompetitorHomeCricket,
          txtScoreGame, binding_viewEventLiveHeaderTop);
    }
    // Reached only by a break; id still holds the failed lookup, for example R.id.info2, and
    // getResourceName turns it into the name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
