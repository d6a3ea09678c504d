/*
 * Binds holder_horse_filter_event, a ConstraintLayout whose only bound child is a Material
 * TabLayout with the id horseFilterEvenTabLayout. The inflate overloads create the tree and pass
 * it to bind, which looks up the TabLayout and either wraps it with the root or throws, naming the
 * missing id.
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

public final class HolderHorseFilterEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout must declare a Material TabLayout, or a subclass of it, under
   * horseFilterEvenTabLayout for the cast in bind to succeed.
   */
  @NonNull
  public final TabLayout horseFilterEvenTabLayout;

  private HolderHorseFilterEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout horseFilterEvenTabLayout) {
    this.rootView = rootView;
    this.horseFilterEvenTabLayout = horseFilterEvenTabLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHorseFilterEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHorseFilterEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not given to inflate; the view is attached only by the addView call below,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_horse_filter_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHorseFilterEventBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.horseFilterEvenTabLayout;
      // The search covers the children of rootView, so a TabLayout that is itself the root view
      // would not be found here.
      TabLayout horseFilterEvenTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (horseFilterEvenTabLayout == null) {
        break missingId;
      }

      return new HolderHorseFilterEventBinding((ConstraintLayout) rootView,
          horseFilterEvenTabLayout);
    }
    // Only one id is looked up, so this message always names R.id.horseFilterEvenTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
