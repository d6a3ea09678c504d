/*
 * Binds the product-menu title layout, which holds a TextView and a NoviRecyclerView under a
 * ConstraintLayout root. Both inflate methods end in bind. bind checks the text view and then the
 * recycler view, and throws with the id of the first one missing.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.NoviRecyclerView;

public final class HolderProductMenuTitleItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView productMenuPromotionSection;

  /**
   * The lookup in bind returns whatever type the receiving variable declares. A view of another
   * class under R.id.recyclerView therefore fails with ClassCastException instead of the
   * missing-view error.
   */
  @NonNull
  public final NoviRecyclerView recyclerView;

  private HolderProductMenuTitleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView productMenuPromotionSection, @NonNull NoviRecyclerView recyclerView) {
    this.rootView = rootView;
    this.productMenuPromotionSection = productMenuPromotionSection;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderProductMenuTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderProductMenuTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching is done separately below so that bind
    // always gets the layout root.
    View root = inflater.inflate(R.layout.holder_product_menu_title_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderProductMenuTitleItemBinding bind(@NonNull View rootView) {
    // A missing required child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.product_menu_promotion_section;
      TextView productMenuPromotionSection = ViewBindings.findChildViewById(rootView, id);
      if (productMenuPromotionSection == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      NoviRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // No field names the root here, so callers reach it only through getRoot.
      return new HolderProductMenuTitleItemBinding((ConstraintLayout) rootView,
          productMenuPromotionSection, recyclerView);
    }
    // If only the recycler view is absent, id still holds R.id.recyclerView, and the message ends
    // in id/recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
