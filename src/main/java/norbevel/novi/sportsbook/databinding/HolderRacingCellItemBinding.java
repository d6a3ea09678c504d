/*
 * Binds holder_racing_cell_item, which has a header with its own binding and a RecyclerView of
 * races. bind finds the header view and wraps it with LayoutHorseRacingHeaderBinding.bind, then
 * finds the list. An absent id stops it with a NullPointerException naming that id, and success
 * yields a binding whose fields are final for its lifetime.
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

public final class HolderRacingCellItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View; the header's own top view is reached through
   * headerLayout.getRoot().
   */
  @NonNull
  public final LayoutHorseRacingHeaderBinding headerLayout;

  @NonNull
  public final RecyclerView racesRecyclerView;

  private HolderRacingCellItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutHorseRacingHeaderBinding headerLayout,
      @NonNull RecyclerView racesRecyclerView) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.racesRecyclerView = racesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRacingCellItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRacingCellItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params here; attaching is left to the explicit
    // addView so bind always receives the inflated root itself.
    View root = inflater.inflate(R.layout.holder_racing_cell_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRacingCellItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.headerLayout;
      View headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }
      // The nested bind runs right after the header is found and before the recycler lookup, so
      // its checks on the header's children come first.
      LayoutHorseRacingHeaderBinding binding_headerLayout = LayoutHorseRacingHeaderBinding.bind(headerLayout);

      id = R.id.racesRecyclerView;
      RecyclerView racesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (racesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise this throws
      // ClassCastException.
      return new HolderRacingCellItemBinding((ConstraintLayout) rootView, binding_headerLayout,
          racesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
