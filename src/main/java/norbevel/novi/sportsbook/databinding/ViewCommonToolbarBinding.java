/*
 * Binds the toolbar layout to typed fields so callers can reach its views without repeated
 * lookups. inflate builds the view tree from R.layout.view_common_toolbar and hands its root to
 * bind. bind resolves each required child by ID, in field order, and passes them to the private
 * constructor. The root must be an AppBarLayout, and every child lookup must succeed; otherwise
 * bind throws before any binding exists. quickDepositBtn is kept as a nested
 * AccountDepositBtnBinding, not as a raw view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * All fields are final and set once by the constructor, so an instance stays tied to the one view
 * tree it was built from.
 */
public final class ViewCommonToolbarBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as AppBarLayout.
   */
  private final AppBarLayout rootView;

  /**
   * Holds the binding built from the quickDepositBtn view, so that view's own children are reached
   * through this object.
   */
  public final AccountDepositBtnBinding quickDepositBtn;

  public final Toolbar toolbar;

  public final View toolbarBetslipLockView;

  public final ImageButton toolbarCloseBtn;

  public final ConstraintLayout toolbarFundsCnt;

  public final ProgressBar toolbarFundsPrg;

  public final ImageView toolbarImgFundsArrow;

  public final ImageView toolbarImgSearch;

  public final ImageView toolbarLogo;

  public final ConstraintLayout toolbarMainCnt;

  public final TextView toolbarTxtFunds;

  public final LinearLayout topUpVIewCnt;

  private ViewCommonToolbarBinding(AppBarLayout rootView,
      AccountDepositBtnBinding quickDepositBtn, Toolbar toolbar, View toolbarBetslipLockView,
      ImageButton toolbarCloseBtn, ConstraintLayout toolbarFundsCnt, ProgressBar toolbarFundsPrg,
      ImageView toolbarImgFundsArrow, ImageView toolbarImgSearch, ImageView toolbarLogo,
      ConstraintLayout toolbarMainCnt, TextView toolbarTxtFunds, LinearLayout topUpVIewCnt) {
    this.rootView = rootView;
    this.quickDepositBtn = quickDepositBtn;
    this.toolbar = toolbar;
    this.toolbarBetslipLockView = toolbarBetslipLockView;
    this.toolbarCloseBtn = toolbarCloseBtn;
    this.toolbarFundsCnt = toolbarFundsCnt;
    this.toolbarFundsPrg = toolbarFundsPrg;
    this.toolbarImgFundsArrow = toolbarImgFundsArrow;
    this.toolbarImgSearch = toolbarImgSearch;
    this.toolbarLogo = toolbarLogo;
    this.toolbarMainCnt = toolbarMainCnt;
    this.toolbarTxtFunds = toolbarTxtFunds;
    this.topUpVIewCnt = topUpVIewCnt;
  }

  @Override
  public AppBarLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and is attached nowhere.
   */
  public static ViewCommonToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ViewCommonToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false even when attaching, so the parent only supplies layout
    // params. The addView below does the attaching, which means a true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup sets id first, so when a break leaves the labeled block, id still names the view
   * that was not found. For example, a layout lacking toolbarLogo breaks at that check, and the
   * message names R.id.toolbarLogo even though the earlier views were found.
   */
  public static ViewCommonToolbarBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.quickDepositBtn;
      View quickDepositBtn = ViewBindings.findChildViewById(rootView, id);
      if (quickDepositBtn == null) {
        break missingId;
      }
      // The nested binding is created before the remaining lookups, so it is built and then
      // discarded if a later view is missing.
      AccountDepositBtnBinding binding_quickDepositBtn = AccountDepositBtnBinding.bind(quickDepositBtn);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarBetslipLockView;
      View toolbarBetslipLockView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBetslipLockView == null) {
        break missingId;
      }

      id = R.id.toolbarCloseBtn;
      ImageButton toolbarCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (toolbarCloseBtn == null) {
        break missingId;
      }

      id = R.id.toolbarFundsCnt;
      ConstraintLayout toolbarFundsCnt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFundsCnt == null) {
        break missingId;
      }

      id = R.id.toolbarFundsPrg;
      ProgressBar toolbarFundsPrg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarFundsPrg == null) {
        break missingId;
      }

      id = R.id.toolbarImgFundsArrow;
      ImageView toolbarImgFundsArrow = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImgFundsArrow == null) {
        break missingId;
      }

      id = R.id.toolbarImgSearch;
      ImageView toolbarImgSearch = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImgSearch == null) {
        break missingId;
      }

      id = R.id.toolbarLogo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = R.id.toolbarMainCnt;
      ConstraintLayout toolbarMainCnt = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMainCnt == null) {
        break missingId;
      }

      id = R.id.toolbarTxtFunds;
      TextView toolbarTxtFunds = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTxtFunds == null) {
        break missingId;
      }

      id = R.id.topUpVIewCnt;
      LinearLayout topUpVIewCnt = ViewBindings.findChildViewById(rootView, id);
      if (topUpVIewCnt == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // given root is not an AppBarLayout.
      return new ViewCommonToolbarBinding((AppBarLayout) rootView, binding_quickDepositBtn, toolbar,
          toolbarBetslipLockView, toolbarCloseBtn, toolbarFundsCnt, toolbarFundsPrg,
          toolbarImgFundsArrow, toolbarImgSearch, toolbarLogo, toolbarMainCnt, toolbarTxtFunds,
          topUpVIewCnt);
    }
    // Runs only after a break, since the block otherwise returns; it turns the numeric ID into its
    // resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
