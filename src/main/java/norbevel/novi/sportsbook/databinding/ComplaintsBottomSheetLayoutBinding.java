/*
 * Gives typed access to the complaints_bottom_sheet_layout views: four text fields, a dismiss view
 * and two guidelines. The inflate overloads inflate the layout and hand the root to bind. bind
 * resolves all seven children in order, or throws with the name of the first one missing. The
 * resulting binding is immutable and keeps the root private behind getRoot.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class ComplaintsBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryTxt;

  @NonNull
  public final TextView dateTxt;

  @NonNull
  public final TextView descTxt;

  @NonNull
  public final View dismissInternalView;

  @NonNull
  public final Guideline gd110;

  @NonNull
  public final Guideline gd20;

  @NonNull
  public final TextView statusTxt;

  /**
   * Reached only from bind after all seven lookups have returned non-null views.
   */
  private ComplaintsBottomSheetLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView categoryTxt, @NonNull TextView dateTxt, @NonNull TextView descTxt,
      @NonNull View dismissInternalView, @NonNull Guideline gd110, @NonNull Guideline gd20,
      @NonNull TextView statusTxt) {
    this.rootView = rootView;
    this.categoryTxt = categoryTxt;
    this.dateTxt = dateTxt;
    this.descTxt = descTxt;
    this.dismissInternalView = dismissInternalView;
    this.gd110 = gd110;
    this.gd20 = gd20;
    this.statusTxt = statusTxt;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComplaintsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the caller decides later where the returned
    // root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComplaintsBottomSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater. The parent only supplies layout params, and
    // the return value stays the inflated root.
    View root = inflater.inflate(R.layout.complaints_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComplaintsBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks here, leaving id set to the view that was not found.
    missingId: {
      id = R.id.categoryTxt;
      TextView categoryTxt = ViewBindings.findChildViewById(rootView, id);
      if (categoryTxt == null) {
        break missingId;
      }

      id = R.id.dateTxt;
      TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
      if (dateTxt == null) {
        break missingId;
      }

      id = R.id.descTxt;
      TextView descTxt = ViewBindings.findChildViewById(rootView, id);
      if (descTxt == null) {
        break missingId;
      }

      id = R.id.dismissInternalView;
      View dismissInternalView = ViewBindings.findChildViewById(rootView, id);
      if (dismissInternalView == null) {
        break missingId;
      }

      // The XML id gd_110 is bound to the field gd110. On failure the message shows the XML form,
      // because it comes from the resource name.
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

      id = R.id.statusTxt;
      TextView statusTxt = ViewBindings.findChildViewById(rootView, id);
      if (statusTxt == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the bound view is not a ConstraintLayout.
      return new ComplaintsBottomSheetLayoutBinding((ConstraintLayout) rootView, categoryTxt,
          dateTxt, descTxt, dismissInternalView, gd110, gd20, statusTxt);
    }
    // Example: if dateTxt and statusTxt are both absent, the search stops at dateTxt, so only its
    // resource name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
