/*
 * Binds the registration limit row, a ConstraintLayout root with a TextView and a LimitView child.
 * The inflate overloads lead to bind. bind looks up limitChoiceTxt and then regLimitView, and
 * reports the first id it cannot find.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.LimitView;

public final class HolderRegViewLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView limitChoiceTxt;

  /**
   * Typed as LimitView. A different view class under R.id.regLimitView would fail with
   * ClassCastException in bind rather than with the missing-view message.
   */
  @NonNull
  public final LimitView regLimitView;

  private HolderRegViewLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView limitChoiceTxt, @NonNull LimitView regLimitView) {
    this.rootView = rootView;
    this.limitChoiceTxt = limitChoiceTxt;
    this.regLimitView = regLimitView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRegViewLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRegViewLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call so that bind receives the layout root and not the
    // parent. A true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_reg_view_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRegViewLimitBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.limitChoiceTxt;
      TextView limitChoiceTxt = ViewBindings.findChildViewById(rootView, id);
      if (limitChoiceTxt == null) {
        break missingId;
      }

      id = R.id.regLimitView;
      LimitView regLimitView = ViewBindings.findChildViewById(rootView, id);
      if (regLimitView == null) {
        break missingId;
      }

      // The root is cast without a check, so a root that is not a ConstraintLayout throws
      // ClassCastException here, after both lookups succeed.
      return new HolderRegViewLimitBinding((ConstraintLayout) rootView, limitChoiceTxt,
          regLimitView);
    }
    // For example, a layout lacking limitChoiceTxt stops at the first lookup, so regLimitView is
    // never searched and the message ends in id/limitChoiceTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
