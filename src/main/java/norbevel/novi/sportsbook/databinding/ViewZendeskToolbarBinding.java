/*
 * Binds an AppBarLayout-rooted toolbar layout with four required children: a RelativeLayout close
 * control, a logo image, a plain View and a Toolbar. inflate builds the tree and passes it to
 * bind. bind stops at the first child it cannot find and throws with that id's resource name;
 * otherwise it builds a binding whose fields never change.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.appbar.AppBarLayout;

/**
 * A binding for the view_zendesk_toolbar layout resource, providing a convenient way to
 * interact with the views in the layout.
 */
public final class ViewZendeskToolbarBinding implements ViewBinding {
  /**
   * bind casts the root to AppBarLayout, so the layout's top element must be one.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final RelativeLayout closeBtn;

  @NonNull
  public final ImageView velbetecLogo;

  /**
   * Held as a plain View, so a view of any type under this id is accepted.
   */
  @NonNull
  public final View statusView;

  /**
   * This is the androidx.appcompat Toolbar; a view of another toolbar class under this id fails
   * the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  private ViewZendeskToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull RelativeLayout closeBtn, @NonNull ImageView velbetecLogo, @NonNull View statusView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.velbetecLogo = velbetecLogo;
    this.statusView = statusView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewZendeskToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewZendeskToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; with attachToParent true, addView below needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_zendesk_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewZendeskToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Children are checked in order closeBtn, velbetec_logo, statusView, toolbar; id holds the
    // current one so a break names the first that is absent.
    missingId: {
      id = R.id.closeBtn;
      RelativeLayout closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.velbetec_logo;
      ImageView velbetecLogo = ViewBindings.findChildViewById(rootView, id);
      if (velbetecLogo == null) {
        break missingId;
      }

      id = R.id.statusView;
      // No cast beyond View is needed here, so this lookup fails only when the id is absent.
      View statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ViewZendeskToolbarBinding((AppBarLayout) rootView, closeBtn, velbetecLogo,
          statusView, toolbar);
    }
    // Reached only after a break; id still holds the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
