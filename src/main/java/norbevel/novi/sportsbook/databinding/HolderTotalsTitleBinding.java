/*
 * Binds the holder_totals_title layout to three typed TextView references. inflate builds the tree
 * from the layout resource and passes its root to bind. bind checks the children in the order
 * champion, score, seasson and stops at the first one that is absent.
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

public final class HolderTotalsTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView champion;

  @NonNull
  public final TextView score;

  @NonNull
  public final TextView seasson;

  private HolderTotalsTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView champion, @NonNull TextView score, @NonNull TextView seasson) {
    this.rootView = rootView;
    this.champion = champion;
    this.score = score;
    this.seasson = seasson;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTotalsTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand that inflates with no parent and does not attach the result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTotalsTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately so the same bind call serves both cases; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.holder_totals_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTotalsTitleBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out and report its id.
    int id;
    missingId: {
      id = R.id.champion;
      TextView champion = ViewBindings.findChildViewById(rootView, id);
      if (champion == null) {
        break missingId;
      }

      id = R.id.score;
      TextView score = ViewBindings.findChildViewById(rootView, id);
      if (score == null) {
        break missingId;
      }

      id = R.id.seasson;
      TextView seasson = ViewBindings.findChildViewById(rootView, id);
      if (seasson == null) {
        break missingId;
      }

      // If rootView is not a ConstraintLayout, this cast throws ClassCastException after all three
      // lookups have succeeded.
      return new HolderTotalsTitleBinding((ConstraintLayout) rootView, champion, score, seasson);
    }
    // Reached only through a break, so id is the first of the three that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
