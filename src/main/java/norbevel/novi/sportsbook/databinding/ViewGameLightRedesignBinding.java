/*
 * Gives typed access to the view_game_light_redesign layout: inflate builds the tree and forwards
 * its root to bind, which resolves each required child by ID and passes the results to the private
 * constructor. Of the fifteen public final fields, fourteen hold views directly, while oddsLayout
 * holds a NoviOddsLayoutBinding created from the view found under its ID. If any required ID is
 * absent, bind throws instead of returning a partly filled object.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextView;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class ViewGameLightRedesignBinding implements ViewBinding {
  /**
   * This is separate from parentLayout, which is a child found by ID. getRoot returns this outer
   * view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLive;

  @NonNull
  public final ConstraintLayout extraElements;

  @NonNull
  public final ConstraintLayout extraInfo;

  @NonNull
  public final ImageView flag;

  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final ImageView imgGameStream;

  @NonNull
  public final TextView league;

  @NonNull
  public final LinearLayout leagueFlag;

  @NonNull
  public final ImageView liveImg;

  /**
   * Unlike the other fields, this holds a binding, not a view. Its widgets are reached through
   * that binding's own fields.
   */
  @NonNull
  public final NoviOddsLayoutBinding oddsLayout;

  @NonNull
  public final ConstraintLayout parentLayout;

  @NonNull
  public final TextView textViewGoLive;

  @NonNull
  public final TextView txtGameAway;

  @NonNull
  public final TextView txtGameHome;

  @NonNull
  public final GameTimeTextView txtGameStatus;

  /**
   * Private; only bind calls it, with arguments it has already checked for null.
   */
  private ViewGameLightRedesignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLive, @NonNull ConstraintLayout extraElements,
      @NonNull ConstraintLayout extraInfo, @NonNull ImageView flag,
      @NonNull RibbonView gameRibbon, @NonNull ImageView imgGameStream, @NonNull TextView league,
      @NonNull LinearLayout leagueFlag, @NonNull ImageView liveImg,
      @NonNull NoviOddsLayoutBinding oddsLayout, @NonNull ConstraintLayout parentLayout,
      @NonNull TextView textViewGoLive, @NonNull TextView txtGameAway,
      @NonNull TextView txtGameHome, @NonNull GameTimeTextView txtGameStatus) {
    this.rootView = rootView;
    this.clLive = clLive;
    this.extraElements = extraElements;
    this.extraInfo = extraInfo;
    this.flag = flag;
    this.gameRibbon = gameRibbon;
    this.imgGameStream = imgGameStream;
    this.league = league;
    this.leagueFlag = leagueFlag;
    this.liveImg = liveImg;
    this.oddsLayout = oddsLayout;
    this.parentLayout = parentLayout;
    this.textViewGoLive = textViewGoLive;
    this.txtGameAway = txtGameAway;
    this.txtGameHome = txtGameHome;
    this.txtGameStatus = txtGameStatus;
  }

  /**
   * Returns the view passed to bind, which is also the view inflate produced.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no LayoutParams are generated for the root and it is not attached; the caller
   * must place it.
   */
  @NonNull
  public static ViewGameLightRedesignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGameLightRedesignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are built for it. Attaching always
    // happens separately below, so bind receives the inflated root itself.
    View root = inflater.inflate(R.layout.view_game_light_redesign, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks decides which ID is reported: with both flag and league missing, the
   * message names flag, because flag is looked up first.
   */
  @NonNull
  public static ViewGameLightRedesignBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    // id always holds the ID of the current lookup, so the code after the block knows which view
    // was not found.
    missingId: {
      id = R.id.clLive;
      ConstraintLayout clLive = ViewBindings.findChildViewById(rootView, id);
      if (clLive == null) {
        break missingId;
      }

      id = R.id.extraElements;
      ConstraintLayout extraElements = ViewBindings.findChildViewById(rootView, id);
      if (extraElements == null) {
        break missingId;
      }

      id = R.id.extraInfo;
      ConstraintLayout extraInfo = ViewBindings.findChildViewById(rootView, id);
      if (extraInfo == null) {
        break missingId;
      }

      id = R.id.flag;
      ImageView flag = ViewBindings.findChildViewById(rootView, id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      id = R.id.img_game_stream;
      ImageView imgGameStream = ViewBindings.findChildViewById(rootView, id);
      if (imgGameStream == null) {
        break missingId;
      }

      id = R.id.league;
      TextView league = ViewBindings.findChildViewById(rootView, id);
      if (league == null) {
        break missingId;
      }

      id = R.id.leagueFlag;
      LinearLayout leagueFlag = ViewBindings.findChildViewById(rootView, id);
      if (leagueFlag == null) {
        break missingId;
      }

      id = R.id.liveImg;
      ImageView liveImg = ViewBindings.findChildViewById(rootView, id);
      if (liveImg == null) {
        break missingId;
      }

      id = R.id.oddsLayout;
      // Looked up as a plain View because this element is not stored directly. It is wrapped in
      // its own binding in the next step.
      View oddsLayout = ViewBindings.findChildViewById(rootView, id);
      if (oddsLayout == null) {
        break missingId;
      }
      // The checks for that view's children are left to NoviOddsLayoutBinding.bind, which runs
      // before parentLayout and the remaining IDs are looked up.
      NoviOddsLayoutBinding binding_oddsLayout = NoviOddsLayoutBinding.bind(oddsLayout);

      id = R.id.parentLayout;
      ConstraintLayout parentLayout = ViewBindings.findChildViewById(rootView, id);
      if (parentLayout == null) {
        break missingId;
      }

      id = R.id.textViewGoLive;
      TextView textViewGoLive = ViewBindings.findChildViewById(rootView, id);
      if (textViewGoLive == null) {
        break missingId;
      }

      id = R.id.txt_game_away;
      TextView txtGameAway = ViewBindings.findChildViewById(rootView, id);
      if (txtGameAway == null) {
        break missingId;
      }

      id = R.id.txt_game_home;
      TextView txtGameHome = ViewBindings.findChildViewById(rootView, id);
      if (txtGameHome == null) {
        break missingId;
      }

      id = R.id.txt_game_status;
      GameTimeTextView txtGameStatus = ViewBindings.findChildViewById(rootView, id);
      if (txtGameStatus == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the layout's top element to be
      // a ConstraintLayout.
      return new ViewGameLightRedesignBinding((ConstraintLayout) rootView, clLive, extraElements,
          extraInfo, flag, gameRibbon, imgGameStream, league, leagueFlag, liveImg,
          binding_oddsLayout, parentLayout, textViewGoLive, txtGameAway, txtGameHome,
          txtGameStatus);
    }
    // The numeric ID is turned into its resource name so the NullPointerException message says
    // which element the layout is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
