/*
 * Binds the holder_user_bets_closed_title layout to typed view references, either by inflating it
 * or by wrapping an already inflated view. Both inflate overloads end in bind, which looks up each
 * required child by id and only then calls the private constructor, so any instance it returns
 * holds a full set of non-null views. If a child is absent, bind stops at the first one and throws
 * instead of returning a partial object. The nested bet-count title is exposed as its own binding
 * rather than as a raw view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView;
import norbevel.novi.sportsbook.ui.views.SpinnerWithReselectedListener;

import com.google.android.material.button.MaterialButton;

public final class HolderUserBetsClosedTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFrom;

  @NonNull
  public final MaterialButton btnTo;

  @NonNull
  public final LinearLayoutCompat cntDateRange;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final OpenBetsFilterView openBetsFilters;

  @NonNull
  public final SpinnerWithReselectedListener spinner;

  /**
   * Holds the binding that bind builds from the included bet-count view, so callers reach that
   * layout's children through it without looking them up again.
   */
  @NonNull
  public final HolderUserBetsTitleBetCountBinding userBetsBetsCountTitle;

  private HolderUserBetsClosedTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFrom, @NonNull MaterialButton btnTo,
      @NonNull LinearLayoutCompat cntDateRange, @NonNull ImageView expandCollapseIcon,
      @NonNull OpenBetsFilterView openBetsFilters,
      @NonNull SpinnerWithReselectedListener spinner,
      @NonNull HolderUserBetsTitleBetCountBinding userBetsBetsCountTitle) {
    this.rootView = rootView;
    this.btnFrom = btnFrom;
    this.btnTo = btnTo;
    this.cntDateRange = cntDateRange;
    this.expandCollapseIcon = expandCollapseIcon;
    this.openBetsFilters = openBetsFilters;
    this.spinner = spinner;
    this.userBetsBetsCountTitle = userBetsBetsCountTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by the next step. A true attachToParent with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.holder_user_bets_closed_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A lookup that returns null breaks out of this labelled block to the error path below, with
    // id still holding the resource being searched for; reaching the return means all seven
    // children were found.
    missingId: {
      id = R.id.btnFrom;
      MaterialButton btnFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnFrom == null) {
        break missingId;
      }

      id = R.id.btnTo;
      MaterialButton btnTo = ViewBindings.findChildViewById(rootView, id);
      if (btnTo == null) {
        break missingId;
      }

      id = R.id.cntDateRange;
      LinearLayoutCompat cntDateRange = ViewBindings.findChildViewById(rootView, id);
      if (cntDateRange == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.openBetsFilters;
      OpenBetsFilterView openBetsFilters = ViewBindings.findChildViewById(rootView, id);
      if (openBetsFilters == null) {
        break missingId;
      }

      id = R.id.spinner;
      SpinnerWithReselectedListener spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.userBetsBetsCountTitle;
      View userBetsBetsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBetsCountTitle == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class, and the constructor receives that
      // binding rather than the View itself.
      HolderUserBetsTitleBetCountBinding binding_userBetsBetsCountTitle = HolderUserBetsTitleBetCountBinding.bind(userBetsBetsCountTitle);

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new HolderUserBetsClosedTitleBinding((ConstraintLayout) rootView, btnFrom, btnTo,
          cntDateRange, expandCollapseIcon, openBetsFilters, spinner, binding_userBetsBetsCountTitle);
    }
    // getResourceName turns the integer id into a readable name for the message, so the error
    // points at the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
