/*
 * Binds a small layout with an image and a message text under a ConstraintLayout root. inflate
 * creates it from R.layout.view_error, and bind requires both children, throwing with the missing
 * ID otherwise.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ViewErrorBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView errorImg;

  public final TextView errorMessageTextView;

  private ViewErrorBinding(ConstraintLayout rootView, ImageView errorImg,
      TextView errorMessageTextView) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorMessageTextView = errorMessageTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewErrorBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, since attaching is done by addView after
   * inflation.
   */
  public static ViewErrorBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * errorImg is checked before errorMessageTextView, so when both are missing the message names
   * R.id.errorImg.
   */
  public static ViewErrorBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.errorImg;
      ImageView errorImg = ViewBindings.findChildViewById(rootView, id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.errorMessageTextView;
      TextView errorMessageTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorMessageTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ViewErrorBinding((ConstraintLayout) rootView, errorImg, errorMessageTextView);
    }
    // Reached only after a break, with id holding the ID of the child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
