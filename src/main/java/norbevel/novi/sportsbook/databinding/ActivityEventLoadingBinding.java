/*
 * Wraps the activity_event_loading layout, a ConstraintLayout root with no child views kept.
 * inflate creates the view and passes it to bind, which checks it for null and casts it; getRoot
 * hands back the same root.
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

public final class ActivityEventLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ActivityEventLoadingBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_event_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventLoadingBinding bind(@NonNull View rootView) {
    // The annotation alone does not stop a null from Java callers, so the check is explicit and
    // the error names rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // The cast fails if the layout's root is not a ConstraintLayout.
    return new ActivityEventLoadingBinding((ConstraintLayout) rootView);
  }
}
