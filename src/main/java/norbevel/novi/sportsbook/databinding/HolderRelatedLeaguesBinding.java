/*
 * Exposes the card, two caption texts and the sport icon of holder_related_leagues as typed
 * fields. The inflate overloads create the view tree and defer to bind. bind resolves cardView,
 * leagueCaption, leagueRegionCaption and sportIcon in that order. The first one it cannot find
 * stops construction with a NullPointerException carrying its resource name; otherwise every field
 * is set once and stays non-null.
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

public final class HolderRelatedLeaguesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView leagueCaption;

  @NonNull
  public final TextView leagueRegionCaption;

  @NonNull
  public final ImageView sportIcon;

  private HolderRelatedLeaguesBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView leagueCaption,
      @NonNull TextView leagueRegionCaption, @NonNull ImageView sportIcon) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.leagueCaption = leagueCaption;
    this.leagueRegionCaption = leagueRegionCaption;
    this.sportIcon = sportIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderRelatedLeaguesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; the caller attaches the root later
    // through getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderRelatedLeaguesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false prevents the inflater from attaching; attachToParent true attaches via addView below
    // and then requires a non-null parent.
    View root = inflater.inflate(R.layout.holder_related_leagues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderRelatedLeaguesBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first failure. For example, if cardView and leagueCaption exist but
    // leagueRegionCaption is absent, sportIcon is never searched and the message names
    // leagueRegionCaption.
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.leagueCaption;
      TextView leagueCaption = ViewBindings.findChildViewById(rootView, id);
      if (leagueCaption == null) {
        break missingId;
      }

      id = R.id.leagueRegionCaption;
      TextView leagueRegionCaption = ViewBindings.findChildViewById(rootView, id);
      if (leagueRegionCaption == null) {
        break missingId;
      }

      id = R.id.sportIcon;
      ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
      if (sportIcon == null) {
        break missingId;
      }

      // The cast requires the root element to be a ConstraintLayout; the arguments follow the
      // constructor's parameter order.
      return new HolderRelatedLeaguesBinding((ConstraintLayout) rootView, cardView, leagueCaption,
          leagueRegionCaption, sportIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
