/*
 * Holds typed references into the league user-rank card layout: a ConstraintLayout, a guideline,
 * three text views, and the card root itself. inflate builds the tree and delegates to bind. bind
 * looks up the children in order, throws on the first one that is absent, and returns a holder
 * whose getRoot and userRankCnt both give the same MaterialCardView.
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

import com.google.android.material.card.MaterialCardView;

public final class LayoutNovileagueUserRankBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ConstraintLayout constraintLayoutView;

  @NonNull
  public final Guideline guideline4;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView score;

  /**
   * This is the same object as rootView. bind takes it by casting the root, not by a child lookup.
   */
  @NonNull
  public final MaterialCardView userRankCnt;

  @NonNull
  public final TextView usernameNovileague;

  private LayoutNovileagueUserRankBinding(@NonNull MaterialCardView rootView,
      @NonNull ConstraintLayout constraintLayoutView, @NonNull Guideline guideline4,
      @NonNull TextView number, @NonNull TextView score, @NonNull MaterialCardView userRankCnt,
      @NonNull TextView usernameNovileague) {
    this.rootView = rootView;
    this.constraintLayoutView = constraintLayoutView;
    this.guideline4 = guideline4;
    this.number = number;
    this.score = score;
    this.userRankCnt = userRankCnt;
    this.usernameNovileague = usernameNovileague;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovileagueUserRankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueUserRankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added afterwards, so bind receives the inflated
    // card rather than the parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.layout_novileague_user_rank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueUserRankBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned just before its lookup. A break therefore leaves id at the first view
    // that could not be found, and the code after the block uses that id to name it.
    missingId: {
      id = R.id.constraintLayoutView;
      ConstraintLayout constraintLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayoutView == null) {
        break missingId;
      }

      id = R.id.guideline4;
      Guideline guideline4 = ViewBindings.findChildViewById(rootView, id);
      if (guideline4 == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is cast directly for
      // this field. This cast throws ClassCastException if the root is not a MaterialCardView.
      MaterialCardView userRankCnt = (MaterialCardView) rootView;

      id = R.id.usernameNovileague;
      TextView usernameNovileague = ViewBindings.findChildViewById(rootView, id);
      if (usernameNovileague == null) {
        break missingId;
      }

      return new LayoutNovileagueUserRankBinding((MaterialCardView) rootView,
          constraintLayoutView, guideline4, number, score, userRankCnt, usernameNovileague);
    }
    // getResourceName turns the numeric id into its full resource name for the message. It throws
    // Resources.NotFoundException instead if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
