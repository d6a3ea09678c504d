/*
 * Binds the holder_user_bets_open_title layout, whose root is a ConstraintLayout, to four child
 * references, one of which is itself a nested binding. inflate inflates the layout and hands its
 * root to bind. bind checks each child id in order and throws on the first one absent. The counter
 * child is not stored as a raw view: bind passes it to BetsOpenClosedCounterBinding.bind and keeps
 * the binding returned, so its inner views are reached through userBetsBetsCountTitle.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView;
import norbevel.novi.sportsbook.ui.views.SpinnerWithReselectedListener;

public final class HolderUserBetsOpenTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final OpenBetsFilterView openBetsFilters;

  @NonNull
  public final SpinnerWithReselectedListener spinner;

  /**
   * Holds a binding rather than a view. bind builds it from the view found under
   * R.id.userBetsBetsCountTitle.
   */
  @NonNull
  public final BetsOpenClosedCounterBinding userBetsBetsCountTitle;

  private HolderUserBetsOpenTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandCollapseIcon, @NonNull OpenBetsFilterView openBetsFilters,
      @NonNull SpinnerWithReselectedListener spinner,
      @NonNull BetsOpenClosedCounterBinding userBetsBetsCountTitle) {
    this.rootView = rootView;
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
  public static HolderUserBetsOpenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsOpenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params while attach stays false. The manual addView below runs
    // only when attachToParent is true, and it then requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_user_bets_open_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsOpenTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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
      // Looked up as a plain View because only its presence is checked here; the typed wrapping
      // happens in the next step.
      View userBetsBetsCountTitle = ViewBindings.findChildViewById(rootView, id);
      if (userBetsBetsCountTitle == null) {
        break missingId;
      }
      // Runs only after the null check above, so an absent counter view is reported under this
      // layout's id rather than passed on as null.
      BetsOpenClosedCounterBinding binding_userBetsBetsCountTitle = BetsOpenClosedCounterBinding.bind(userBetsBetsCountTitle);

      return new HolderUserBetsOpenTitleBinding((ConstraintLayout) rootView, expandCollapseIcon,
          openBetsFilters, spinner, binding_userBetsBetsCountTitle);
    }
    // id is the last id tried. For example, it is R.id.spinner when the expand icon and the
    // filters exist but the spinner does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
