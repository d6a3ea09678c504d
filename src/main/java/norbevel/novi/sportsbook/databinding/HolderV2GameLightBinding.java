/*
 * Binds the holder_v2_game_light layout: a FrameLayout root holding a CardView and a RibbonView,
 * both required. inflate builds the tree, bind finds the two children by ID, and the private
 * constructor stores them with the root. An absent child raises a NullPointerException naming its
 * resource.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderV2GameLightBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Filled from the ID game_light_cnt, whose name differs from the field; renaming either side
   * needs the other kept in step in bind.
   */
  @NonNull
  public final CardView gameLightCnt;

  @NonNull
  public final RibbonView gameRibbon;

  private HolderV2GameLightBinding(@NonNull FrameLayout rootView, @NonNull CardView gameLightCnt,
      @NonNull RibbonView gameRibbon) {
    this.rootView = rootView;
    this.gameLightCnt = gameLightCnt;
    this.gameRibbon = gameRibbon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderV2GameLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderV2GameLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.holder_v2_game_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderV2GameLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Looked up first, so if both children are absent the message names game_light_cnt.
      id = R.id.game_light_cnt;
      CardView gameLightCnt = ViewBindings.findChildViewById(rootView, id);
      if (gameLightCnt == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      // The root must be a FrameLayout; any other root type throws ClassCastException at this
      // cast.
      return new HolderV2GameLightBinding((FrameLayout) rootView, gameLightCnt, gameRibbon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
