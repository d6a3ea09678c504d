/*
 * Gives typed access to the holder_inbox_headlines layout, a ConstraintLayout root with one
 * required TextView. inflate builds the tree, optionally adds it to a parent and calls bind. bind
 * checks for inboxHeadline and returns the binding, or throws a NullPointerException that names
 * the id.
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

public final class HolderInboxHeadlinesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView inboxHeadline;

  private HolderInboxHeadlinesBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView inboxHeadline) {
    this.rootView = rootView;
    this.inboxHeadline = inboxHeadline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderInboxHeadlinesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderInboxHeadlinesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so that the single addView below is the only attachment,
    // whichever overload was used.
    View root = inflater.inflate(R.layout.holder_inbox_headlines, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderInboxHeadlinesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A single lookup, so any failure here reports inboxHeadline.
      id = R.id.inboxHeadline;
      TextView inboxHeadline = ViewBindings.findChildViewById(rootView, id);
      if (inboxHeadline == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; a different root type throws ClassCastException
      // even when inboxHeadline exists.
      return new HolderInboxHeadlinesBinding((ConstraintLayout) rootView, inboxHeadline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
