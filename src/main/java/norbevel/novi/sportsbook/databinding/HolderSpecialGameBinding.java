/*
 * Gives typed access to the eleven bound parts of holder_special_game: team texts and flags, a
 * status text, stream and live images, a ribbon, an inner clLive container and a nested odds
 * layout binding. inflate creates the views and hands the root to bind. bind resolves each id in
 * field order and wraps the oddsLayout view with NoviOddsLayoutBinding.bind. The first id it
 * cannot find ends the process with a NullPointerException naming it; otherwise a binding is
 * returned whose fields are all final.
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

public final class HolderSpecialGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A child container, distinct from rootView even though both are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ImageView flagAway;

  @NonNull
  public final ImageView flagHome;

  /**
   * A RibbonView from the app's ui.views package; the lookup is typed to it, so the layout must
   * place that view class at this id.
   */
  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final ImageView liveImg;

  /**
   * A nested binding rather than a View; the odds layout's top view is reached through
   * oddsLayout.getRoot().
   */
  @NonNull
  public final NoviOddsLayoutBinding oddsLayout;

  @NonNull
  public final TextView textViewGoLive;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final TextView txtGameStatus;

  /**
   * Parameters follow the same order as the lookups in bind, so adding a bound view means changing
   * the field, this signature, the lookup and the return call together.
   */
  private HolderSpecialGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLive, @NonNull ImageView flagAway, @NonNull ImageView flagHome,
      @NonNull RibbonView gameRibbon, @NonNull ImageView imgGameStream, @NonNull ImageView liveImg,
      @NonNull NoviOddsLayoutBinding oddsLayout, @NonNull TextView textViewGoLive,
      @NonNull TextView txtGameAway, @NonNull TextView txtGameHome,
      @NonNull TextView txtGameStatus) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.flagAway = flagAway;
    this.flagHome = flagHome;
    this.gameRibbon = gameRibbon;
    this.imgGameStream = imgGameStream;
    this.liveImg = liveImg;
    this.oddsLayout = oddsLayout;
    this.textViewGoLive = textViewGoLive;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtGameStatus = txtGameStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderSpecialGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderSpecialGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only informs the root's layout params; attaching is the explicit addView
    // below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_special_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderSpecialGameBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup so a break reports the right one. For example, if all
    // views through liveImg are found but oddsLayout is absent, NoviOddsLayoutBinding.bind is
    // never called and the message names oddsLayout.
    missingId: {
      id = R.id.clLive;
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.flagAway;
      ImageView flagAway = ViewBindings.findChildViewById(rootView, id);
      if (flagAway == null) {
        break missingId;
      }

      id = R.id.flagHome;
      ImageView flagHome = ViewBindings.findChildViewById(rootView, id);
      if (flagHome == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      id = R.id.imgGameStream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.oddsLayout;
      View oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }
      // Runs as soon as the odds view is found, before textViewGoLive is searched, so the nested
      // binding's checks precede the remaining lookups.
      NoviOddsLayoutBinding binding_oddsLayout = NoviOddsLayoutBinding.bind(oddsLayout);

      id = R.id.textViewGoLive;
      TextView textViewGoLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoLive == null) {
        break missingId;
      }

      id = R.id.txtGameAway;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txtGameHome;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txtGameStatus;
      TextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and the nested binding is
      // passed where the raw oddsLayout view was found.
      return new HolderSpecialGameBinding((ConstraintLayout) rootView, clLive, flagAway, flagHome,
          gameRibbon, imgGameStream, liveImg, binding_oddsLayout, textViewGoLive, txtGameAway,
          txtGameHome, txtGameStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
