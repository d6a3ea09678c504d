/*
 * Wraps holder_single_image, exposing its one ImageView as paymentMethod. inflate builds the
 * layout and calls bind. bind confirms that the image exists and returns the binding. If the image
 * is absent, bind throws a NullPointerException carrying its resource name.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderSingleImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView paymentMethod;

  private HolderSingleImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView paymentMethod) {
    this.rootView = rootView;
    this.paymentMethod = paymentMethod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSingleImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSingleImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the addView below attaches only when asked and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_single_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSingleImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // As the only lookup, a failure here always reports R.id.paymentMethod.
      id = R.id.paymentMethod;
      ImageView paymentMethod = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethod == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout.
      return new HolderSingleImageBinding((ConstraintLayout) rootView, paymentMethod);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
