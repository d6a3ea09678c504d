/*
 * Turns the holder_complaint layout, whose root is a CardView, into typed references for its nine
 * TextView children. inflate builds the tree without letting the inflater attach it, adds it to
 * the parent itself when asked, and then calls bind. bind checks the children in declaration order
 * and throws a NullPointerException naming the first id it cannot find. The root must be a
 * CardView.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderComplaintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView desc;

  @NonNull
  public final TextView descExtraLink;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timeDate;

  @NonNull
  public final TextView titleCategory;

  @NonNull
  public final TextView titleDate;

  @NonNull
  public final TextView titleDesc;

  @NonNull
  public final TextView titleStatus;

  /**
   * Private, so bind is the only way to get an instance, and every argument has been checked for
   * null before this runs.
   */
  private HolderComplaintBinding(@NonNull CardView rootView, @NonNull TextView category,
      @NonNull TextView desc, @NonNull TextView descExtraLink, @NonNull TextView status,
      @NonNull TextView timeDate, @NonNull TextView titleCategory, @NonNull TextView titleDate,
      @NonNull TextView titleDesc, @NonNull TextView titleStatus) {
    this.rootView = rootView;
    this.category = category;
    this.desc = desc;
    this.descExtraLink = descExtraLink;
    this.status = status;
    this.timeDate = timeDate;
    this.titleCategory = titleCategory;
    this.titleDate = titleDate;
    this.titleDesc = titleDesc;
    this.titleStatus = titleStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderComplaintBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no parent layout params are generated for the root and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderComplaintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; the parent is still used to create the root's layout
    // params.
    View root = inflater.inflate(R.layout.holder_complaint, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderComplaintBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id is overwritten before each lookup: if category is found but desc is not, the break leaves
    // R.id.desc in id and the message names desc.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.descExtraLink;
      TextView descExtraLink = ViewBindings.findChildViewById(rootView, id);
      if (descExtraLink == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.timeDate;
      TextView timeDate = ViewBindings.findChildViewById(rootView, id);
      if (timeDate == null) {
        break missingId;
      }

      id = R.id.titleCategory;
      TextView titleCategory = ViewBindings.findChildViewById(rootView, id);
      if (titleCategory == null) {
        break missingId;
      }

      id = R.id.titleDate;
      TextView titleDate = ViewBindings.findChildViewById(rootView, id);
      if (titleDate == null) {
        break missingId;
      }

      id = R.id.titleDesc;
      TextView titleDesc = ViewBindings.findChildViewById(rootView, id);
      if (titleDesc == null) {
        break missingId;
      }

      id = R.id.titleStatus;
      TextView titleStatus = ViewBindings.findChildViewById(rootView, id);
      if (titleStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a CardView, even after all nine children were
      // found.
      return new HolderComplaintBinding((CardView) rootView, category, desc, descExtraLink, status,
          timeDate, titleCategory, titleDate, titleDesc, titleStatus);
    }
    // Reached only by a break, so id is always the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
