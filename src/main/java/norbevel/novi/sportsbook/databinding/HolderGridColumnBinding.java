/*
 * Binds holder_grid_column, a ConstraintLayout with three TextViews whose ids are scoreTeamAway,
 * scoreTeamHome and setTextView. bind looks them up in that order and builds the binding only when
 * all three exist, so the public fields are never null. The inflate overloads only create the tree
 * from the layout resource and delegate to bind.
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

public final class HolderGridColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView scoreTeamAway;

  @NonNull
  public final TextView scoreTeamHome;

  @NonNull
  public final TextView setTextView;

  private HolderGridColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView scoreTeamAway, @NonNull TextView scoreTeamHome,
      @NonNull TextView setTextView) {
    this.rootView = rootView;
    this.scoreTeamAway = scoreTeamAway;
    this.scoreTeamHome = scoreTeamHome;
    this.setTextView = setTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderGridColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent and no attach, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderGridColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_grid_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderGridColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each assignment to id comes before its lookup. If scoreTeamHome is absent, the break
      // leaves id at R.id.scoreTeamHome, and the message names that view rather than one that was
      // already found.
      id = R.id.scoreTeamAway;
      TextView scoreTeamAway = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeamAway == null) {
        break missingId;
      }

      id = R.id.scoreTeamHome;
      TextView scoreTeamHome = ViewBindings.findChildViewById(rootView, id);
      if (scoreTeamHome == null) {
        break missingId;
      }

      id = R.id.setTextView;
      TextView setTextView = ViewBindings.findChildViewById(rootView, id);
      if (setTextView == null) {
        break missingId;
      }

      return new HolderGridColumnBinding((ConstraintLayout) rootView, scoreTeamAway, scoreTeamHome,
          setTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
