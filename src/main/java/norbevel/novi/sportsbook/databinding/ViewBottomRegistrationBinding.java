/*
 * Binds the view_bottom_registration layout, giving typed access to a chat button container and a
 * payment methods list. Callers either inflate fresh views or bind an existing tree; both routes
 * go through bind, which refuses to build an instance unless both children are present.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewBottomRegistrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as ConstraintLayout, so the chatBtn view in the layout must be one; the lookup result is
   * cast to the field type.
   */
  @NonNull
  public final ConstraintLayout chatBtn;

  @NonNull
  public final RecyclerView paymentMethodsRecyclerView;

  private ViewBottomRegistrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout chatBtn, @NonNull RecyclerView paymentMethodsRecyclerView) {
    this.rootView = rootView;
    this.chatBtn = chatBtn;
    this.paymentMethodsRecyclerView = paymentMethodsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBottomRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent lends layout params without attaching; the view is added only if attachToParent is
    // true, and then parent must not be null.
    View root = inflater.inflate(R.layout.view_bottom_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBottomRegistrationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Checked before the list, so when both are missing the exception names chatBtn.
      id = R.id.chatBtn;
      ConstraintLayout chatBtn = ViewBindings.findChildViewById(rootView, id);
      if (chatBtn == null) {
        break missingId;
      }

      id = R.id.paymentMethodsRecyclerView;
      RecyclerView paymentMethodsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsRecyclerView == null) {
        break missingId;
      }

      return new ViewBottomRegistrationBinding((ConstraintLayout) rootView, chatBtn,
          paymentMethodsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
