/*
 * Binds the holder_account_limit_item layout into one holder of typed view references. These cover
 * daily, weekly and monthly limit rows, a password section, net deposit and system limit areas,
 * and a deposit button. inflate builds the view tree and passes it to bind, which walks the
 * required ids in a fixed order and returns only when every lookup succeeds. Three ids point at
 * views that bind wraps at once in their own EnforcedLimitInfoBinding, so those fields hold nested
 * bindings rather than plain views. A missing id ends the walk with an exception naming that id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LimitView;
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class HolderAccountLimitItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox dailyCheckbox;

  /**
   * A nested binding rather than a view; bind creates it from the view found under
   * R.id.dailyEnforcedInfo, so that view's children are reached through this object.
   */
  @NonNull
  public final EnforcedLimitInfoBinding dailyEnforcedInfo;

  @NonNull
  public final LinearLayout dailyLimitConfirmationCnt;

  @NonNull
  public final LimitView dailyLimitView;

  @NonNull
  public final CircularProgressButton depositBtn;

  /**
   * Typed as plain View, so the lookup accepts whatever view class the layout uses for this id;
   * dividerNet is the same.
   */
  @NonNull
  public final View divider3;

  @NonNull
  public final View dividerNet;

  @NonNull
  public final ImageView expandCollapseIcon;

  @NonNull
  public final ImageView infoView;

  @NonNull
  public final ConstraintLayout limitSection;

  @NonNull
  public final TextView limitText;

  @NonNull
  public final ConstraintLayout limitTitle;

  @NonNull
  public final TextView limitType;

  @NonNull
  public final TextView limitTypeDaily;

  @NonNull
  public final TextView limitTypeMonthly;

  @NonNull
  public final TextView limitTypeWeekly;

  @NonNull
  public final LinearLayout messageLayout;

  @NonNull
  public final AppCompatCheckBox monthlyCheckbox;

  @NonNull
  public final LinearLayout monthlyConfirmationCnt;

  /**
   * Built like dailyEnforcedInfo, from the view under R.id.monthlyEnforcedInfo.
   */
  @NonNull
  public final EnforcedLimitInfoBinding monthlyEnforcedInfo;

  @NonNull
  public final LimitView monthlyyLimitView;

  @NonNull
  public final ConstraintLayout netDepositCnt;

  @NonNull
  public final TextView netDepositInfo;

  @NonNull
  public final TextView netDepositTItle;

  @NonNull
  public final RegisterTextInputLayout passwordInputLayout;

  @NonNull
  public final ConstraintLayout pswSection;

  @NonNull
  public final TextView systemLimitInfo;

  @NonNull
  public final TextView systemLimitTitle;

  @NonNull
  public final ConstraintLayout systemlLimitCnt;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final AppCompatCheckBox weeklyCheckbox;

  @NonNull
  public final LinearLayout weeklyConfirmationCnt;

  /**
   * Built the same way, from the view under R.id.weeklyEnforcedInfo.
   */
  @NonNull
  public final EnforcedLimitInfoBinding weeklyEnforcedInfo;

  @NonNull
  public final LimitView weeklyLimitView;

  /**
   * Only bind calls this private constructor, and only after every lookup has returned non-null,
   * so no view field is left null.
   */
  private HolderAccountLimitItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox dailyCheckbox,
      @NonNull EnforcedLimitInfoBinding dailyEnforcedInfo,
      @NonNull LinearLayout dailyLimitConfirmationCnt, @NonNull LimitView dailyLimitView,
      @NonNull CircularProgressButton depositBtn, @NonNull View divider3, @NonNull View dividerNet,
      @NonNull ImageView expandCollapseIcon, @NonNull ImageView infoView,
      @NonNull ConstraintLayout limitSection, @NonNull TextView limitText,
      @NonNull ConstraintLayout limitTitle, @NonNull TextView limitType,
      @NonNull TextView limitTypeDaily, @NonNull TextView limitTypeMonthly,
      @NonNull TextView limitTypeWeekly, @NonNull LinearLayout messageLayout,
      @NonNull AppCompatCheckBox monthlyCheckbox,
      @NonNull LinearLayout monthlyConfirmationCnt,
      @NonNull EnforcedLimitInfoBinding monthlyEnforcedInfo, @NonNull LimitView monthlyyLimitView,
      @NonNull ConstraintLayout netDepositCnt, @NonNull TextView netDepositInfo,
      @NonNull TextView netDepositTItle, @NonNull RegisterTextInputLayout passwordInputLayout,
      @NonNull ConstraintLayout pswSection, @NonNull TextView systemLimitInfo,
      @NonNull TextView systemLimitTitle, @NonNull ConstraintLayout systemlLimitCnt,
      @NonNull TextView textViewMessage, @NonNull AppCompatCheckBox weeklyCheckbox,
      @NonNull LinearLayout weeklyConfirmationCnt,
      @NonNull EnforcedLimitInfoBinding weeklyEnforcedInfo, @NonNull LimitView weeklyLimitView) {
    // Plain field assignments; no view is touched or configured here.
    this.rootView = rootView;
    this.dailyCheckbox = dailyCheckbox;
    this.dailyEnforcedInfo = dailyEnforcedInfo;
    this.dailyLimitConfirmationCnt = dailyLimitConfirmationCnt;
    this.dailyLimitView = dailyLimitView;
    this.depositBtn = depositBtn;
    this.divider3 = divider3;
    this.dividerNet = dividerNet;
    this.expandCollapseIcon = expandCollapseIcon;
    this.infoView = infoView;
    this.limitSection = limitSection;
    this.limitText = limitText;
    this.limitTitle = limitTitle;
    this.limitType = limitType;
    this.limitTypeDaily = limitTypeDaily;
    this.limitTypeMonthly = limitTypeMonthly;
    this.limitTypeWeekly = limitTypeWeekly;
    this.messageLayout = messageLayout;
    this.monthlyCheckbox = monthlyCheckbox;
    this.monthlyConfirmationCnt = monthlyConfirmationCnt;
    this.monthlyEnforcedInfo = monthlyEnforcedInfo;
    this.monthlyyLimitView = monthlyyLimitView;
    this.netDepositCnt = netDepositCnt;
    this.netDepositInfo = netDepositInfo;
    this.netDepositTItle = netDepositTItle;
    this.passwordInputLayout = passwordInputLayout;
    this.pswSection = pswSection;
    this.systemLimitInfo = systemLimitInfo;
    this.systemLimitTitle = systemLimitTitle;
    this.systemlLimitCnt = systemlLimitCnt;
    this.textViewMessage = textViewMessage;
    this.weeklyCheckbox = weeklyCheckbox;
    this.weeklyConfirmationCnt = weeklyConfirmationCnt;
    this.weeklyEnforcedInfo = weeklyEnforcedInfo;
    this.weeklyLimitView = weeklyLimitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderAccountLimitItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, giving a detached tree without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderAccountLimitItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false yet still uses parent for layout params;
    // attaching happens only through addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.holder_account_limit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A freshly inflated tree goes through the same id checks as a view handed to bind directly.
    return bind(root);
  }

  /**
   * Accepts any view, including one inflated elsewhere, provided its subtree carries every id
   * checked below and the view itself is a ConstraintLayout.
   */
  @NonNull
  public static HolderAccountLimitItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Each step stores the id before its lookup and breaks out on null, so the exception after the
    // block names the first missing id in this order; with both limitText and weeklyLimitView
    // absent it reports limitText.
    missingId: {
      id = R.id.dailyCheckbox;
      AppCompatCheckBox dailyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (dailyCheckbox == null) {
        break missingId;
      }

      id = R.id.dailyEnforcedInfo;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View dailyEnforcedInfo = ViewBindings.findChildViewById(rootView, id);
      if (dailyEnforcedInfo == null) {
        break missingId;
      }
      // The nested binding is created right here, mid-walk, so its work on this view happens
      // before any later id of this layout is checked.
      EnforcedLimitInfoBinding binding_dailyEnforcedInfo = EnforcedLimitInfoBinding.bind(dailyEnforcedInfo);

      id = R.id.dailyLimitConfirmationCnt;
      LinearLayout dailyLimitConfirmationCnt = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitConfirmationCnt == null) {
        break missingId;
      }

      id = R.id.dailyLimitView;
      // The generic lookup casts to the declared type at this assignment, so a view of another
      // class under R.id.dailyLimitView fails with ClassCastException rather than the missing-id
      // exception.
      LimitView dailyLimitView = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitView == null) {
        break missingId;
      }

      id = R.id.depositBtn;
      CircularProgressButton depositBtn = ViewBindings.findChildViewById(rootView, id);
      if (depositBtn == null) {
        break missingId;
      }

      // divider3 and dividerNet are required like every other id even though they are plain Views;
      // a layout without either still fails bind.
      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.dividerNet;
      View dividerNet = ViewBindings.findChildViewById(rootView, id);
      if (dividerNet == null) {
        break missingId;
      }

      id = R.id.expandCollapseIcon;
      ImageView expandCollapseIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseIcon == null) {
        break missingId;
      }

      id = R.id.infoView;
      ImageView infoView = ViewBindings.findChildViewById(rootView, id);
      if (infoView == null) {
        break missingId;
      }

      id = R.id.limitSection;
      ConstraintLayout limitSection = ViewBindings.findChildViewById(rootView, id);
      if (limitSection == null) {
        break missingId;
      }

      id = R.id.limitText;
      TextView limitText = ViewBindings.findChildViewById(rootView, id);
      if (limitText == null) {
        break missingId;
      }

      id = R.id.limitTitle;
      ConstraintLayout limitTitle = ViewBindings.findChildViewById(rootView, id);
      if (limitTitle == null) {
        break missingId;
      }

      id = R.id.limitType;
      TextView limitType = ViewBindings.findChildViewById(rootView, id);
      if (limitType == null) {
        break missingId;
      }

      // Lookups follow alphabetical id order, here daily, monthly, weekly, and that order decides
      // which id is reported when several are missing.
      id = R.id.limitTypeDaily;
      TextView limitTypeDaily = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeDaily == null) {
        break missingId;
      }

      id = R.id.limitTypeMonthly;
      TextView limitTypeMonthly = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeMonthly == null) {
        break missingId;
      }

      id = R.id.limitTypeWeekly;
      TextView limitTypeWeekly = ViewBindings.findChildViewById(rootView, id);
      if (limitTypeWeekly == null) {
        break missingId;
      }

      id = R.id.messageLayout;
      LinearLayout messageLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageLayout == null) {
        break missingId;
      }

      id = R.id.monthlyCheckbox;
      AppCompatCheckBox monthlyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (monthlyCheckbox == null) {
        break missingId;
      }

      id = R.id.monthlyConfirmationCnt;
      LinearLayout monthlyConfirmationCnt = ViewBindings.findChildViewById(rootView, id);
      if (monthlyConfirmationCnt == null) {
        break missingId;
      }

      id = R.id.monthlyEnforcedInfo;
      // Same pattern as dailyEnforcedInfo: look up as View, stop on null, then wrap.
      View monthlyEnforcedInfo = ViewBindings.findChildViewById(rootView, id);
      if (monthlyEnforcedInfo == null) {
        break missingId;
      }
      EnforcedLimitInfoBinding binding_monthlyEnforcedInfo = EnforcedLimitInfoBinding.bind(monthlyEnforcedInfo);

      id = R.id.monthlyyLimitView;
      LimitView monthlyyLimitView = ViewBindings.findChildViewById(rootView, id);
      if (monthlyyLimitView == null) {
        break missingId;
      }

      id = R.id.netDepositCnt;
      ConstraintLayout netDepositCnt = ViewBindings.findChildViewById(rootView, id);
      if (netDepositCnt == null) {
        break missingId;
      }

      id = R.id.netDepositInfo;
      TextView netDepositInfo = ViewBindings.findChildViewById(rootView, id);
      if (netDepositInfo == null) {
        break missingId;
      }

      id = R.id.netDepositTItle;
      TextView netDepositTItle = ViewBindings.findChildViewById(rootView, id);
      if (netDepositTItle == null) {
        break missingId;
      }

      id = R.id.passwordInputLayout;
      RegisterTextInputLayout passwordInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (passwordInputLayout == null) {
        break missingId;
      }

      id = R.id.pswSection;
      ConstraintLayout pswSection = ViewBindings.findChildViewById(rootView, id);
      if (pswSection == null) {
        break missingId;
      }

      id = R.id.systemLimitInfo;
      TextView systemLimitInfo = ViewBindings.findChildViewById(rootView, id);
      if (systemLimitInfo == null) {
        break missingId;
      }

      id = R.id.systemLimitTitle;
      TextView systemLimitTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemLimitTitle == null) {
        break missingId;
      }

      id = R.id.systemlLimitCnt;
      ConstraintLayout systemlLimitCnt = ViewBindings.findChildViewById(rootView, id);
      if (systemlLimitCnt == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.weeklyCheckbox;
      AppCompatCheckBox weeklyCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (weeklyCheckbox == null) {
        break missingId;
      }

      id = R.id.weeklyConfirmationCnt;
      LinearLayout weeklyConfirmationCnt = ViewBindings.findChildViewById(rootView, id);
      if (weeklyConfirmationCnt == null) {
        break missingId;
      }

      id = R.id.weeklyEnforcedInfo;
      // Last of the three wrapped views, handled exactly like the daily one.
      View weeklyEnforcedInfo = ViewBindings.findChildViewById(rootView, id);
      if (weeklyEnforcedInfo == null) {
        break missingId;
      }
      EnforcedLimitInfoBinding binding_weeklyEnforcedInfo = EnforcedLimitInfoBinding.bind(weeklyEnforcedInfo);

      // Final lookup; passing it means all 34 child references are in hand.
      id = R.id.weeklyLimitView;
      LimitView weeklyLimitView = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLimitView == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; many neighbours share a type,
      // such as the TextViews and ConstraintLayouts, so a swap would still compile but put views
      // in the wrong fields.
      return new HolderAccountLimitItemBinding((ConstraintLayout) rootView, dailyCheckbox, binding_dailyEnforcedInfo, dailyLimitConfirmationCnt, dailyLimitView, depositBtn, divider3, dividerNet, expandCollapseIcon, infoView, limitSection, limitText, limitTitle, limitType, limitTypeDaily, limitTypeMonthly, limitTypeWeekly, messageLayout, monthlyCheckbox, monthlyConfirmationCnt, binding_monthlyEnforcedInfo, monthlyyLimitView, netDepositCnt, netDepositInfo, netDepositTItle, passwordInputLayout, pswSection, systemLimitInfo, systemLimitTitle, systemlLimitCnt, textViewMessage, weeklyCheckbox, weeklyConfirmationCnt, binding_weeklyEnforcedInfo, weeklyLimitView);
    }
    // Reached only through a break, so id still holds the failed lookup; getResourceName turns
    // that numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, not returning null, keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
