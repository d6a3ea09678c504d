/*
 * Wraps the views of the holder_limit_view layout in one object with typed final references, so
 * callers reach the radio buttons, text views, the LimitView and the nested limits binding without
 * their own lookups. Both inflate methods build the view tree and pass it to bind. bind finds each
 * child by id, binds the enabledLimitsView subtree through EnabledLimitsViewBinding, and hands
 * everything to the private constructor. An instance therefore exists only when every required
 * view was found; otherwise bind throws, naming the first id it could not find.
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
import norbevel.novi.sportsbook.ui.views.LimitView;

public final class HolderLimitViewBinding implements ViewBinding {
  /**
   * Holds the same object the caller passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton dailyRadioBtn;

  /**
   * bind does not look this up by id but fills it with the root view itself, so it and getRoot
   * refer to one layout.
   */
  @NonNull
  public final ConstraintLayout depositLimitLayout;

  /**
   * Holds a child binding rather than a view; it covers the subtree whose root has id
   * enabledLimitsView.
   */
  @NonNull
  public final EnabledLimitsViewBinding enabledLimitsView;

  @NonNull
  public final LimitView holderLimitView;

  @NonNull
  public final TextView limitChoiceTxt;

  @NonNull
  public final TextView limitTextView;

  @NonNull
  public final ConstraintLayout limitsLayout;

  @NonNull
  public final RadioButton monthlyRadioBtn;

  @NonNull
  public final RadioGroup radioLimitGroup;

  @NonNull
  public final RadioButton weeklyRadioBtn;

  /**
   * Several parameters share a type, so an argument order that differs from the call in bind still
   * compiles but would store the wrong views in the fields.
   */
  private HolderLimitViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton dailyRadioBtn, @NonNull ConstraintLayout depositLimitLayout,
      @NonNull EnabledLimitsViewBinding enabledLimitsView, @NonNull LimitView holderLimitView,
      @NonNull TextView limitChoiceTxt, @NonNull TextView limitTextView,
      @NonNull ConstraintLayout limitsLayout, @NonNull RadioButton monthlyRadioBtn,
      @NonNull RadioGroup radioLimitGroup, @NonNull RadioButton weeklyRadioBtn) {
    this.rootView = rootView;
    this.dailyRadioBtn = dailyRadioBtn;
    this.depositLimitLayout = depositLimitLayout;
    this.enabledLimitsView = enabledLimitsView;
    this.holderLimitView = holderLimitView;
    this.limitChoiceTxt = limitChoiceTxt;
    this.limitTextView = limitTextView;
    this.limitsLayout = limitsLayout;
    this.monthlyRadioBtn = monthlyRadioBtn;
    this.radioLimitGroup = radioLimitGroup;
    this.weeklyRadioBtn = weeklyRadioBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLimitViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLimitViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true: the parent still shapes the root's
    // layout params, and attaching happens through the addView below. With attachToParent true and
    // a null parent, addView throws.
    View root = inflater.inflate(R.layout.holder_limit_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLimitViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup stores its id before searching, so a break leaves with id naming the missing
    // view; the order below decides which id is reported when several are missing.
    missingId: {
      id = R.id.dailyRadioBtn;
      RadioButton dailyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (dailyRadioBtn == null) {
        break missingId;
      }

      // The cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException even if every child exists.
      ConstraintLayout depositLimitLayout = (ConstraintLayout) rootView;

      id = R.id.enabledLimitsView;
      View enabledLimitsView = ViewBindings.findChildViewById(rootView, id);
      if (enabledLimitsView == null) {
        break missingId;
      }
      // A view missing inside the child subtree throws from EnabledLimitsViewBinding.bind before
      // the later ids here are checked.
      EnabledLimitsViewBinding binding_enabledLimitsView = EnabledLimitsViewBinding.bind(enabledLimitsView);

      id = R.id.holderLimitView;
      LimitView holderLimitView = ViewBindings.findChildViewById(rootView, id);
      if (holderLimitView == null) {
        break missingId;
      }

      id = R.id.limitChoiceTxt;
      TextView limitChoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitChoiceTxt == null) {
        break missingId;
      }

      id = R.id.limitTextView;
      TextView limitTextView = ViewBindings.findChildViewById(rootView, id);
      if (limitTextView == null) {
        break missingId;
      }

      id = R.id.limitsLayout;
      ConstraintLayout limitsLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitsLayout == null) {
        break missingId;
      }

      id = R.id.monthlyRadioBtn;
      RadioButton monthlyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRadioBtn == null) {
        break missingId;
      }

      id = R.id.radioLimitGroup;
      RadioGroup radioLimitGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioLimitGroup == null) {
        break missingId;
      }

      id = R.id.weeklyRadioBtn;
      RadioButton weeklyRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (weeklyRadioBtn == null) {
        break missingId;
      }

      return new HolderLimitViewBinding((ConstraintLayout) rootView, dailyRadioBtn,
          depositLimitLayout, binding_enabledLimitsView, holderLimitView, limitChoiceTxt,
          limitTextView, limitsLayout, monthlyRadioBtn, radioLimitGroup, weeklyRadioBtn);
    }
    // Reached only through a break; getResourceName turns the stored numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
