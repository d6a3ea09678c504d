/*
 * Turns the holder_betradio_schedule layout into typed references for its five required children.
 * Both inflate overloads build the tree without letting the inflater attach it, add it to the
 * parent themselves when asked, and pass the root to bind. bind searches for the children in a
 * fixed order and stops at the first absent one, so the NullPointerException it throws names only
 * that id. The root itself must be a ConstraintLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderBetradioScheduleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final LinearLayout scheduleLinearLayout;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView timeTextView;

  @NonNull
  public final TextView titleTextView;

  private HolderBetradioScheduleBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideLine, @NonNull LinearLayout scheduleLinearLayout,
      @NonNull TextView subtitleTextView, @NonNull TextView timeTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.guideLine = guideLine;
    this.scheduleLinearLayout = scheduleLinearLayout;
    this.subtitleTextView = subtitleTextView;
    this.timeTextView = timeTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderBetradioScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no parent layout params for the root and attaches
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderBetradioScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step; a non-null parent still supplies layout params for the
    // root.
    View root = inflater.inflate(R.layout.holder_betradio_schedule, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderBetradioScheduleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is reassigned before every lookup, so a break leaves the failing id in place: if
    // guideLine is found but scheduleLinearLayout is not, id holds R.id.scheduleLinearLayout.
    missingId: {
      id = R.id.guideLine;
      Guideline guideLine = ViewBindings.findChildViewById(rootView, id);
      if (guideLine == null) {
        break missingId;
      }

      id = R.id.scheduleLinearLayout;
      LinearLayout scheduleLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (scheduleLinearLayout == null) {
        break missingId;
      }

      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.timeTextView;
      TextView timeTextView = ViewBindings.findChildViewById(rootView, id);
      if (timeTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, even when every child was
      // found.
      return new HolderBetradioScheduleBinding((ConstraintLayout) rootView, guideLine,
          scheduleLinearLayout, subtitleTextView, timeTextView, titleTextView);
    }
    // Reached only through a break, so id is always assigned; getResourceName turns the numeric id
    // into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
