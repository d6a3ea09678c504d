/*
 * Wraps a layout whose root is itself a single TextView, so the binding has no child fields and
 * bind performs no id lookups, only a null check and a cast.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import norbevel.novi.sportsbook.R;

/**
 * A binding for the view_spinner_text_transparent layout resource, providing a convenient
 * way to interact with the views in the layout.
 */
public final class ViewSpinnerTextTransparentBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ViewSpinnerTextTransparentBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSpinnerTextTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSpinnerTextTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent while the TextView itself is returned; attaching needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_spinner_text_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSpinnerTextTransparentBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into a NullPointerException with the message
    // rootView before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any non-null view that is not a TextView fails this cast with ClassCastException.
    return new ViewSpinnerTextTransparentBinding((TextView) rootView);
  }
}
