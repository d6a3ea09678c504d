/*
 * Binds the view_ribbon_new layout: a FrameLayout root holding one TextView with id percent.
 * inflate creates the layout and hands its root to bind, which returns a binding or throws
 * NullPointerException naming the percent id if it is absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewRibbonNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView percent;

  private ViewRibbonNewBinding(@NonNull FrameLayout rootView, @NonNull TextView percent) {
    this.rootView = rootView;
    this.percent = percent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRibbonNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRibbonNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the FrameLayout itself. A null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.view_ribbon_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRibbonNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, even when percent was
      // found.
      return new ViewRibbonNewBinding((FrameLayout) rootView, percent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
