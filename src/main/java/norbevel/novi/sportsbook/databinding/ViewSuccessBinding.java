/*
 * Binds a ConstraintLayout-rooted layout that holds an image and a message text, whose ids are
 * errorImg and errorMessageTextView. inflate builds the tree and passes it to bind, which looks up
 * both children in that order, throws naming the first missing id, and otherwise builds a binding
 * with fixed fields.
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

/**
 * A binding for the view_success layout resource, providing a convenient way to interact
 * with the views in the layout.
 */
public final class ViewSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorMessageTextView;

  private ViewSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView errorImg,
      @NonNull TextView errorMessageTextView) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorMessageTextView = errorMessageTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attachToParent true with a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.view_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // errorImg is checked first, so if both children are absent the message names errorImg.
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

      // Reached only when both lookups succeeded; the root view must be a ConstraintLayout for the
      // cast.
      return new ViewSuccessBinding((ConstraintLayout) rootView, errorImg, errorMessageTextView);
    }
    // getResourceName gives the id's resource name for the message rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
