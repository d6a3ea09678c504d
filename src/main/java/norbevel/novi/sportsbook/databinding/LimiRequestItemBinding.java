/*
 * Wraps a request-item layout with no bound child views, so the holder only carries its
 * ConstraintLayout root. inflate creates the tree, and bind just checks the root and casts it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

public final class LimiRequestItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private LimiRequestItemBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LimiRequestItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LimiRequestItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.limi_request_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LimiRequestItemBinding bind(@NonNull View rootView) {
    // The parameter is annotated @NonNull, but the annotation is not enforced at run time. This
    // check makes a null root fail with a NullPointerException whose message is rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookups are made, so the only other failure is a ClassCastException when the root
    // is not a ConstraintLayout.
    return new LimiRequestItemBinding((ConstraintLayout) rootView);
  }
}
