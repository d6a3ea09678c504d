/*
 * Binds a coupon league row: caption and region texts, a flag image inside a card, and a second
 * card holding a multi-selection image. Callers obtain an instance from inflate or bind. bind
 * checks all six ids in a fixed order and throws for the first absent one. Otherwise it builds the
 * binding with every view it found, so all six fields are always non-null.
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

import com.google.android.material.card.MaterialCardView;

public final class HolderCouponLeagueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView leagueCaption;

  @NonNull
  public final ImageView leagueFlagImageView;

  @NonNull
  public final MaterialCardView leagueMaterialView;

  @NonNull
  public final TextView leagueRegion;

  @NonNull
  public final ImageView multiSelectionImageView;

  @NonNull
  public final MaterialCardView multiSelectionMaterial;

  private HolderCouponLeagueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView leagueCaption, @NonNull ImageView leagueFlagImageView,
      @NonNull MaterialCardView leagueMaterialView, @NonNull TextView leagueRegion,
      @NonNull ImageView multiSelectionImageView,
      @NonNull MaterialCardView multiSelectionMaterial) {
    this.rootView = rootView;
    this.leagueCaption = leagueCaption;
    this.leagueFlagImageView = leagueFlagImageView;
    this.leagueMaterialView = leagueMaterialView;
    this.leagueRegion = leagueRegion;
    this.multiSelectionImageView = multiSelectionImageView;
    this.multiSelectionMaterial = multiSelectionMaterial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderCouponLeagueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderCouponLeagueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout parameters during inflation. Attaching happens through addView,
    // which keeps the view given to bind as the row root.
    View root = inflater.inflate(R.layout.holder_coupon_league, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderCouponLeagueBinding bind(@NonNull View rootView) {
    int id;
    // The six lookups run in declaration order and reuse one id variable. If, say, both
    // leagueRegion and multiSelectionMaterial are absent, only leagueRegion is reported, because
    // the search stops at the first failure.
    missingId: {
      id = R.id.leagueCaption;
      TextView leagueCaption = ViewBindings.findChildViewById(rootView, id);
      if (leagueCaption == null) {
        break missingId;
      }

      id = R.id.leagueFlagImageView;
      ImageView leagueFlagImageView = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlagImageView == null) {
        break missingId;
      }

      // Two views share the MaterialCardView type but have different ids, so a layout that swaps
      // the ids still binds without error and simply exposes the other card under each field.
      id = R.id.leagueMaterialView;
      MaterialCardView leagueMaterialView = ViewBindings.findChildViewById(rootView, id);
      if (leagueMaterialView == null) {
        break missingId;
      }

      id = R.id.leagueRegion;
      TextView leagueRegion = ViewBindings.findChildViewById(rootView, id);
      if (leagueRegion == null) {
        break missingId;
      }

      id = R.id.multiSelectionImageView;
      ImageView multiSelectionImageView = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectionImageView == null) {
        break missingId;
      }

      id = R.id.multiSelectionMaterial;
      MaterialCardView multiSelectionMaterial = ViewBindings.findChildViewById(rootView, id);
      if (multiSelectionMaterial == null) {
        break missingId;
      }

      // The arguments must stay in the constructor's order; the two ImageView and two
      // MaterialCardView parameters can be swapped without a compile error.
      return new HolderCouponLeagueBinding((ConstraintLayout) rootView, leagueCaption,
          leagueFlagImageView, leagueMaterialView, leagueRegion, multiSelectionImageView,
          multiSelectionMaterial);
    }
    // Resolves the stored id to its resource name for the exception, for example
    // package:id/leagueMaterialView when that card is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
