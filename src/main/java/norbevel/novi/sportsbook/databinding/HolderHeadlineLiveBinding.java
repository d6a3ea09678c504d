/*
 * Binds holder_headline_live, a ConstraintLayout holding fourteen child views. These are home and
 * away TextViews for names, live scores and cards, three ImageViews (a background, a stream
 * indicator and a live indicator), a GameTimeTextViewBinders, and three VelbetecOddViewBinders,
 * plus a LinearLayout with the id headlineLiveOddsCnt. bind resolves every child in a fixed order,
 * stops at the first absent one, and calls the private constructor only when all lookups have
 * succeeded. Callers then work on the exposed fields directly; the class keeps no other state and
 * never changes the views itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class HolderHeadlineLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView hasStreamIndicator;

  @NonNull
  public final TextView headlineAwayLiveScore;

  @NonNull
  public final TextView headlineHomeLiveScore;

  @NonNull
  public final TextView headlineLiveAway;

  @NonNull
  public final TextView headlineLiveAwayCard;

  @NonNull
  public final ImageView headlineLiveBgImg;

  @NonNull
  public final TextView headlineLiveHome;

  @NonNull
  public final TextView headlineLiveHomeCard;

  /**
   * The three odd fields are typed VelbetecOddViewBinders, so the layout must declare that class
   * under each of these ids, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd1;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd2;

  /**
   * headlineLiveOddsCnt is resolved on its own like any other child; bind does not check whether
   * the odd views sit inside it.
   */
  @NonNull
  public final LinearLayout headlineLiveOddsCnt;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOddX;

  /**
   * The view declared under headlineLiveTime must be a GameTimeTextViewBinders for the lookup in
   * bind to succeed.
   */
  @NonNull
  public final GameTimeTextViewBinders headlineLiveTime;

  @NonNull
  public final ImageView liveIndicator;

  private HolderHeadlineLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView hasStreamIndicator, @NonNull TextView headlineAwayLiveScore,
      @NonNull TextView headlineHomeLiveScore, @NonNull TextView headlineLiveAway,
      @NonNull TextView headlineLiveAwayCard, @NonNull ImageView headlineLiveBgImg,
      @NonNull TextView headlineLiveHome, @NonNull TextView headlineLiveHomeCard,
      @NonNull VelbetecOddViewBinders headlineLiveOdd1,
      @NonNull VelbetecOddViewBinders headlineLiveOdd2, @NonNull LinearLayout headlineLiveOddsCnt,
      @NonNull VelbetecOddViewBinders headlineLiveOddX,
      @NonNull GameTimeTextViewBinders headlineLiveTime, @NonNull ImageView liveIndicator) {
    this.rootView = rootView;
    this.hasStreamIndicator = hasStreamIndicator;
    this.headlineAwayLiveScore = headlineAwayLiveScore;
    this.headlineHomeLiveScore = headlineHomeLiveScore;
    this.headlineLiveAway = headlineLiveAway;
    this.headlineLiveAwayCard = headlineLiveAwayCard;
    this.headlineLiveBgImg = headlineLiveBgImg;
    this.headlineLiveHome = headlineLiveHome;
    this.headlineLiveHomeCard = headlineLiveHomeCard;
    this.headlineLiveOdd1 = headlineLiveOdd1;
    this.headlineLiveOdd2 = headlineLiveOdd2;
    this.headlineLiveOddsCnt = headlineLiveOddsCnt;
    this.headlineLiveOddX = headlineLiveOddX;
    this.headlineLiveTime = headlineLiveTime;
    this.liveIndicator = liveIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlineLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlineLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated against parent for its layout params but is never attached by
    // inflate; attaching happens only through the addView below.
    View root = inflater.inflate(R.layout.holder_headline_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlineLiveBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this order. If hasStreamIndicator and both score views exist but
      // headlineLiveAway is absent, id holds R.id.headlineLiveAway when the break leaves the
      // block, so the message names exactly that view.
      id = R.id.hasStreamIndicator;
      ImageView hasStreamIndicator = ViewBindings.findChildViewById(rootView, id);
      if (hasStreamIndicator == null) {
        break missingId;
      }

      id = R.id.headlineAwayLiveScore;
      TextView headlineAwayLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (headlineAwayLiveScore == null) {
        break missingId;
      }

      id = R.id.headlineHomeLiveScore;
      TextView headlineHomeLiveScore = ViewBindings.findChildViewById(rootView, id);
      if (headlineHomeLiveScore == null) {
        break missingId;
      }

      id = R.id.headlineLiveAway;
      TextView headlineLiveAway = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveAway == null) {
        break missingId;
      }

      id = R.id.headlineLiveAwayCard;
      TextView headlineLiveAwayCard = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveAwayCard == null) {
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

      id = R.id.headlineLiveHomeCard;
      TextView headlineLiveHomeCard = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveHomeCard == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd1;
      // findChildViewById is generic, so the cast to VelbetecOddViewBinders happens at this
      // assignment. A view of the wrong class throws ClassCastException here instead of reaching
      // the missing-id path.
      VelbetecOddViewBinders headlineLiveOdd1 = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOdd1 == null) {
        break missingId;
      }

      id = R.id.headlineLiveOdd2;
      VelbetecOddViewBinders headlineLiveOdd2 = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOdd2 == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddsCnt;
      LinearLayout headlineLiveOddsCnt = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddsCnt == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddX;
      VelbetecOddViewBinders headlineLiveOddX = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddX == null) {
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

      // The arguments are positional, and several share a type: six TextViews, three ImageViews
      // and three VelbetecOddViewBinders. Swapping two of the same type would still compile but
      // would wire a field to the wrong view, so this order must match the constructor's parameter
      // list.
      return new HolderHeadlineLiveBinding((ConstraintLayout) rootView, hasStreamIndicator,
          headlineAwayLiveScore, headlineHomeLiveScore, headlineLiveAway, headlineLiveAwayCard,
          headlineLiveBgImg, headlineLiveHome, headlineLiveHomeCard, headlineLiveOdd1,
          headlineLiveOdd2, headlineLiveOddsCnt, headlineLiveOddX, headlineLiveTime, liveIndicator);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
