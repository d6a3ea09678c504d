/*
 * Binds the option-item layout, a LinearLayout root holding one TextView, and exposes both through
 * public fields. Both inflate methods lead to bind, which fails if optionTextView is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderProductMenuOptionItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView optionTextView;

  /**
   * Filled by bind with the root, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout productMenuOption;

  private HolderProductMenuOptionItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView optionTextView, @NonNull LinearLayout productMenuOption) {
    this.rootView = rootView;
    this.optionTextView = optionTextView;
    this.productMenuOption = productMenuOption;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductMenuOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductMenuOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the parent supply layout params while the
    // returned view stays the layout root that bind expects. A true flag with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.holder_product_menu_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductMenuOptionItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.

    int id;
    missingId: {
      id = R.id.optionTextView;
      TextView optionTextView = ViewBindings.findChildViewById(rootView, id);
      if (optionTextView == null) {
        break missingId;
      }

      // The option container is the root itself, so it is cast rather than looked up. A root of
      // another type throws ClassCastException.
      LinearLayout productMenuOption = (LinearLayout) rootView;

      return new HolderProductMenuOptionItemBinding((LinearLayout) rootView, optionTextView,
          productMenuOption);
    }
    // Only one lookup can fail, so here id is always R.id.optionTextView and the message ends in
    // id/optionTextView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
