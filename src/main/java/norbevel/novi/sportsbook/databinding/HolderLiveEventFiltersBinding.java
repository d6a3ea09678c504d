/*
 * Wraps the views of the holder_live_event_filters layout: a card with a switch, an
 * expand/collapse image, a RecyclerView, a title and a spacer view. inflate builds the tree and
 * hands it to bind, which looks up the six ids in order, stops at the first missing one, and
 * otherwise passes them to the private constructor with the root cast to ConstraintLayout.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.card.MaterialCardView;

public final class HolderLiveEventFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView betBuilderContainer;

  @NonNull
  public final SwitchCompat betBuilderSwitch;

  /**
   * Typed only as View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View bottomSpacer;

  @NonNull
  public final ImageView expandCollapseMarkets;

  /**
   * Only the RecyclerView is bound here; its adapter and layout manager are set by whoever uses
   * this binding.
   */
  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final TextView titleHistory;

  private HolderLiveEventFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView betBuilderContainer, @NonNull SwitchCompat betBuilderSwitch,
      @NonNull View bottomSpacer, @NonNull ImageView expandCollapseMarkets,
      @NonNull RecyclerView filterRecyclerView, @NonNull TextView titleHistory) {
    this.rootView = rootView;
    this.betBuilderContainer = betBuilderContainer;
    this.betBuilderSwitch = betBuilderSwitch;
    this.bottomSpacer = bottomSpacer;
    this.expandCollapseMarkets = expandCollapseMarkets;
    this.filterRecyclerView = filterRecyclerView;
    this.titleHistory = titleHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveEventFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the returned root is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveEventFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; a non-null parent only supplies layout params, and addView does
    // the attaching, failing if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.holder_live_event_filters, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveEventFiltersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each search, so a break carries the first missing view's id;
    // betBuilderContainer is checked first and titleHistory last.
    missingId: {
      id = R.id.betBuilderContainer;
      MaterialCardView betBuilderContainer = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderContainer == null) {
        break missingId;
      }

      id = R.id.betBuilderSwitch;
      SwitchCompat betBuilderSwitch = ViewBindings.findChildViewById(rootView, id);
      if (betBuilderSwitch == null) {
        break missingId;
      }

      id = R.id.bottomSpacer;
      View bottomSpacer = ViewBindings.findChildViewById(rootView, id);
      if (bottomSpacer == null) {
        break missingId;
      }

      id = R.id.expandCollapseMarkets;
      ImageView expandCollapseMarkets = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseMarkets == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleHistory;
      TextView titleHistory = ViewBindings.findChildViewById(rootView, id);
      if (titleHistory == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, so a layout whose root is another class
      // throws ClassCastException after all lookups succeed.
      return new HolderLiveEventFiltersBinding((ConstraintLayout) rootView, betBuilderContainer,
          betBuilderSwitch, bottomSpacer, expandCollapseMarkets, filterRecyclerView, titleHistory);
    }
    // Runs only after a break; the numeric id is turned into its package:type/entry name so the
    // message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
