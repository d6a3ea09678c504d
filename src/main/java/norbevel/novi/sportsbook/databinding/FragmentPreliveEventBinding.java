/*
 * Binds the pre-live event layout: a collapsing app bar, a header container, the main event list
 * and an included tooltip section exposed as a nested binding. inflate always inflates without
 * attaching and then optionally adds the root to the parent, so both paths reach bind with the
 * layout's own root. bind checks the four ids in order, stops at the first absent one, and throws
 * with its resource name. It builds the binding only after the tooltip view has been bound through
 * its own class.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentPreliveEventBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout collapsingView;

  @NonNull
  public final FrameLayout eventPreLiveHeaderContainer;

  @NonNull
  public final NoviRecyclerView preliveEventMainRcv;

  @NonNull
  public final TooltipMatchViewBinding tooltipInfoView;

  private FragmentPreliveEventBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout collapsingView, @NonNull FrameLayout eventPreLiveHeaderContainer,
      @NonNull NoviRecyclerView preliveEventMainRcv,
      @NonNull TooltipMatchViewBinding tooltipInfoView) {
    this.rootView = rootView;
    this.collapsingView = collapsingView;
    this.eventPreLiveHeaderContainer = eventPreLiveHeaderContainer;
    this.preliveEventMainRcv = preliveEventMainRcv;
    this.tooltipInfoView = tooltipInfoView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreliveEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreliveEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root; attaching
    // through the inflater would return the parent, and the cast in bind would then fail.
    View root = inflater.inflate(R.layout.fragment_prelive_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreliveEventBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and each one first stores its id, so the label's exit
    // always knows which child failed. For example, if only preliveEventMainRcv is absent, the two
    // earlier lookups succeed and the error names preliveEventMainRcv.
    missingId: {
      id = R.id.collapsingView;
      AppBarLayout collapsingView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingView == null) {
        break missingId;
      }

      id = R.id.eventPreLiveHeaderContainer;
      FrameLayout eventPreLiveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventPreLiveHeaderContainer == null) {
        break missingId;
      }

      id = R.id.preliveEventMainRcv;
      NoviRecyclerView preliveEventMainRcv = ViewBindings.findChildViewById(rootView, id);
      if (preliveEventMainRcv == null) {
        break missingId;
      }

      id = R.id.tooltipInfoView;
      // The tooltip section is an included layout, so it is first found as a plain View.
      View tooltipInfoView = ViewBindings.findChildViewById(rootView, id);
      if (tooltipInfoView == null) {
        break missingId;
      }
      // Resolving the tooltip's inner views is left to its own binding class. The outer instance
      // only holds the resulting nested binding.
      TooltipMatchViewBinding binding_tooltipInfoView = TooltipMatchViewBinding.bind(tooltipInfoView);

      // Any root class other than ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentPreliveEventBinding((ConstraintLayout) rootView, collapsingView,
          eventPreLiveHeaderContainer, preliveEventMainRcv, binding_tooltipInfoView);
    }
    // The label block is exited only through a break, so reaching this line always means a
    // required view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
