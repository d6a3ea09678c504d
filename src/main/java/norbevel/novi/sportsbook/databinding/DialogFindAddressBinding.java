/*
 * Binds the views of the dialog_find_address layout to typed final fields, so callers reach the
 * address texts, input field, buttons, guidelines and progress bar without repeated lookups. Both
 * inflate methods end in bind, and a caller can also pass an already inflated root to bind
 * directly. bind resolves all eleven required children by id in a fixed order and builds the
 * instance only when every one is found. Otherwise it throws, naming the first id that was absent.
 * The layout's root must be a ConstraintLayout because bind casts it.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

import com.google.android.material.textfield.TextInputLayout;

public final class DialogFindAddressBinding implements ViewBinding {
  /**
   * Private and reached through getRoot; it is the same object bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addressConfirmationTextView;

  @NonNull
  public final TextView addressExplainTextView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dismiss;

  @NonNull
  public final Button doneBtn;

  @NonNull
  public final ImageButton editAddressImage;

  @NonNull
  public final AppCompatEditText editext;

  /**
   * Guideline fields bound to ids gd_110 and gd_20; bind requires both to exist like any visible
   * view.
   */
  @NonNull
  public final Guideline gd110;

  @NonNull
  public final Guideline gd20;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ImageButton myLocationBtn;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Private so that instances come only from bind, which passes an argument only after its lookup
   * returned non-null.
   */
  private DialogFindAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addressConfirmationTextView, @NonNull TextView addressExplainTextView,
      @NonNull View dismiss, @NonNull Button doneBtn, @NonNull ImageButton editAddressImage,
      @NonNull AppCompatEditText editext, @NonNull Guideline gd110, @NonNull Guideline gd20,
      @NonNull TextInputLayout inputLayout, @NonNull ImageButton myLocationBtn,
      @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.addressConfirmationTextView = addressConfirmationTextView;
    this.addressExplainTextView = addressExplainTextView;
    this.dismiss = dismiss;
    this.doneBtn = doneBtn;
    this.editAddressImage = editAddressImage;
    this.editext = editext;
    this.gd110 = gd110;
    this.gd20 = gd20;
    this.inputLayout = inputLayout;
    this.myLocationBtn = myLocationBtn;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFindAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with no attaching means the root gets no layout params from a container; the
    // caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFindAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true, so a non-null
    // parent still supplies layout params while the attaching happens below.
    View root = inflater.inflate(R.layout.dialog_find_address, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFindAddressBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the constructor, so control
    // falls to the throw with id still holding the failing id. Example: if the first four views
    // exist but editAddressImage is absent, id is R.id.editAddressImage at the break and the
    // message names it; later ids are never checked.
    missingId: {
      id = R.id.addressConfirmationTextView;
      TextView addressConfirmationTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressConfirmationTextView == null) {
        break missingId;
      }

      id = R.id.addressExplainTextView;
      TextView addressExplainTextView = ViewBindings.findChildViewById(rootView, id);
      if (addressExplainTextView == null) {
        break missingId;
      }

      id = R.id.dismiss;
      View dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.doneBtn;
      Button doneBtn = ViewBindings.findChildViewById(rootView, id);
      if (doneBtn == null) {
        break missingId;
      }

      id = R.id.editAddressImage;
      ImageButton editAddressImage = ViewBindings.findChildViewById(rootView, id);
      if (editAddressImage == null) {
        break missingId;
      }

      id = R.id.editext;
      AppCompatEditText editext = ViewBindings.findChildViewById(rootView, id);
      if (editext == null) {
        break missingId;
      }

      id = R.id.gd_110;
      Guideline gd110 = ViewBindings.findChildViewById(rootView, id);
      if (gd110 == null) {
        break missingId;
      }

      id = R.id.gd_20;
      Guideline gd20 = ViewBindings.findChildViewById(rootView, id);
      if (gd20 == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.myLocationBtn;
      ImageButton myLocationBtn = ViewBindings.findChildViewById(rootView, id);
      if (myLocationBtn == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogFindAddressBinding((ConstraintLayout) rootView, addressConfirmationTextView,
          addressExplainTextView, dismiss, doneBtn, editAddressImage, editext, gd110, gd20,
          inputLayout, myLocationBtn, progressBar);
    }
    // Turns the numeric id into its full resource name so the error message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
