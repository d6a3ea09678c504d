/*
 * Binds the holder_user_bets_open_empty layout, whose only required child is the allBetsButton
 * Button under a ConstraintLayout root. inflate creates the view and passes it to bind, which
 * throws a NullPointerException if the button is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderUserBetsOpenEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button allBetsButton;

  private HolderUserBetsOpenEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button allBetsButton) {
    this.rootView = rootView;
    this.allBetsButton = allBetsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsOpenEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_user_bets_open_empty, parent, false);
    // Attaching is done by hand after inflation so that the view handed to bind is the inflated
    // layout itself. With attachToRoot set, LayoutInflater would instead return the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.allBetsButton;
      Button allBetsButton = ViewBindings.findChildViewById(rootView, id);
      if (allBetsButton == null) {
        break missingId;
      }

      return new HolderUserBetsOpenEmptyBinding((ConstraintLayout) rootView, allBetsButton);
    }
    // Reached only through the break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
