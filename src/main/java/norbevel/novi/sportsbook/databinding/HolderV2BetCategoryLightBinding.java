/*
 * Binds the holder_v2_bet_category_light layout, which has the same required arrow, favorite and
 * title children as the bet category holder plus a RibbonView under zeroOddsIndicator. inflate
 * builds the tree, and bind looks each child up in order and stores them with the ConstraintLayout
 * root. The first absent child ends binding with a NullPointerException naming its resource.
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
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderV2BetCategoryLightBinding implements ViewBinding {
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

  /**
   * Must be a RibbonView in the layout; any other view class under this ID makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final RibbonView zeroOddsIndicator;

  private HolderV2BetCategoryLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betCategoryArrow, @NonNull ConstraintLayout betCategoryContainer,
      @NonNull ImageView betCategoryFavorite, @NonNull TextView betCategoryTitle,
      @NonNull RibbonView zeroOddsIndicator) {
    this.rootView = rootView;
    this.betCategoryArrow = betCategoryArrow;
    this.betCategoryContainer = betCategoryContainer;
    this.betCategoryFavorite = betCategoryFavorite;
    this.betCategoryTitle = betCategoryTitle;
    this.zeroOddsIndicator = zeroOddsIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2BetCategoryLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2BetCategoryLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the root reaches bind, then added by hand. A true attachToParent with a
    // null parent throws NullPointerException from addView.
    View root = inflater.inflate(R.layout.holder_v2_bet_category_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2BetCategoryLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.betCategoryArrow;
      ImageView betCategoryArrow = ViewBindings.findChildViewById(rootView, id);
      if (betCategoryArrow == null) {
        break missingId;
      }

      // The container is the root itself, so no ID is set or checked for it, and
      // betCategoryContainer and rootView are the same object.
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

      // Checked last. If both the title and this ribbon are absent, the title is the one reported,
      // because its break comes first.
      id = R.id.zeroOddsIndicator;
      RibbonView zeroOddsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (zeroOddsIndicator == null) {
        break missingId;
      }

      return new HolderV2BetCategoryLightBinding((ConstraintLayout) rootView, betCategoryArrow,
          betCategoryContainer, betCategoryFavorite, betCategoryTitle, zeroOddsIndicator);
    }
    // Turns the failed int ID into its package:type/entry resource name for the message; for
    // example, the name ends in id/zeroOddsIndicator when only the ribbon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
