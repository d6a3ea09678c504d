/*
 * Holds typed references to the views of the holder_headline_prelive layout so callers can reach
 * them without repeated lookups. Both inflate overloads build the view tree and pass its root to
 * bind. bind looks up twelve required child views by id and creates the binding only when every
 * one of them is found. The root must be a CardView, and getRoot returns it. The child references
 * are public and final, so they stay fixed for the life of the binding. If a child is missing,
 * binding stops with a NullPointerException that names the first absent id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderHeadlinePreliveBinding implements ViewBinding {
  /**
   * Top of the tree. The field is private and reached through getRoot, which satisfies the
   * ViewBinding contract while returning the concrete CardView type.
   */
  @NonNull
  private final CardView rootView;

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
   * The three odd views map one-to-one to the ids headlineLiveOdd1, headlineLiveOdd2 and
   * headlineLiveOddX, so renaming an id in the layout breaks bind for that field.
   */
  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd1;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOdd2;

  @NonNull
  public final VelbetecOddViewBinders headlineLiveOddX;

  @NonNull
  public final LinearLayout headlineLiveOddsCnt;

  @NonNull
  public final GameTimeTextViewBinders headlineLiveTime;

  /**
   * Bound from id zeroOddsIndicator. Like every other child here it is required, so a layout
   * variant without it cannot be bound.
   */
  @NonNull
  public final RibbonView zeroOddsIndicator;

  /**
   * Private, so instances come only from bind. That guarantees every argument was found under the
   * same rootView.
   */
  private HolderHeadlinePreliveBinding(@NonNull CardView rootView, @NonNull Guideline guideline,
      @NonNull Guideline guideline2, @NonNull ImageView hasStreamIndicator,
      @NonNull TextView headlineLiveAway, @NonNull ImageView headlineLiveBgImg,
      @NonNull TextView headlineLiveHome, @NonNull VelbetecOddViewBinders headlineLiveOdd1,
      @NonNull VelbetecOddViewBinders headlineLiveOdd2, @NonNull VelbetecOddViewBinders headlineLiveOddX,
      @NonNull LinearLayout headlineLiveOddsCnt, @NonNull GameTimeTextViewBinders headlineLiveTime,
      @NonNull RibbonView zeroOddsIndicator) {
    this.rootView = rootView;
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
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHeadlinePreliveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no parent-specific layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHeadlinePreliveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater create layout params that suit parent without
    // adding the view to it. The inflated root itself is returned, which is the view bind expects.
    View root = inflater.inflate(R.layout.holder_headline_prelive, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHeadlinePreliveBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup, so after a break out of the labelled block it still holds
    // the id of the first view that was not found.
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing view is reported. Example:
      // guideline is found but guideline2 is absent, so id stays R.id.guideline2 and the remaining
      // ten lookups never run.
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

      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast throws ClassCastException if the
      // layout root is not a CardView.
      return new HolderHeadlinePreliveBinding((CardView) rootView, guideline, guideline2,
          hasStreamIndicator, headlineLiveAway, headlineLiveBgImg, headlineLiveHome,
          headlineLiveOdd1, headlineLiveOdd2, headlineLiveOddX, headlineLiveOddsCnt,
          headlineLiveTime, zeroOddsIndicator);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
