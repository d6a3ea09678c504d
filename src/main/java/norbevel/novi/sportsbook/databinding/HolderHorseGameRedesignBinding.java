/*
 * Gives typed access to the holder_horse_game_redesign layout. Either inflate path builds a view
 * tree from the layout resource and passes its root to bind. bind finds the counterRunners,
 * horseGameTime and streamImage children and stores them with the root in an object whose fields
 * never change. Calling bind directly on a root that is already inflated skips the inflation step.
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

public final class HolderHorseGameRedesignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView counterRunners;

  @NonNull
  public final TextView horseGameTime;

  @NonNull
  public final ImageView streamImage;

  private HolderHorseGameRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView counterRunners, @NonNull TextView horseGameTime,
      @NonNull ImageView streamImage) {
    this.rootView = rootView;
    this.counterRunners = counterRunners;
    this.horseGameTime = horseGameTime;
    this.streamImage = streamImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseGameRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseGameRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so the parent only supplies layout params during
    // inflation; attaching is done by the explicit addView below, after which bind still gets the
    // same root.
    View root = inflater.inflate(R.layout.holder_horse_game_redesign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseGameRedesignBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id holding the id that failed. The
    // exception below then names the first missing child in this order.
    missingId: {
      id = R.id.counterRunners;
      TextView counterRunners = ViewBindings.findChildViewById(rootView, id);
      if (counterRunners == null) {
        break missingId;
      }

      id = R.id.horseGameTime;
      TextView horseGameTime = ViewBindings.findChildViewById(rootView, id);
      if (horseGameTime == null) {
        break missingId;
      }

      id = R.id.streamImage;
      ImageView streamImage = ViewBindings.findChildViewById(rootView, id);
      if (streamImage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException, not the missing-view error.
      return new HolderHorseGameRedesignBinding((ConstraintLayout) rootView, counterRunners,
          horseGameTime, streamImage);
    }
    // Reached only through a break; turns the numeric id into its full resource name, for example
    // norbevel.novi.sportsbook:id/streamImage, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
