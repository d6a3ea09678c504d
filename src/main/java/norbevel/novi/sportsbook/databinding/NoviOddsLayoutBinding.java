/*
 * Wraps the novi_odds_layout view tree in typed references to its root ConstraintLayout and its
 * three odds child views. Both inflate overloads end in bind, which looks up each required child
 * and stops at the first one that is absent.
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
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class NoviOddsLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final VelbetecOddViewBinders betOne;

  @NonNull
  public final VelbetecOddViewBinders betThree;

  @NonNull
  public final VelbetecOddViewBinders betTwo;

  private NoviOddsLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull VelbetecOddViewBinders betOne, @NonNull VelbetecOddViewBinders betThree,
      @NonNull VelbetecOddViewBinders betTwo) {
    this.rootView = rootView;
    this.betOne = betOne;
    this.betThree = betThree;
    this.betTwo = betTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoviOddsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoviOddsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters suited to it, and
    // attaching is left to the next step. With attachToParent true and a null parent, the addView
    // call throws.
    View root = inflater.inflate(R.layout.novi_odds_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoviOddsLayoutBinding bind(@NonNull View rootView) {
    // The first missing child view breaks out and its ID is reported below.
    int id;
    // Lookups run in alphabetical order of ID, and each failure breaks out of the block at once.
    // If betThree and betTwo are both missing, only betThree is reported.
    missingId: {
      id = R.id.betOne;
      VelbetecOddViewBinders betOne = ViewBindings.findChildViewById(rootView, id);
      if (betOne == null) {
        break missingId;
      }

      id = R.id.betThree;
      VelbetecOddViewBinders betThree = ViewBindings.findChildViewById(rootView, id);
      if (betThree == null) {
        break missingId;
      }

      id = R.id.betTwo;
      VelbetecOddViewBinders betTwo = ViewBindings.findChildViewById(rootView, id);
      if (betTwo == null) {
        break missingId;
      }

      // The cast runs only after all three lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException rather than the missing-view error.
      return new NoviOddsLayoutBinding((ConstraintLayout) rootView, betOne, betThree, betTwo);
    }
    // The label and this String can share the name missingId because Java keeps labels in their
    // own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
