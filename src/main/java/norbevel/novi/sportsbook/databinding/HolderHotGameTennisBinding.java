/*
 * Holds typed references to the children of the holder_hot_game_tennis layout. It also wraps the
 * included view_game_light_tenis part in its own nested binding. inflate builds the tree and
 * passes it to bind, which finds each child by id, treats the FrameLayout root as
 * rootTenisFrameLayout, and binds the included view before calling the private constructor. A
 * child missing from this layout causes a NullPointerException naming its id.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.RibbonView;

public final class HolderHotGameTennisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardViewContainer;

  @NonNull
  public final RibbonView gameRibbon;

  @NonNull
  public final ImageView iconGame;

  @NonNull
  public final TextView leagueName;

  @NonNull
  public final FrameLayout rootTenisFrameLayout;

  @NonNull
  public final LinearLayoutCompat sportLeagueLayout;

  /**
   * Holds a nested binding rather than a view, so the included layout's children are reached
   * through this object, built by ViewGameLightTenisBinding.bind.
   */
  @NonNull
  public final ViewGameLightTenisBinding viewGameLightTennis;

  /**
   * Both rootView and rootTenisFrameLayout are FrameLayouts, and bind passes the same object for
   * both.
   */
  private HolderHotGameTennisBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardViewContainer, @NonNull RibbonView gameRibbon,
      @NonNull ImageView iconGame, @NonNull TextView leagueName,
      @NonNull FrameLayout rootTenisFrameLayout, @NonNull LinearLayoutCompat sportLeagueLayout,
      @NonNull ViewGameLightTenisBinding viewGameLightTennis) {
    this.rootView = rootView;
    this.cardViewContainer = cardViewContainer;
    this.gameRibbon = gameRibbon;
    this.iconGame = iconGame;
    this.leagueName = leagueName;
    this.rootTenisFrameLayout = rootTenisFrameLayout;
    this.sportLeagueLayout = sportLeagueLayout;
    this.viewGameLightTennis = viewGameLightTennis;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderHotGameTennisBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no LayoutParams from a container, so whoever adds it must
    // supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderHotGameTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout root itself for bind, while the
    // parent still supplies its LayoutParams. When attachToParent is true, parent must be non-null
    // for the addView call that follows.
    View root = inflater.inflate(R.layout.holder_hot_game_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderHotGameTennisBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported below.
    int id;
    // id holds the lookup in progress, so an early break leaves it on the first missing child. For
    // example, if iconGame is absent, the message names R.id.iconGame.
    missingId: {
      id = R.id.cardViewContainer;
      CardView cardViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardViewContainer == null) {
        break missingId;
      }

      id = R.id.gameRibbon;
      RibbonView gameRibbon = ViewBindings.findChildViewById(rootView, id);
      if (gameRibbon == null) {
        break missingId;
      }

      id = R.id.iconGame;
      ImageView iconGame = ViewBindings.findChildViewById(rootView, id);
      if (iconGame == null) {
        break missingId;
      }

      id = R.id.leagueName;
      TextView leagueName = ViewBindings.findChildViewById(rootView, id);
      if (leagueName == null) {
        break missingId;
      }

      // No lookup is done here: the root is the rootTenisFrameLayout view itself, so this field
      // and getRoot return the same object.
      FrameLayout rootTenisFrameLayout = (FrameLayout) rootView;

      id = R.id.sportLeagueLayout;
      LinearLayoutCompat sportLeagueLayout = ViewBindings.findChildViewById(rootView, id);
      if (sportLeagueLayout == null) {
        break missingId;
      }

      id = R.id.viewGameLightTennis;
      View viewGameLightTennis = ViewBindings.findChildViewById(rootView, id);
      if (viewGameLightTennis == null) {
        break missingId;
      }
      // Only the included view's own root is checked in this method. Its children are resolved by
      // ViewGameLightTenisBinding.bind, and the resulting binding is what gets stored.
      ViewGameLightTenisBinding binding_viewGameLightTennis = ViewGameLightTenisBinding.bind(viewGameLightTennis);

      return new HolderHotGameTennisBinding((FrameLayout) rootView, cardViewContainer, gameRibbon,
          iconGame, leagueName, rootTenisFrameLayout, sportLeagueLayout, binding_viewGameLightTennis
          );
    }
    // getResourceName expands the id into package:id/entry form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
