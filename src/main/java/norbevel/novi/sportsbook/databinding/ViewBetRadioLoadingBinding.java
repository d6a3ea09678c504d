/*
 * Binds the view_bet_radio_loading layout and exposes its single logo image. inflate creates the
 * view tree and delegates to bind, which fails fast with a NullPointerException carrying the
 * resource name when the logo view is absent.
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

public final class ViewBetRadioLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView betRadioLogo;

  private ViewBetRadioLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betRadioLogo) {
    this.rootView = rootView;
    this.betRadioLogo = betRadioLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBetRadioLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBetRadioLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so parent only supplies layout params; the conditional addView below is
    // the single place the view joins parent, and it needs parent non-null.
    View root = inflater.inflate(R.layout.view_bet_radio_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBetRadioLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betRadioLogo;
      ImageView betRadioLogo = ViewBindings.findChildViewById(rootView, id);
      if (betRadioLogo == null) {
        break missingId;
      }

      // Cast presumes a ConstraintLayout root, matching the getRoot return type; a different root
      // fails with ClassCastException.
      return new ViewBetRadioLoadingBinding((ConstraintLayout) rootView, betRadioLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
