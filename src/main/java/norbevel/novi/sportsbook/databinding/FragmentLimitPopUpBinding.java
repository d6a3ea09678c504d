/*
 * Ties the fragment_limit_pop_up layout to its single required child, limitRecycler, under a
 * ConstraintLayout root. inflate builds the tree, optionally attaches it, and calls bind. bind
 * either finds the RecyclerView or throws a NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class FragmentLimitPopUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView limitRecycler;

  private FragmentLimitPopUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView limitRecycler) {
    this.rootView = rootView;
    this.limitRecycler = limitRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only. Attaching happens solely through addView below, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_limit_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitPopUpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.limitRecycler;
      // Only children under rootView are searched; a matching view of another class fails the
      // RecyclerView assignment with ClassCastException.
      RecyclerView limitRecycler = ViewBindings.findChildViewById(rootView, id);
      if (limitRecycler == null) {
        break missingId;
      }

      return new FragmentLimitPopUpBinding((ConstraintLayout) rootView, limitRecycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
