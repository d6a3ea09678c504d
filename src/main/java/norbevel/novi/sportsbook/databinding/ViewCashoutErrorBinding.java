/*
 * Binds the view_cashout_error layout and exposes its error message text view. inflate and bind
 * share one path: bind checks the single required child and either returns a new instance or
 * throws naming the missing id.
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

public final class ViewCashoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cCashOutErrorMsg;

  private ViewCashoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cCashOutErrorMsg) {
    this.rootView = rootView;
    this.cCashOutErrorMsg = cCashOutErrorMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCashoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCashoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while attach stays false; addView below joins it to parent
    // only on request, and then parent must be non-null.
    View root = inflater.inflate(R.layout.view_cashout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCashoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If cCashOutErrorMsg is absent, id still holds its value when control leaves the block, so
      // the message names it.
      id = R.id.cCashOutErrorMsg;
      TextView cCashOutErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (cCashOutErrorMsg == null) {
        break missingId;
      }

      return new ViewCashoutErrorBinding((ConstraintLayout) rootView, cCashOutErrorMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
