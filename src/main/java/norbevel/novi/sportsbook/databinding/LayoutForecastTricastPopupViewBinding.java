/*
 * Binds the layout_forecast_tricast_popup_view layout. Under its ConstraintLayout root it holds a
 * cancelText TextView, three position-name TextViews, a thirdHorseLayout ConstraintLayout and a
 * VelbetecOddViewBinders view. inflate inflates the layout and calls bind, which checks all six
 * children in a fixed order before constructing the binding. Every lookup is required, so the
 * third-position views must exist in the layout for bind to succeed.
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
import norbevel.novi.sportsbook.ui.views.VelbetecOddViewBinders;

public final class LayoutForecastTricastPopupViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView firstPositionHorseName;

  /**
   * VelbetecOddViewBinders is a custom view class from ui.views, held here as a direct view
   * reference, not as a nested binding.
   */
  @NonNull
  public final VelbetecOddViewBinders horseBetOddView;

  @NonNull
  public final TextView secondPositionHorseName;

  /**
   * Exposed separately from thirdPositionHorseName, so callers can act on this container as a
   * whole.
   */
  @NonNull
  public final ConstraintLayout thirdHorseLayout;

  @NonNull
  public final TextView thirdPositionHorseName;

  private LayoutForecastTricastPopupViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelText, @NonNull TextView firstPositionHorseName,
      @NonNull VelbetecOddViewBinders horseBetOddView, @NonNull TextView secondPositionHorseName,
      @NonNull ConstraintLayout thirdHorseLayout, @NonNull TextView thirdPositionHorseName) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.firstPositionHorseName = firstPositionHorseName;
    this.horseBetOddView = horseBetOddView;
    this.secondPositionHorseName = secondPositionHorseName;
    this.thirdHorseLayout = thirdHorseLayout;
    this.thirdPositionHorseName = thirdPositionHorseName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutForecastTricastPopupViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutForecastTricastPopupViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_forecast_tricast_popup_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutForecastTricastPopupViewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order follows the field order: cancelText, firstPositionHorseName, horseBetOddView,
    // secondPositionHorseName, thirdHorseLayout, thirdPositionHorseName. The first absent view is
    // the one reported.
    missingId: {
      id = R.id.cancelText;
      TextView cancelText = ViewBindings.findChildViewById(rootView, id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.firstPositionHorseName;
      TextView firstPositionHorseName = ViewBindings.findChildViewById(rootView, id);
      if (firstPositionHorseName == null) {
        break missingId;
      }

      id = R.id.horseBetOddView;
      // The lookup is generic, so a view with this id of another class throws ClassCastException
      // at this assignment, not the missing-view error.
      VelbetecOddViewBinders horseBetOddView = ViewBindings.findChildViewById(rootView, id);
      if (horseBetOddView == null) {
        break missingId;
      }

      id = R.id.secondPositionHorseName;
      TextView secondPositionHorseName = ViewBindings.findChildViewById(rootView, id);
      if (secondPositionHorseName == null) {
        break missingId;
      }

      id = R.id.thirdHorseLayout;
      ConstraintLayout thirdHorseLayout = ViewBindings.findChildViewById(rootView, id);
      if (thirdHorseLayout == null) {
        break missingId;
      }

      id = R.id.thirdPositionHorseName;
      TextView thirdPositionHorseName = ViewBindings.findChildViewById(rootView, id);
      if (thirdPositionHorseName == null) {
        break missingId;
      }

      // The constructor is private, so bind is the only way to obtain an instance, and every
      // instance has passed all six checks.
      return new LayoutForecastTricastPopupViewBinding((ConstraintLayout) rootView, cancelText,
          firstPositionHorseName, horseBetOddView, secondPositionHorseName, thirdHorseLayout,
          thirdPositionHorseName);
    }
    // Example: if thirdHorseLayout is missing, id holds R.id.thirdHorseLayout, and the message
    // reads Missing required view with ID: followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
