/*
 * Keeps references to the corners, red card and yellow card text and image views of
 * view_event_live_details_info, whose root is a LinearLayout. inflate creates the tree and hands
 * it to bind. bind looks up each of the six children by id, throws naming the first one missing,
 * and otherwise fills the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewEventLiveDetailsInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each TextView field below is declared next to the ImageView with the matching name; all six
   * are non-null once bind returns.
   */
  @NonNull
  public final TextView corners;

  @NonNull
  public final ImageView cornersImage;

  @NonNull
  public final TextView redCards;

  @NonNull
  public final ImageView redCardsImage;

  @NonNull
  public final TextView yellowCards;

  @NonNull
  public final ImageView yellowCardsImage;

  /**
   * Private, so bind is the only path to an instance; the argument order must match the call at
   * the end of bind, since TextView and ImageView arguments alternate.
   */
  private ViewEventLiveDetailsInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView corners, @NonNull ImageView cornersImage, @NonNull TextView redCards,
      @NonNull ImageView redCardsImage, @NonNull TextView yellowCards,
      @NonNull ImageView yellowCardsImage) {
    this.rootView = rootView;
    this.corners = corners;
    this.cornersImage = cornersImage;
    this.redCards = redCards;
    this.redCardsImage = redCardsImage;
    this.yellowCards = yellowCards;
    this.yellowCardsImage = yellowCardsImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveDetailsInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveDetailsInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so inflate returns the layout root rather than parent, which is what
    // bind casts; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.view_event_live_details_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveDetailsInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups follow declaration order, so with both corners and redCards absent the exception
      // names corners.
      id = R.id.corners;
      TextView corners = ViewBindings.findChildViewById(rootView, id);
      if (corners == null) {
        break missingId;
      }

      id = R.id.cornersImage;
      ImageView cornersImage = ViewBindings.findChildViewById(rootView, id);
      if (cornersImage == null) {
        break missingId;
      }

      id = R.id.redCards;
      TextView redCards = ViewBindings.findChildViewById(rootView, id);
      if (redCards == null) {
        break missingId;
      }

      id = R.id.redCardsImage;
      ImageView redCardsImage = ViewBindings.findChildViewById(rootView, id);
      if (redCardsImage == null) {
        break missingId;
      }

      id = R.id.yellowCards;
      TextView yellowCards = ViewBindings.findChildViewById(rootView, id);
      if (yellowCards == null) {
        break missingId;
      }

      id = R.id.yellowCardsImage;
      ImageView yellowCardsImage = ViewBindings.findChildViewById(rootView, id);
      if (yellowCardsImage == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; a root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ViewEventLiveDetailsInfoBinding((LinearLayout) rootView, corners, cornersImage,
          redCards, redCardsImage, yellowCards, yellowCardsImage);
    }
    // getResourceName turns the int id into its readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
