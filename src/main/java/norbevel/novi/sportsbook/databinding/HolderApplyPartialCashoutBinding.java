/*
 * Gives typed access to the holder_apply_partial_cashout layout: a CircularProgressButton plus an
 * error container with its text and image. inflate creates the view tree and hands it to bind,
 * which resolves the four children in order and builds the holder only when all of them exist.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class HolderApplyPartialCashoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressButton applyBtn;

  @NonNull
  public final TextView cCashOutErrorMsg;

  @NonNull
  public final ConstraintLayout cashOutError;

  @NonNull
  public final ImageView errorImg;

  private HolderApplyPartialCashoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressButton applyBtn, @NonNull TextView cCashOutErrorMsg,
      @NonNull ConstraintLayout cashOutError, @NonNull ImageView errorImg) {
    this.rootView = rootView;
    this.applyBtn = applyBtn;
    this.cCashOutErrorMsg = cCashOutErrorMsg;
    this.cashOutError = cashOutError;
    this.errorImg = errorImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderApplyPartialCashoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a standalone tree with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderApplyPartialCashoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater give the root parent's layout params without
    // adding it; addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_apply_partial_cashout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderApplyPartialCashoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so the error can name the missing view.
    int id;
    // Checks run applyBtn, cCashOutErrorMsg, cashOutError, errorImg; the first null jumps past the
    // return, so a layout missing both cashOutError and errorImg reports cashOutError.
    missingId: {
      id = R.id.applyBtn;
      CircularProgressButton applyBtn = ViewBindings.findChildViewById(rootView, id);
      if (applyBtn == null) {
        break missingId;
      }

      id = R.id.cCashOutErrorMsg;
      TextView cCashOutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (cCashOutErrorMsg == null) {
        break missingId;
      }

      id = R.id.cashOutError;
      ConstraintLayout cashOutError = ViewBindings.findChildViewById(rootView, id);
      if (cashOutError == null) {
        break missingId;
      }

      id = R.id.errorImg;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new HolderApplyPartialCashoutBinding((ConstraintLayout) rootView, applyBtn,
          cCashOutErrorMsg, cashOutError, errorImg);
    }
    // id still holds the failed lookup, which getResourceName converts into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
