/*
 * Binds the deposit-limit choice layout: daily, weekly and monthly radio buttons, their radio
 * group and two text views under a ConstraintLayout root. Both inflate methods lead to bind. bind
 * looks up six children one by one in a fixed order, keeping the id of the current lookup so that
 * the first missing view can be named in the error. The returned object only holds references, so
 * reading a button's checked state goes straight to the live view.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderRegistrationGroupRadioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three buttons are held as separate fields next to the group, so a caller can reach a
   * button directly without going through radioGroupDepositLimit.
   */
  @NonNull
  public final RadioButton dailyLimitDepositRadioBtn;

  @NonNull
  public final TextView depositLimitTextView;

  @NonNull
  public final TextView limitChoiceInfo;

  @NonNull
  public final RadioButton monthlyLimitDepositRadioBtn;

  /**
   * Found by its own lookup, independent of the buttons. Grouping behaviour depends on the buttons
   * actually sitting inside it in the layout.
   */
  @NonNull
  public final RadioGroup radioGroupDepositLimit;

  @NonNull
  public final RadioButton weeklyLimitDepositRadioBtn;

  private HolderRegistrationGroupRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton dailyLimitDepositRadioBtn, @NonNull TextView depositLimitTextView,
      @NonNull TextView limitChoiceInfo, @NonNull RadioButton monthlyLimitDepositRadioBtn,
      @NonNull RadioGroup radioGroupDepositLimit, @NonNull RadioButton weeklyLimitDepositRadioBtn) {
    this.rootView = rootView;
    this.dailyLimitDepositRadioBtn = dailyLimitDepositRadioBtn;
    this.depositLimitTextView = depositLimitTextView;
    this.limitChoiceInfo = limitChoiceInfo;
    this.monthlyLimitDepositRadioBtn = monthlyLimitDepositRadioBtn;
    this.radioGroupDepositLimit = radioGroupDepositLimit;
    this.weeklyLimitDepositRadioBtn = weeklyLimitDepositRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRegistrationGroupRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRegistrationGroupRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching is done afterwards, and
    // only when asked, so bind gets the inflated root; a null parent with attachToParent true
    // fails at addView.
    View root = inflater.inflate(R.layout.holder_registration_group_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRegistrationGroupRadioBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      // The lookups follow the order daily, depositLimitTextView, limitChoiceInfo, monthly, radio
      // group, weekly. A failure at any step skips every later lookup.
      id = R.id.dailyLimitDepositRadioBtn;
      RadioButton dailyLimitDepositRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyLimitDepositRadioBtn == null) {
        break missingId;
      }

      id = R.id.depositLimitTextView;
      TextView depositLimitTextView = ViewBindings.findChildViewById(rootView, id);
      if (depositLimitTextView == null) {
        break missingId;
      }

      id = R.id.limitChoiceInfo;
      TextView limitChoiceInfo = ViewBindings.findChildViewById(rootView, id);
      if (limitChoiceInfo == null) {
        break missingId;
      }

      id = R.id.monthlyLimitDepositRadioBtn;
      RadioButton monthlyLimitDepositRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyLimitDepositRadioBtn == null) {
        break missingId;
      }

      // Each lookup searches the whole tree under the root, so buttons nested inside this group
      // are still found from the root.
      id = R.id.radioGroupDepositLimit;
      RadioGroup radioGroupDepositLimit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupDepositLimit == null) {
        break missingId;
      }

      id = R.id.weeklyLimitDepositRadioBtn;
      RadioButton weeklyLimitDepositRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (weeklyLimitDepositRadioBtn == null) {
        break missingId;
      }

      return new HolderRegistrationGroupRadioBinding((ConstraintLayout) rootView,
          dailyLimitDepositRadioBtn, depositLimitTextView, limitChoiceInfo,
          monthlyLimitDepositRadioBtn, radioGroupDepositLimit, weeklyLimitDepositRadioBtn);
    }
    // If both the monthly and weekly buttons are missing, the block exits at monthly, so the
    // message ends in id/monthlyLimitDepositRadioBtn.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
