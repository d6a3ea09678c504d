/*
 * Holds typed references to the nine children of the holder_horse_game layout, whose root is a
 * FrameLayout. The inflate overloads inflate the layout and pass the root to bind, which finds
 * each child by id in a fixed order. The private constructor is reached only once every lookup has
 * succeeded. If a child is missing, bind throws a NullPointerException naming the first id it
 * failed to find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderHorseGameBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot. It is a FrameLayout because bind casts the layout root to
   * that class.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guidelineFirst;

  @NonNull
  public final Guideline guidelineSecond;

  @NonNull
  public final ImageView horseArrow;

  @NonNull
  public final ConstraintLayout horseGameCnt;

  @NonNull
  public final TextView horseGameConditions;

  @NonNull
  public final TextView horseGameDistance;

  @NonNull
  public final TextView horseGamePrize;

  @NonNull
  public final TextView horseGameTime;

  /**
   * Typed as a plain View, so the layout may use any view class for this id without causing a cast
   * failure in bind.
   */
  @NonNull
  public final View viewCurrentMatchIndicator;

  /**
   * guidelineFirst and guidelineSecond share a type, as do the four TextViews, so a call with
   * swapped arguments compiles but binds the wrong views.
   */
  private HolderHorseGameBinding(@NonNull FrameLayout rootView, @NonNull Guideline guidelineFirst,
      @NonNull Guideline guidelineSecond, @NonNull ImageView horseArrow,
      @NonNull ConstraintLayout horseGameCnt, @NonNull TextView horseGameConditions,
      @NonNull TextView horseGameDistance, @NonNull TextView horseGamePrize,
      @NonNull TextView horseGameTime, @NonNull View viewCurrentMatchIndicator) {
    this.rootView = rootView;
    this.guidelineFirst = guidelineFirst;
    this.guidelineSecond = guidelineSecond;
    this.horseArrow = horseArrow;
    this.horseGameCnt = horseGameCnt;
    this.horseGameConditions = horseGameConditions;
    this.horseGameDistance = horseGameDistance;
    this.horseGamePrize = horseGamePrize;
    this.horseGameTime = horseGameTime;
    this.viewCurrentMatchIndicator = viewCurrentMatchIndicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no LayoutParams are generated for the root, so the caller must provide them
    // when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the parent only contributes LayoutParams, and the returned view is
    // the layout root that bind needs, not the parent.
    View root = inflater.inflate(R.layout.holder_horse_game, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseGameBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // The id variable tracks the current lookup, so after a break it holds the first missing
    // child. For example, if horse_game_prize is absent, the break happens with id set to
    // R.id.horse_game_prize.
    missingId: {
      id = R.id.guideline_first;
      Guideline guidelineFirst = ViewBindings.findChildViewById(rootView, id);
      if (guidelineFirst == null) {
        break missingId;
      }

      id = R.id.guideline_second;
      Guideline guidelineSecond = ViewBindings.findChildViewById(rootView, id);
      if (guidelineSecond == null) {
        break missingId;
      }

      id = R.id.horse_arrow;
      ImageView horseArrow = ViewBindings.findChildViewById(rootView, id);
      if (horseArrow == null) {
        break missingId;
      }

      id = R.id.horse_game_cnt;
      ConstraintLayout horseGameCnt = ViewBindings.findChildViewById(rootView, id);
      if (horseGameCnt == null) {
        break missingId;
      }

      id = R.id.horse_game_conditions;
      TextView horseGameConditions = ViewBindings.findChildViewById(rootView, id);
      if (horseGameConditions == null) {
        break missingId;
      }

      id = R.id.horse_game_distance;
      TextView horseGameDistance = ViewBindings.findChildViewById(rootView, id);
      if (horseGameDistance == null) {
        break missingId;
      }

      id = R.id.horse_game_prize;
      TextView horseGamePrize = ViewBindings.findChildViewById(rootView, id);
      if (horseGamePrize == null) {
        break missingId;
      }

      id = R.id.horse_game_time;
      TextView horseGameTime = ViewBindings.findChildViewById(rootView, id);
      if (horseGameTime == null) {
        break missingId;
      }

      id = R.id.viewCurrentMatchIndicator;
      View viewCurrentMatchIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewCurrentMatchIndicator == null) {
        break missingId;
      }

      // The root is cast to FrameLayout rather than looked up, so a layout root of any other class
      // throws a ClassCastException here.
      return new HolderHorseGameBinding((FrameLayout) rootView, guidelineFirst, guidelineSecond,
          horseArrow, horseGameCnt, horseGameConditions, horseGameDistance, horseGamePrize,
          horseGameTime, viewCurrentMatchIndicator);
    }
    // getResourceName turns the id into its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
