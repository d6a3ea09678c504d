/*
 * Wraps the views of the holder_live_favourite layout: a FrameLayout holding a web view, its
 * frame, a two-finger overlay, a watch button and two nested bindings. inflate builds the tree and
 * passes it to bind. bind checks each id in order, binds the two included subtrees through
 * ViewGameLightBinding and NoviOddsLayoutBinding, and builds the object only if nothing is
 * missing. If a view is missing, either here or inside a nested bind, an exception is thrown
 * instead.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView;
import norbevel.novi.sportsbook.ui.views.TwoFingerScrollOverlayView;

import com.google.android.material.button.MaterialButton;

public final class HolderLiveFavouriteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  /**
   * viewGameFav and viewGameFavSecondRow hold nested bindings; their own child views are reached
   * through these objects, not through fields here.
   */
  @NonNull
  public final ViewGameLightBinding viewGameFav;

  @NonNull
  public final NoviOddsLayoutBinding viewGameFavSecondRow;

  @NonNull
  public final MaterialButton watchNowBtn;

  /**
   * Field name comes from the snake_case id web_live_game; the other ids here are already
   * camelCase.
   */
  @NonNull
  public final InsideScrollWebView webLiveGame;

  @NonNull
  public final FrameLayout webviewLiveFrame;

  private HolderLiveFavouriteBinding(@NonNull FrameLayout rootView,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay,
      @NonNull ViewGameLightBinding viewGameFav,
      @NonNull NoviOddsLayoutBinding viewGameFavSecondRow, @NonNull MaterialButton watchNowBtn,
      @NonNull InsideScrollWebView webLiveGame, @NonNull FrameLayout webviewLiveFrame) {
    this.rootView = rootView;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
    this.viewGameFav = viewGameFav;
    this.viewGameFavSecondRow = viewGameFavSecondRow;
    this.watchNowBtn = watchNowBtn;
    this.webLiveGame = webLiveGame;
    this.webviewLiveFrame = webviewLiveFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderLiveFavouriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveFavouriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and then attaches by addView when asked; a null parent with
    // attachToParent true throws there.
    View root = inflater.inflate(R.layout.holder_live_favourite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveFavouriteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup sets id first, so a break reports the first missing id in this order.
    missingId: {
      id = R.id.twoFingerScrollOverlay;
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      id = R.id.viewGameFav;
      View viewGameFav = ViewBindings.findChildViewById(rootView, id);
      if (viewGameFav == null) {
        break missingId;
      }
      // Binding the subtree right away means a view missing inside it throws from
      // ViewGameLightBinding.bind, before watchNowBtn and the later ids are checked.
      ViewGameLightBinding binding_viewGameFav = ViewGameLightBinding.bind(viewGameFav);

      id = R.id.viewGameFavSecondRow;
      View viewGameFavSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (viewGameFavSecondRow == null) {
        break missingId;
      }
      // A missing view inside this second subtree likewise fails inside
      // NoviOddsLayoutBinding.bind, not through the break below.
      NoviOddsLayoutBinding binding_viewGameFavSecondRow = NoviOddsLayoutBinding.bind(viewGameFavSecondRow);

      id = R.id.watchNowBtn;
      MaterialButton watchNowBtn = ViewBindings.findChildViewById(rootView, id);
      if (watchNowBtn == null) {
        break missingId;
      }

      id = R.id.web_live_game;
      InsideScrollWebView webLiveGame = ViewBindings.findChildViewById(rootView, id);
      if (webLiveGame == null) {
        break missingId;
      }

      id = R.id.webviewLiveFrame;
      FrameLayout webviewLiveFrame = ViewBindings.findChildViewById(rootView, id);
      if (webviewLiveFrame == null) {
        break missingId;
      }

      // The root is cast to FrameLayout here, after every lookup, so a root of another class
      // throws ClassCastException.
      return new HolderLiveFavouriteBinding((FrameLayout) rootView, twoFingerScrollOverlay,
          binding_viewGameFav, binding_viewGameFavSecondRow, watchNowBtn, webLiveGame,
          webviewLiveFrame);
    }
    // Reached only through a break; getResourceName turns the stored id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
