/*
 * Gives typed access to the icon ImageView and value TextView of the registration_image_text_item
 * layout. inflate creates the tree and hands it to bind, which returns an instance only when both
 * ids resolve and otherwise throws a NullPointerException naming the missing id.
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

public final class RegistrationImageTextItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewIcon;

  @NonNull
  public final TextView textViewValue;

  private RegistrationImageTextItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewIcon, @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.imageViewIcon = imageViewIcon;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RegistrationImageTextItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegistrationImageTextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the item root is returned; the parent lends layout parameters, and
    // attaching with a null parent fails at addView.
    View root = inflater.inflate(R.layout.registration_image_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegistrationImageTextItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageViewIcon;
      // The icon is checked first, so if both views are missing only imageViewIcon is named in the
      // error.
      ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageViewIcon == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      // The cast to ConstraintLayout throws ClassCastException for any other root class.
      return new RegistrationImageTextItemBinding((ConstraintLayout) rootView, imageViewIcon,
          textViewValue);
    }
    // Only reached after a break, with id set to the failed lookup; getResourceName gives it in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
