/*
 * Gives typed access to the holder_horse_races_days_row layout, whose only required child is a
 * material TabLayout. inflate builds the tree and defers to bind, which checks for the tab layout
 * and wraps it with the ConstraintLayout root. Callers use getRoot to add the row to a list or
 * screen and the public field to fill in tabs.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.tabs.TabLayout;

public final class HolderHorseRacesDaysRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout horseRaceDayTabLayout;

  private HolderHorseRacesDaysRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout horseRaceDayTabLayout) {
    this.rootView = rootView;
    this.horseRaceDayTabLayout = horseRaceDayTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseRacesDaysRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseRacesDaysRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView means the parent's layout params are applied
    // even when the caller attaches later.
    View root = inflater.inflate(R.layout.holder_horse_races_days_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseRacesDaysRowBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, any break means horseRaceDayTabLayout is missing, and the message
    // names that id.
    missingId: {
      id = R.id.horseRaceDayTabLayout;
      // The generic lookup takes its type from the assignment, so a view with this id that is not
      // a TabLayout fails with ClassCastException rather than returning null.
      TabLayout horseRaceDayTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (horseRaceDayTabLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new HolderHorseRacesDaysRowBinding((ConstraintLayout) rootView, horseRaceDayTabLayout);
    }
    // Resource name lookup happens only on failure, so successful binds never touch Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
