/*
 * Holds typed references to the fragment_user_menu layout, whose root is a CoordinatorLayout. One
 * entry, quickDeposit, is an included layout exposed through its own AccountDepositBtnBinding.
 * inflate inflates the layout and passes its root to bind. bind checks five ids in a fixed order
 * and builds the instance only when all of them resolve; otherwise it throws with the first
 * missing id's name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class FragmentUserMenuBinding implements ViewBinding {
  /**
   * bind casts its argument to CoordinatorLayout, so another root type fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView logoutTxt;

  /**
   * This is a nested binding; the included view itself is reachable through
   * quickDeposit.getRoot().
   */
  @NonNull
  public final AccountDepositBtnBinding quickDeposit;

  @NonNull
  public final NoviRecyclerView recyclerView;

  @NonNull
  public final TextView userAccountName;

  @NonNull
  public final CardView userMenuLogoutContainer;

  /**
   * The constructor is private so that only bind, after its null checks, creates instances.
   */
  private FragmentUserMenuBinding(@NonNull CoordinatorLayout rootView, @NonNull TextView logoutTxt,
      @NonNull AccountDepositBtnBinding quickDeposit, @NonNull NoviRecyclerView recyclerView,
      @NonNull TextView userAccountName, @NonNull CardView userMenuLogoutContainer) {
    this.rootView = rootView;
    this.logoutTxt = logoutTxt;
    this.quickDeposit = quickDeposit;
    this.recyclerView = recyclerView;
    this.userAccountName = userAccountName;
    this.userMenuLogoutContainer = userMenuLogoutContainer;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; if attachToParent is true it must be non-null,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_user_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The checks run in the order shown, so if logout_txt and user_account_name are both absent,
    // only logout_txt is reported.
    missingId: {
      id = R.id.logout_txt;
      TextView logoutTxt = ViewBindings.findChildViewById(rootView, id);
      if (logoutTxt == null) {
        break missingId;
      }

      id = R.id.quick_deposit;
      // This is looked up as a plain View because it is the root of the included layout, which is
      // then wrapped below.
      View quickDeposit = ViewBindings.findChildViewById(rootView, id);
      if (quickDeposit == null) {
        break missingId;
      }
      // This runs before the remaining lookups; any exception from AccountDepositBtnBinding.bind
      // propagates out unchanged instead of reaching the message at the end.
      AccountDepositBtnBinding binding_quickDeposit = AccountDepositBtnBinding.bind(quickDeposit);

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.user_account_name;
      TextView userAccountName = ViewBindings.findChildViewById(rootView, id);
      if (userAccountName == null) {
        break missingId;
      }

      id = R.id.user_menu_logout_container;
      CardView userMenuLogoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (userMenuLogoutContainer == null) {
        break missingId;
      }

      // Reached only when all five entries resolved; the nested binding is passed in place of its
      // raw view.
      return new FragmentUserMenuBinding((CoordinatorLayout) rootView, logoutTxt,
          binding_quickDeposit, recyclerView, userAccountName, userMenuLogoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
