/*
 * Holds typed references to the eighteen required child views of the
 * holder_headline_prelive_refactor layout, with a CardView as the root. Each inflate overload
 * inflates the layout, optionally attaches it to a parent, and then calls bind. bind resolves the
 * children one by one in a fixed order and builds the binding only when all eighteen are present.
 * Otherwise it throws a NullPointerException carrying the resource name of the first id it could
 * not find. Because every field is final, callers must create a new binding if the tree is
 * re-inflated.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;
import norbevel.novi.sportsbook.ui.views.StreamTooltip;

public final class HolderHeadlinePreliveRefactorBinding implements ViewBinding {
  /**
   * The card that contains every bound view. getRoot exposes it so adapters can hand it to a
   * holder as its item view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guidelineMore;

  /**
   * Unlike its neighbours, this field keeps the id headlineLiveOddsCnt instead of a PreLive name.
   * bind searches for exactly that id, so the layout must declare it under this name.
   */
  @NonNull
  public final LinearLayout headlineLiveOddsCnt;

  /**
   * Bound from the id spelled headlinePerLiveTooltip. The field name and the id must stay
   * identical for the lookup in bind to succeed.
   */
  @NonNull
  public final StreamTooltip headlinePerLiveTooltip;

  @NonNull
  public final TextView headlinePreLiveAway;

  @NonNull
  public final ImageView headlinePreLiveBgImg;

  @NonNull
  public final TextView headlinePreLiveHome;

  @NonNull
  public final VelbetecOddViewBinders headlinePreLiveOdd1;

  @NonNull
  public final VelbetecOddViewBinders headlinePreLiveOdd2;

  @NonNull
  public final VelbetecOddViewBinders headlinePreLiveOddX;

  /**
   * In this layout the time is a plain TextView. Callers therefore set its text directly rather
   * than through a dedicated time view.
   */
  @NonNull
  public final TextView headlinePreLiveTime;

  /**
   * A ConstraintLayout. Do not confuse it with typeCnt, which is a separate CardView; both are
   * required, and each has its own id.
   */
  @NonNull
  public final ConstraintLayout headlinePreLiveTypeCnt;

  @NonNull
  public final LinearLayout headlinePreLiveUpcomingCnt;

  @NonNull
  public final ImageView headlinePreLiveUpcomingStreamingImg;

  @NonNull
  public final ImageView headlineTypeImg;

  @NonNull
  public final ImageView learnMoreArrow;

  /**
   * A CardView nested inside the root CardView. It is looked up by id typeCnt and cast to
   * CardView, so changing its tag in the layout changes the type bind expects.
   */
  @NonNull
  public final CardView typeCnt;

  @NonNull
  public final TextView typeTxt;

  /**
   * Private. The only path to an instance is bind, which supplies all nineteen arguments after
   * each child has been found.
   */
  private HolderHeadlinePreliveRefactorBinding(@NonNull CardView rootView,
      @NonNull Guideline guideline, @NonNull Guideline guidelineMore,
      @NonNull LinearLayout headlineLiveOddsCnt, @NonNull StreamTooltip headlinePerLiveTooltip,
      @NonNull TextView headlinePreLiveAway, @NonNull ImageView headlinePreLiveBgImg,
      @NonNull TextView headlinePreLiveHome, @NonNull VelbetecOddViewBinders headlinePreLiveOdd1,
      @NonNull VelbetecOddViewBinders headlinePreLiveOdd2, @NonNull VelbetecOddViewBinders headlinePreLiveOddX,
      @NonNull TextView headlinePreLiveTime, @NonNull ConstraintLayout headlinePreLiveTypeCnt,
      @NonNull LinearLayout headlinePreLiveUpcomingCnt,
      @NonNull ImageView headlinePreLiveUpcomingStreamingImg, @NonNull ImageView headlineTypeImg,
      @NonNull ImageView learnMoreArrow, @NonNull CardView typeCnt, @NonNull TextView typeTxt) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.guidelineMore = guidelineMore;
    this.headlineLiveOddsCnt = headlineLiveOddsCnt;
    this.headlinePerLiveTooltip = headlinePerLiveTooltip;
    this.headlinePreLiveAway = headlinePreLiveAway;
    this.headlinePreLiveBgImg = headlinePreLiveBgImg;
    this.headlinePreLiveHome = headlinePreLiveHome;
    this.headlinePreLiveOdd1 = headlinePreLiveOdd1;
    this.headlinePreLiveOdd2 = headlinePreLiveOdd2;
    this.headlinePreLiveOddX = headlinePreLiveOddX;
    this.headlinePreLiveTime = headlinePreLiveTime;
    this.headlinePreLiveTypeCnt = headlinePreLiveTypeCnt;
    this.headlinePreLiveUpcomingCnt = headlinePreLiveUpcomingCnt;
    this.headlinePreLiveUpcomingStreamingImg = headlinePreLiveUpcomingStreamingImg;
    this.headlineTypeImg = headlineTypeImg;
    this.learnMoreArrow = learnMoreArrow;
    this.typeCnt = typeCnt;
    this.typeTxt = typeTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlinePreliveRefactorBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes a null parent and false. The root is neither attached nor
    // given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlinePreliveRefactorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here. parent, when given, only shapes the root's layout params, and
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.holder_headline_prelive_refactor, parent, false);
    // Attaching after inflation keeps root pointing at the inflated card rather than at parent.
    // With true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlinePreliveRefactorBinding bind(@NonNull View rootView) {
    // Tracks the id currently being searched for. On failure it is the value reported, so each
    // assignment must come before its lookup.
    int id;
    missingId: {
      // Order decides which id gets reported. Example: if headlinePreLiveTime and typeTxt are both
      // missing, id ends as R.id.headlinePreLiveTime because the break happens before typeTxt is
      // ever searched.
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.guidelineMore;
      Guideline guidelineMore = ViewBindings.findChildViewById(rootView, id);
      if (guidelineMore == null) {
        break missingId;
      }

      id = R.id.headlineLiveOddsCnt;
      LinearLayout headlineLiveOddsCnt = ViewBindings.findChildViewById(rootView, id);
      if (headlineLiveOddsCnt == null) {
        break missingId;
      }

      // A null from findChildViewById means no descendant has this id. The break skips every later
      // lookup and jumps to the throw.
      id = R.id.headlinePerLiveTooltip;
      StreamTooltip headlinePerLiveTooltip = ViewBindings.findChildViewById(rootView, id);
      if (headlinePerLiveTooltip == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveAway;
      TextView headlinePreLiveAway = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveAway == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveBgImg;
      ImageView headlinePreLiveBgImg = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveBgImg == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveHome;
      TextView headlinePreLiveHome = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveHome == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveOdd1;
      VelbetecOddViewBinders headlinePreLiveOdd1 = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveOdd1 == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveOdd2;
      VelbetecOddViewBinders headlinePreLiveOdd2 = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveOdd2 == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveOddX;
      VelbetecOddViewBinders headlinePreLiveOddX = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveOddX == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveTime;
      TextView headlinePreLiveTime = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveTime == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveTypeCnt;
      ConstraintLayout headlinePreLiveTypeCnt = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveTypeCnt == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveUpcomingCnt;
      LinearLayout headlinePreLiveUpcomingCnt = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveUpcomingCnt == null) {
        break missingId;
      }

      id = R.id.headlinePreLiveUpcomingStreamingImg;
      ImageView headlinePreLiveUpcomingStreamingImg = ViewBindings.findChildViewById(rootView, id);
      if (headlinePreLiveUpcomingStreamingImg == null) {
        break missingId;
      }

      id = R.id.headlineTypeImg;
      ImageView headlineTypeImg = ViewBindings.findChildViewById(rootView, id);
      if (headlineTypeImg == null) {
        break missingId;
      }

      id = R.id.learnMoreArrow;
      ImageView learnMoreArrow = ViewBindings.findChildViewById(rootView, id);
      if (learnMoreArrow == null) {
        break missingId;
      }

      // The lookup result is typed by assignment, so a view with this id that is not a CardView
      // would fail with a ClassCastException rather than return null.
      id = R.id.typeCnt;
      CardView typeCnt = ViewBindings.findChildViewById(rootView, id);
      if (typeCnt == null) {
        break missingId;
      }

      id = R.id.typeTxt;
      TextView typeTxt = ViewBindings.findChildViewById(rootView, id);
      if (typeTxt == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views. The root cast requires the layout's
      // top element to be a CardView.
      return new HolderHeadlinePreliveRefactorBinding((CardView) rootView, guideline, guidelineMore,
          headlineLiveOddsCnt, headlinePerLiveTooltip, headlinePreLiveAway, headlinePreLiveBgImg,
          headlinePreLiveHome, headlinePreLiveOdd1, headlinePreLiveOdd2, headlinePreLiveOddX,
          headlinePreLiveTime, headlinePreLiveTypeCnt, headlinePreLiveUpcomingCnt,
          headlinePreLiveUpcomingStreamingImg, headlineTypeImg, learnMoreArrow, typeCnt, typeTxt);
    }
    // Converts the int id into a readable resource name so the exception message identifies the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
