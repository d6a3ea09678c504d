/*
 * Binds the layout_novileague_x_header layout, giving typed access to an inner headerLayout
 * ConstraintLayout, an iconClose ImageView and a textHeader TextView under a ConstraintLayout
 * root. inflate leads into bind, which finds the three children in that order and builds the
 * binding only when all three exist. Otherwise it throws a NullPointerException with the first
 * missing id's resource name.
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

public final class LayoutNovileagueXHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner ConstraintLayout distinct from rootView; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView iconClose;

  @NonNull
  public final TextView textHeader;

  private LayoutNovileagueXHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerLayout, @NonNull ImageView iconClose,
      @NonNull TextView textHeader) {
    this.rootView = rootView;
    this.headerLayout = headerLayout;
    this.iconClose = iconClose;
    this.textHeader = textHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNovileagueXHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNovileagueXHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_novileague_x_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNovileagueXHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so a break at any point leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.headerLayout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.iconClose;
      ImageView iconClose = ViewBindings.findChildViewById(rootView, id);
      if (iconClose == null) {
        break missingId;
      }

      id = R.id.textHeader;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, which is what backs the
      // NonNull annotations on the public fields.
      return new LayoutNovileagueXHeaderBinding((ConstraintLayout) rootView, headerLayout,
          iconClose, textHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
