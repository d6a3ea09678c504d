/*
 * Binds holder_top_favourite_action, exposing an expandCollapseAll image and a txtSportCount text.
 * inflate builds the layout and calls bind. bind looks up the image first and then the text. It
 * throws a NullPointerException naming the first id it cannot find; otherwise it returns the
 * binding.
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

public final class HolderTopFavouriteActionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same id is bound in other layouts too; the lookup is limited to this root's subtree, so it
   * returns this layout's view.
   */
  @NonNull
  public final ImageView expandCollapseAll;

  @NonNull
  public final TextView txtSportCount;

  private HolderTopFavouriteActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView expandCollapseAll, @NonNull TextView txtSportCount) {
    this.rootView = rootView;
    this.expandCollapseAll = expandCollapseAll;
    this.txtSportCount = txtSportCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderTopFavouriteActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderTopFavouriteActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.holder_top_favourite_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderTopFavouriteActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the image is found but txtSportCount is not, id holds R.id.txtSportCount when the block
      // breaks, so the message names it.
      id = R.id.expandCollapseAll;
      ImageView expandCollapseAll = ViewBindings.findChildViewById(rootView, id);
      if (expandCollapseAll == null) {
        break missingId;
      }

      id = R.id.txtSportCount;
      TextView txtSportCount = ViewBindings.findChildViewById(rootView, id);
      if (txtSportCount == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, the type getRoot returns.
      return new HolderTopFavouriteActionBinding((ConstraintLayout) rootView, expandCollapseAll,
          txtSportCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
