/*
 * Holds direct references to the views of the view_event_horses_header layout, so callers can set
 * texts, images and the spinner without repeated id lookups. Both inflate overloads inflate the
 * layout and pass the result to bind. bind looks up each required child by id, stops at the first
 * absent one and throws with its resource name, and otherwise builds the instance through the
 * private constructor. The included top header is wrapped in its own ViewEventLiveHeaderTopBinding
 * rather than kept as a plain view. Every field is final and set once, so one binding always
 * describes exactly one inflated view tree.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

/**
 * Implementing ViewBinding lets code that only knows the interface reach the inflated tree through
 * getRoot.
 */
public final class ViewEventHorsesHeaderBinding implements ViewBinding {
  /**
   * The layout root is kept private and exposed only through getRoot; bind casts it to
   * ConstraintLayout, so a tree whose root is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once construction finishes, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView going;

  @NonNull
  public final TextView goingText;

  @NonNull
  public final ImageView imageGame;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ConstraintLayout infoLayoutValues;

  @NonNull
  public final TextView locationSubTitle;

  @NonNull
  public final TextView locationTitle;

  @NonNull
  public final TextView runners;

  @NonNull
  public final TextView runnersText;

  @NonNull
  public final Spinner spinnerHorsesTimes;

  @NonNull
  public final ImageView spinnerImageSecond;

  @NonNull
  public final ConstraintLayout spinnerTimes;

  @NonNull
  public final TextView startsInPlaceHolder;

  @NonNull
  public final TextView startsInText;

  /**
   * A Guideline only serves as an anchor for positioning other views in the ConstraintLayout and
   * draws nothing itself; it is held so code can move that anchor.
   */
  @NonNull
  public final Guideline verticalGuideline;

  /**
   * Holds a whole binding for the included top header, not a single view, so its inner views are
   * reached through that binding.
   */
  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  @NonNull
  public final TextView weather;

  @NonNull
  public final TextView weatherText;

  /**
   * Private, so bind is the only way to create an instance; the argument order must match the call
   * at the end of bind, because many arguments share the TextView type and a swapped pair would
   * still compile.
   */
  private ViewEventHorsesHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView distance, @NonNull TextView distanceText, @NonNull TextView going,
      @NonNull TextView goingText, @NonNull ImageView imageGame,
      @NonNull ConstraintLayout infoLayout, @NonNull ConstraintLayout infoLayoutValues,
      @NonNull TextView locationSubTitle, @NonNull TextView locationTitle,
      @NonNull TextView runners, @NonNull TextView runnersText,
      @NonNull Spinner spinnerHorsesTimes, @NonNull ImageView spinnerImageSecond,
      @NonNull ConstraintLayout spinnerTimes, @NonNull TextView startsInPlaceHolder,
      @NonNull TextView startsInText, @NonNull Guideline verticalGuideline,
      @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop, @NonNull TextView weather,
      @NonNull TextView weatherText) {
    this.rootView = rootView;
    this.distance = distance;
    this.distanceText = distanceText;
    this.going = going;
    this.goingText = goingText;
    this.imageGame = imageGame;
    this.infoLayout = infoLayout;
    this.infoLayoutValues = infoLayoutValues;
    this.locationSubTitle = locationSubTitle;
    this.locationTitle = locationTitle;
    this.runners = runners;
    this.runnersText = runnersText;
    this.spinnerHorsesTimes = spinnerHorsesTimes;
    this.spinnerImageSecond = spinnerImageSecond;
    this.spinnerTimes = spinnerTimes;
    this.startsInPlaceHolder = startsInPlaceHolder;
    this.startsInText = startsInText;
    this.verticalGuideline = verticalGuideline;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
    this.weather = weather;
    this.weatherText = weatherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received as its root, without any new lookup.
    return rootView;
  }

  @NonNull
  public static ViewEventHorsesHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached; the caller must add it to a view group itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventHorsesHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params be resolved against it, while attach is always
    // false, so inflate returns this layout's root (not parent) and bind gets the view it expects.
    View root = inflater.inflate(R.layout.view_event_horses_header, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventHorsesHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in a fixed order and id is updated before each one; for example, if distance
    // exists but going is absent, id holds R.id.going at the break, so the message names going
    // even when later views are missing too.
    missingId: {
      id = R.id.distance;
      TextView distance = ViewBindings.findChildViewById(rootView, id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.distanceText;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.going;
      TextView going = ViewBindings.findChildViewById(rootView, id);
      if (going == null) {
        break missingId;
      }

      id = R.id.goingText;
      TextView goingText = ViewBindings.findChildViewById(rootView, id);
      if (goingText == null) {
        break missingId;
      }

      id = R.id.imageGame;
      ImageView imageGame = ViewBindings.findChildViewById(rootView, id);
      if (imageGame == null) {
        break missingId;
      }

      id = R.id.infoLayout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.infoLayoutValues;
      ConstraintLayout infoLayoutValues = ViewBindings.findChildViewById(rootView, id);
      if (infoLayoutValues == null) {
        break missingId;
      }

      id = R.id.locationSubTitle;
      TextView locationSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationSubTitle == null) {
        break missingId;
      }

      id = R.id.locationTitle;
      TextView locationTitle = ViewBindings.findChildViewById(rootView, id);
      if (locationTitle == null) {
        break missingId;
      }

      id = R.id.runners;
      TextView runners = ViewBindings.findChildViewById(rootView, id);
      if (runners == null) {
        break missingId;
      }

      id = R.id.runnersText;
      TextView runnersText = ViewBindings.findChildViewById(rootView, id);
      if (runnersText == null) {
        break missingId;
      }

      id = R.id.spinnerHorsesTimes;
      Spinner spinnerHorsesTimes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHorsesTimes == null) {
        break missingId;
      }

      id = R.id.spinnerImageSecond;
      ImageView spinnerImageSecond = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImageSecond == null) {
        break missingId;
      }

      id = R.id.spinnerTimes;
      ConstraintLayout spinnerTimes = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTimes == null) {
        break missingId;
      }

      id = R.id.startsInPlaceHolder;
      TextView startsInPlaceHolder = ViewBindings.findChildViewById(rootView, id);
      if (startsInPlaceHolder == null) {
        break missingId;
      }

      id = R.id.startsInText;
      TextView startsInText = ViewBindings.findChildViewById(rootView, id);
      if (startsInText == null) {
        break missingId;
      }

      id = R.id.verticalGuideline;
      Guideline verticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalGuideline == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      // Fetched as a plain View because it is the root of an included layout;
      // ViewEventLiveHeaderTopBinding.bind then builds the nested binding from it.
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      // The nested binding is created before weather and weatherText are checked, so if either of
      // those is missing it is discarded along with the exception.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      id = R.id.weather;
      TextView weather = ViewBindings.findChildViewById(rootView, id);
      if (weather == null) {
        break missingId;
      }

      id = R.id.weatherText;
      TextView weatherText = ViewBindings.findChildViewById(rootView, id);
      if (weatherText == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded; the cast assumes the layout root is a
      // ConstraintLayout.
      return new ViewEventHorsesHeaderBinding((ConstraintLayout) rootView, distance, distanceText,
          going, goingText, imageGame, infoLayout, infoLayoutValues, locationSubTitle,
          locationTitle, runners, runnersText, spinnerHorsesTimes, spinnerImageSecond, spinnerTimes,
          startsInPlaceHolder, startsInText, verticalGuideline, binding_viewEventLiveHeaderTop,
          weather, weatherText);
    }
    // Converts the failing int id back to its full resource name, in package:id/name form, so the
    // message shows which view was missing rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
