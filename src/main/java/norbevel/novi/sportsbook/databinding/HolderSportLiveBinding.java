/*
 * Binds holder_sport_live, a row with three images and two texts for a sport's expand control,
 * icon, arrow, count and title. inflate builds the view tree and calls bind. bind looks up the
 * five children in field order. A NullPointerException naming the first absent id stops
 * construction; otherwise each final field holds its view for the binding's lifetime.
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

public final class HolderSportLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.expandCollapseAll and R.id.txtSportCount are also bound by other layouts; each lookup
   * searches only under this binding's root, so it finds this layout's own view.
   */
  @NonNull
  public final ImageView expandCollapseAll;

  @NonNull
  public final ImageView imgSport;

  @NonNull
  public final ImageView imgSportArrow;

  @NonNull
  public final TextView txtSportCount;

  @NonNull
  public final TextView txtSportTitle;

  /**
   * Parameters match the lookup order in bind; the two must change together when a view is added
   * or removed.
   */
  private HolderSportLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandCollapseAll, @NonNull ImageView imgSport,
      @NonNull ImageView imgSportArrow, @NonNull TextView txtSportCount,
      @NonNull TextView txtSportTitle) {
    this.rootView = rootView;
    this.expandCollapseAll = expandCollapseAll;
    this.imgSport = imgSport;
    this.imgSportArrow = imgSportArrow;
    this.txtSportCount = txtSportCount;
    this.txtSportTitle = txtSportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSportLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSportLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching the root; attachToParent true attaches it via
    // addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_sport_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSportLiveBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if expandCollapseAll, imgSport and
    // imgSportArrow exist but txtSportCount does not, txtSportTitle is never searched and the
    // message names txtSportCount.
    missingId: {
      id = R.id.expandCollapseAll;
      ImageView expandCollapseAll = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseAll == null) {
        break missingId;
      }

      id = R.id.imgSport;
      ImageView imgSport = ViewBindings.findChildViewById(rootView, id);
      if (imgSport == null) {
        break missingId;
      }

      id = R.id.imgSportArrow;
      ImageView imgSportArrow = ViewBindings.findChildViewById(rootView, id);
      if (imgSportArrow == null) {
        break missingId;
      }

      id = R.id.txtSportCount;
      TextView txtSportCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSportCount == null) {
        break missingId;
      }

      id = R.id.txtSportTitle;
      TextView txtSportTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtSportTitle == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; otherwise bind throws
      // ClassCastException.
      return new HolderSportLiveBinding((ConstraintLayout) rootView, expandCollapseAll, imgSport,
          imgSportArrow, txtSportCount, txtSportTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
