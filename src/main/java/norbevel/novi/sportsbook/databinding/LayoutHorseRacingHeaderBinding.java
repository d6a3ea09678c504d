/*
 * Binds the layout_horse_racing_header layout, whose single required child is the horseHeaderLabel
 * TextView under a ConstraintLayout root. Both inflate overloads produce the root view and pass it
 * to bind. bind either returns the binding or throws a NullPointerException naming the missing
 * label.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class LayoutHorseRacingHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView horseHeaderLabel;

  private LayoutHorseRacingHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView horseHeaderLabel) {
    this.rootView = rootView;
    this.horseHeaderLabel = horseHeaderLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHorseRacingHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHorseRacingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_horse_racing_header, parent, false);
    // Runs only when the caller asked to attach. The inflate call above never attaches, so the
    // view is added exactly once.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHorseRacingHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horseHeaderLabel;
      TextView horseHeaderLabel = ViewBindings.findChildViewById(rootView, id);
      if (horseHeaderLabel == null) {
        break missingId;
      }

      // getRoot later returns this same cast root, so this is the view a caller places into its
      // container.
      return new LayoutHorseRacingHeaderBinding((ConstraintLayout) rootView, horseHeaderLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
