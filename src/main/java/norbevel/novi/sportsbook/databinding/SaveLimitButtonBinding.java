/*
 * Holds typed references into the save_limit_button layout: inflate builds the view tree and hands
 * it to bind, which looks up the single CircularProgressButton by id and wraps it together with
 * the ConstraintLayout root.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.animationable.CircularProgressButton;

public final class SaveLimitButtonBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final CircularProgressButton saveLimitBtn;

  private SaveLimitButtonBinding(ConstraintLayout rootView,
      CircularProgressButton saveLimitBtn) {
    this.rootView = rootView;
    this.saveLimitBtn = saveLimitBtn;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SaveLimitButtonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SaveLimitButtonBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent while not attaching lets the inflater build layout params from it;
    // attachment, if asked for, is done by addView just after, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.save_limit_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SaveLimitButtonBinding bind(View rootView) {
    int id;
    missingId: {
      CircularProgressButton saveLimitBtn = ViewBindings.findChildViewById(rootView, R.id.saveLimitBtn);
      if (saveLimitBtn == null) {
        id = R.id.saveLimitBtn;
        break missingId;
      }
      return new SaveLimitButtonBinding((ConstraintLayout) rootView, saveLimitBtn);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
