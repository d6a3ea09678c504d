/*
 * Gives typed access to the close icon and the don't-show-again label of the two-finger scroll
 * overlay. A caller either inflates R.layout.view_two_finger_scroll_overlay through inflate,
 * optionally adding it to a parent, or hands an existing tree to bind. Both paths end in bind,
 * which fails before construction if either child is absent.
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

public final class ViewTwoFingerScrollOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView twoFingerScrollOverlayClose;

  @NonNull
  public final TextView twoFingerScrollOverlayDontShowAgain;

  private ViewTwoFingerScrollOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView twoFingerScrollOverlayClose,
      @NonNull TextView twoFingerScrollOverlayDontShowAgain) {
    this.rootView = rootView;
    this.twoFingerScrollOverlayClose = twoFingerScrollOverlayClose;
    this.twoFingerScrollOverlayDontShowAgain = twoFingerScrollOverlayDontShowAgain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passing null and false leaves the overlay unattached, and the caller adds getRoot() to a
   * container itself.
   */
  @NonNull
  public static ViewTwoFingerScrollOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTwoFingerScrollOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_two_finger_scroll_overlay, parent, false);
    // Only this branch touches parent, so a null parent works as long as attachToParent is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTwoFingerScrollOverlayBinding bind(@NonNull View rootView) {
    int id;
    // Both lookups must succeed. A missing close icon is reported even when the label is also
    // missing, because the icon is checked first.
    missingId: {
      id = R.id.twoFingerScrollOverlayClose;
      ImageView twoFingerScrollOverlayClose = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlayClose == null) {
        break missingId;
      }

      id = R.id.twoFingerScrollOverlayDontShowAgain;
      TextView twoFingerScrollOverlayDontShowAgain = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlayDontShowAgain == null) {
        break missingId;
      }

      // Reached only when both children were found; the root must then be a ConstraintLayout, or
      // the cast throws.
      return new ViewTwoFingerScrollOverlayBinding((ConstraintLayout) rootView,
          twoFingerScrollOverlayClose, twoFingerScrollOverlayDontShowAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
