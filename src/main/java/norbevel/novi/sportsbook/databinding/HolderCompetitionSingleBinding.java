/*
 * Binds a holder layout that exposes a single text view, titleBold, under a ConstraintLayout root.
 * inflate delegates to bind, and bind throws if titleBold is absent.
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

public final class HolderCompetitionSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleBold;

  private HolderCompetitionSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleBold) {
    this.rootView = rootView;
    this.titleBold = titleBold;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCompetitionSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCompetitionSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and then added to the parent only when requested, so bind
    // always sees the holder root.
    View root = inflater.inflate(R.layout.holder_competition_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCompetitionSingleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The sole lookup; if it returns null, the labelled block is left and the exception path
      // runs.
      id = R.id.titleBold;
      TextView titleBold = ViewBindings.findChildViewById(rootView, id);
      if (titleBold == null) {
        break missingId;
      }

      // Reached only when titleBold was found; the cast needs a ConstraintLayout root.
      return new HolderCompetitionSingleBinding((ConstraintLayout) rootView, titleBold);
    }
    // Example: with titleBold missing, the message ends with the resource name
    // package:id/titleBold.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
