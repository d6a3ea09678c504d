/*
 * Gives typed access to the views of the daily_coupon_odds_dialog_picker layout, including a
 * switch, text labels, separators and a VelbetecPickerView. Callers inflate through one of the
 * inflate overloads or bind an existing root directly. bind resolves seven children in a fixed
 * order and throws on the first one not found. The root is kept both privately as rootView and
 * publicly as pickerDialogCnt; both fields reference the same view. All references are final once
 * the binding is built.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.VelbetecPickerView;

public final class DailyCouponOddsDialogPickerBinding implements ViewBinding {
  /**
   * Available through getRoot. It is the same instance as pickerDialogCnt.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomSeparatorView;

  @NonNull
  public final TextView closeText;

  @NonNull
  public final SwitchCompat oddsRangeSwitch;

  @NonNull
  public final TextView oddsRangeText;

  /**
   * Same object as rootView. It is taken from the root by a cast, never by a lookup.
   */
  @NonNull
  public final ConstraintLayout pickerDialogCnt;

  @NonNull
  public final VelbetecPickerView pickerView;

  @NonNull
  public final View topSeparatorView;

  @NonNull
  public final View topView;

  /**
   * Invoked only from bind after all seven child lookups have succeeded.
   */
  private DailyCouponOddsDialogPickerBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomSeparatorView, @NonNull TextView closeText,
      @NonNull SwitchCompat oddsRangeSwitch, @NonNull TextView oddsRangeText,
      @NonNull ConstraintLayout pickerDialogCnt, @NonNull VelbetecPickerView pickerView,
      @NonNull View topSeparatorView, @NonNull View topView) {
    this.rootView = rootView;
    this.bottomSeparatorView = bottomSeparatorView;
    this.closeText = closeText;
    this.oddsRangeSwitch = oddsRangeSwitch;
    this.oddsRangeText = oddsRangeText;
    this.pickerDialogCnt = pickerDialogCnt;
    this.pickerView = pickerView;
    this.topSeparatorView = topSeparatorView;
    this.topView = topView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyCouponOddsDialogPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller adds the returned root where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyCouponOddsDialogPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only to build layout params. Attaching is handled below so that
    // the inflater hands back the inflated root.
    View root = inflater.inflate(R.layout.daily_coupon_odds_dialog_picker, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyCouponOddsDialogPickerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A break from any lookup lands after this block, with id holding the id that was not found.
    missingId: {
      id = R.id.bottomSeparatorView;
      View bottomSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (bottomSeparatorView == null) {
        break missingId;
      }

      id = R.id.closeText;
      TextView closeText = ViewBindings.findChildViewById(rootView, id);
      if (closeText == null) {
        break missingId;
      }

      id = R.id.oddsRangeSwitch;
      SwitchCompat oddsRangeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (oddsRangeSwitch == null) {
        break missingId;
      }

      id = R.id.oddsRangeText;
      TextView oddsRangeText = ViewBindings.findChildViewById(rootView, id);
      if (oddsRangeText == null) {
        break missingId;
      }

      // This cast sits between lookups but does not touch id, so it never changes which name is
      // reported. A root that is not a ConstraintLayout throws ClassCastException here, before
      // pickerView is looked up.
      ConstraintLayout pickerDialogCnt = (ConstraintLayout) rootView;

      // The XML id picker_view feeds the field pickerView. A failure reports the XML name.
      id = R.id.picker_view;
      VelbetecPickerView pickerView = ViewBindings.findChildViewById(rootView, id);
      if (pickerView == null) {
        break missingId;
      }

      id = R.id.topSeparatorView;
      View topSeparatorView = ViewBindings.findChildViewById(rootView, id);
      if (topSeparatorView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as pickerDialogCnt, and both refer to
      // one view.
      return new DailyCouponOddsDialogPickerBinding((ConstraintLayout) rootView,
          bottomSeparatorView, closeText, oddsRangeSwitch, oddsRangeText, pickerDialogCnt,
          pickerView, topSeparatorView, topView);
    }
    // Example: with oddsRangeSwitch missing, the lookups stop there. The message names that id
    // even if later views such as topView are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
