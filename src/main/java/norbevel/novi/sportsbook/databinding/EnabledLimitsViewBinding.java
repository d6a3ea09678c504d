/*
 * Ties the enabled_limits_view layout to typed fields under a ConstraintLayout root: the
 * enabledLimits, enabledLimitsDesc and limitSettings texts and the enabledRecyclerLimits list.
 * inflate creates the tree, attaches it to a parent only when asked, and hands it to bind. bind
 * looks up the four ids in declaration order and stops at the first null, so a binding either
 * holds every view or is never made.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class EnabledLimitsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView enabledLimits;

  @NonNull
  public final TextView enabledLimitsDesc;

  /**
   * This binding sets no adapter or layout manager on the list; it only holds the reference.
   */
  @NonNull
  public final RecyclerView enabledRecyclerLimits;

  @NonNull
  public final TextView limitSettings;

  private EnabledLimitsViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView enabledLimits, @NonNull TextView enabledLimitsDesc,
      @NonNull RecyclerView enabledRecyclerLimits, @NonNull TextView limitSettings) {
    this.rootView = rootView;
    this.enabledLimits = enabledLimits;
    this.enabledLimitsDesc = enabledLimitsDesc;
    this.enabledRecyclerLimits = enabledRecyclerLimits;
    this.limitSettings = limitSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EnabledLimitsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EnabledLimitsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. With attachToParent true, addView attaches the root and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.enabled_limits_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EnabledLimitsViewBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: every failed lookup breaks to the throw and leaves the failing id in id for
    // the message.
    missingId: {
      id = R.id.enabledLimits;
      TextView enabledLimits = ViewBindings.findChildViewById(rootView, id);
      if (enabledLimits == null) {
        break missingId;
      }

      id = R.id.enabledLimitsDesc;
      TextView enabledLimitsDesc = ViewBindings.findChildViewById(rootView, id);
      if (enabledLimitsDesc == null) {
        break missingId;
      }

      id = R.id.enabledRecyclerLimits;
      RecyclerView enabledRecyclerLimits = ViewBindings.findChildViewById(rootView, id);
      if (enabledRecyclerLimits == null) {
        break missingId;
      }

      id = R.id.limitSettings;
      TextView limitSettings = ViewBindings.findChildViewById(rootView, id);
      if (limitSettings == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top element is not a
      // ConstraintLayout.
      return new EnabledLimitsViewBinding((ConstraintLayout) rootView, enabledLimits,
          enabledLimitsDesc, enabledRecyclerLimits, limitSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
