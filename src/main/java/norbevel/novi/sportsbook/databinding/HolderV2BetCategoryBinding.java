/*
 * Binds the holder_v2_bet_category layout, whose ConstraintLayout root holds an arrow image, a
 * favorite image and a title text. inflate builds the tree, and bind checks the three children by
 * ID in order and hands them with the root to the private constructor. Any absent child stops
 * binding with a NullPointerException naming its resource.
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

public final class HolderV2BetCategoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView betCategoryArrow;

  @NonNull
  public final ConstraintLayout betCategoryContainer;

  @NonNull
  public final ImageView betCategoryFavorite;

  @NonNull
  public final TextView betCategoryTitle;

  private HolderV2BetCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betCategoryArrow, @NonNull ConstraintLayout betCategoryContainer,
      @NonNull ImageView betCategoryFavorite, @NonNull TextView betCategoryTitle) {
    this.rootView = rootView;
    this.betCategoryArrow = betCategoryArrow;
    this.betCategoryContainer = betCategoryContainer;
    this.betCategoryFavorite = betCategoryFavorite;
    this.betCategoryTitle = betCategoryTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2BetCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2BetCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and then added by hand, so the root, not the parent, reaches bind.
    // A true attachToParent needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.holder_v2_bet_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2BetCategoryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betCategoryArrow;
      ImageView betCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (betCategoryArrow == null) {
        break missingId;
      }

      // betCategoryContainer is the root itself, taken by cast rather than lookup, so it and
      // rootView are one object. A root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout betCategoryContainer = (ConstraintLayout) rootView;

      id = R.id.betCategoryFavorite;
      ImageView betCategoryFavorite = ViewBindings.findChildViewById(rootView, id);
      if (betCategoryFavorite == null) {
        break missingId;
      }

      id = R.id.betCategoryTitle;
      TextView betCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (betCategoryTitle == null) {
        break missingId;
      }

      return new HolderV2BetCategoryBinding((ConstraintLayout) rootView, betCategoryArrow,
          betCategoryContainer, betCategoryFavorite, betCategoryTitle);
    }
    // id still holds the last attempted ID. For instance, an absent title leaves
    // R.id.betCategoryTitle, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
