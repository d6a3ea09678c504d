/*
 * Binds the holder_user_bets_closed_accumulator_bet_definition layout: a ConstraintLayout root
 * with an ImageView, two TextViews and an included caption layout, which is exposed as a
 * ViewCaptionCompetitorBinding. Both inflate overloads inflate the layout and then call bind. bind
 * checks the four children in a fixed order, wraps the included layout and builds the immutable
 * binding. Any missing child stops construction with a NullPointerException naming that child's
 * resource.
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

public final class HolderUserBetsClosedAccumulatorBetDefinitionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView betsDefBanker;

  /**
   * Unlike the other fields this is a nested binding, not a View, so the included layout's own
   * views are reached through it.
   */
  @NonNull
  public final ViewCaptionCompetitorBinding captionCompetitor;

  @NonNull
  public final TextView txtBetPrediction;

  @NonNull
  public final TextView txtBetPredictionPrice;

  private HolderUserBetsClosedAccumulatorBetDefinitionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView betsDefBanker, @NonNull ViewCaptionCompetitorBinding captionCompetitor,
      @NonNull TextView txtBetPrediction, @NonNull TextView txtBetPredictionPrice) {
    this.rootView = rootView;
    this.betsDefBanker = betsDefBanker;
    this.captionCompetitor = captionCompetitor;
    this.txtBetPrediction = txtBetPrediction;
    this.txtBetPredictionPrice = txtBetPredictionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderUserBetsClosedAccumulatorBetDefinitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderUserBetsClosedAccumulatorBetDefinitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_user_bets_closed_accumulator_bet_definition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderUserBetsClosedAccumulatorBetDefinitionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order betsDefBanker, captionCompetitor, txtBetPrediction,
    // txtBetPredictionPrice, and the first null breaks out. Only one missing id is ever reported,
    // even if several are absent.
    missingId: {
      id = R.id.betsDefBanker;
      ImageView betsDefBanker = ViewBindings.findChildViewById(rootView, id);
      if (betsDefBanker == null) {
        break missingId;
      }

      id = R.id.captionCompetitor;
      View captionCompetitor = ViewBindings.findChildViewById(rootView, id);
      if (captionCompetitor == null) {
        break missingId;
      }
      // The included layout is wrapped only after its null check passes, so
      // ViewCaptionCompetitorBinding.bind is never handed null.
      ViewCaptionCompetitorBinding binding_captionCompetitor = ViewCaptionCompetitorBinding.bind(captionCompetitor);

      id = R.id.txtBetPrediction;
      TextView txtBetPrediction = ViewBindings.findChildViewById(rootView, id);
      if (txtBetPrediction == null) {
        break missingId;
      }

      id = R.id.txtBetPredictionPrice;
      TextView txtBetPredictionPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtBetPredictionPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a different root type throws
      // ClassCastException here.
      return new HolderUserBetsClosedAccumulatorBetDefinitionBinding((ConstraintLayout) rootView,
          betsDefBanker, binding_captionCompetitor, txtBetPrediction, txtBetPredictionPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
