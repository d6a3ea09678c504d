/*
 * Wraps the radio-stream layout so callers get its two text views and two image views as typed,
 * final fields instead of repeated lookups. Both inflate overloads create the view tree and pass
 * its root to bind. bind resolves each child by id in a fixed order, stops at the first one that
 * is absent, and otherwise builds the holder, whose getRoot returns the ConstraintLayout root.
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

public final class LayoutBetRadioStreamBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final ImageView toggleImageView;

  @NonNull
  public final ImageView toggleStreamUpImageView;

  private LayoutBetRadioStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView subtitleTextView, @NonNull TextView titleTextView,
      @NonNull ImageView toggleImageView, @NonNull ImageView toggleStreamUpImageView) {
    this.rootView = rootView;
    this.subtitleTextView = subtitleTextView;
    this.titleTextView = titleTextView;
    this.toggleImageView = toggleImageView;
    this.toggleStreamUpImageView = toggleStreamUpImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBetRadioStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBetRadioStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // next step because, with attachToRoot true, LayoutInflater returns the parent rather than the
    // inflated root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.layout_bet_radio_stream, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBetRadioStreamBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it still names the first missing view. For
    // example, if subtitleTextView is found but titleTextView is not, the message reports
    // R.id.titleTextView.
    int id;
    missingId: {
      id = R.id.subtitleTextView;
      TextView subtitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.toggleImageView;
      ImageView toggleImageView = ViewBindings.findChildViewById(rootView, id);
      if (toggleImageView == null) {
        break missingId;
      }

      id = R.id.toggleStreamUpImageView;
      ImageView toggleStreamUpImageView = ViewBindings.findChildViewById(rootView, id);
      if (toggleStreamUpImageView == null) {
        break missingId;
      }

      // This cast throws ClassCastException if the given root is not a ConstraintLayout, because
      // no earlier line checks the root's type.
      return new LayoutBetRadioStreamBinding((ConstraintLayout) rootView, subtitleTextView,
          titleTextView, toggleImageView, toggleStreamUpImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
