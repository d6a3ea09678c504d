/*
 * Binds the super-match score container layout, whose MaterialCardView root holds a locked image
 * and a score text. inflate creates the tree and passes it to bind. bind resolves the two
 * children, throws naming the first one missing, and returns a holder in which squareCardView and
 * getRoot refer to the same card.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class LayoutNovileagueXHistorySuperMatchScoreContainerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView lockedImage;

  @NonNull
  public final TextView score;

  /**
   * This is the root card itself, the same instance getRoot returns.
   */
  @NonNull
  public final MaterialCardView squareCardView;

  private LayoutNovileagueXHistorySuperMatchScoreContainerBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView lockedImage, @NonNull TextView score,
      @NonNull MaterialCardView squareCardView) {
    this.rootView = rootView;
    this.lockedImage = lockedImage;
    this.score = score;
    this.squareCardView = squareCardView;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchScoreContainerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchScoreContainerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is added to the parent only after inflating, so the value passed to bind is this
    // layout's root rather than the parent.
    View root = inflater.inflate(R.layout.layout_novileague_x_history_super_match_score_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueXHistorySuperMatchScoreContainerBinding bind(
      @NonNull View rootView) {
    int id;
    // If lockedImage is missing, the block exits with id still equal to R.id.lockedImage, and
    // score is never looked up.
    missingId: {
      id = R.id.lockedImage;
      ImageView lockedImage = ViewBindings.findChildViewById(rootView, id);
      if (lockedImage == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      // This value comes from the root, not from a search, because findChildViewById does not
      // match the view it starts from.
      MaterialCardView squareCardView = (MaterialCardView) rootView;

      // The first cast and squareCardView are the same object. A root that is not a
      // MaterialCardView fails at the earlier cast with ClassCastException.
      return new LayoutNovileagueXHistorySuperMatchScoreContainerBinding((MaterialCardView) rootView,
          lockedImage, score, squareCardView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
