/*
 * Binds the view_event_live_header layout, which holds two team text views and two included
 * sub-layouts. For each include, bind first finds the include's root by id and then hands it to
 * that layout's own bind, so the result nests a TooltipLayoutBinding and a
 * ViewEventLiveHeaderTopBinding. Checks run in field order and the first failure, at either level,
 * throws.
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

public final class ViewEventLiveHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding for the included tooltip; its own fields reach the tooltip text.
   */
  @NonNull
  public final TooltipLayoutBinding tooltipLayout;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop;

  private ViewEventLiveHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TooltipLayoutBinding tooltipLayout, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameHome, @NonNull ViewEventLiveHeaderTopBinding viewEventLiveHeaderTop) {
    this.rootView = rootView;
    this.tooltipLayout = tooltipLayout;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.viewEventLiveHeaderTop = viewEventLiveHeaderTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEventLiveHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEventLiveHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides only layout params here; adding to it is the separate step below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_event_live_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEventLiveHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tooltipLayout;
      View tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }
      // Runs before the team text views are checked, so a tooltip include missing its text view
      // throws from TooltipLayoutBinding.bind, naming R.id.toolTipText, even if later views here
      // are also absent.
      TooltipLayoutBinding binding_tooltipLayout = TooltipLayoutBinding.bind(tooltipLayout);

      id = R.id.txtGameAway;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txtGameHome;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.viewEventLiveHeaderTop;
      View viewEventLiveHeaderTop = ViewBindings.findChildViewById(rootView, id);
      if (viewEventLiveHeaderTop == null) {
        break missingId;
      }
      // Same pattern as the tooltip: the include root is found here, but its inner views are
      // checked by ViewEventLiveHeaderTopBinding.bind, whose failures surface from that call.
      ViewEventLiveHeaderTopBinding binding_viewEventLiveHeaderTop = ViewEventLiveHeaderTopBinding.bind(viewEventLiveHeaderTop);

      return new ViewEventLiveHeaderBinding((ConstraintLayout) rootView, binding_tooltipLayout,
          txtGameAway, txtGameHome, binding_viewEventLiveHeaderTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
