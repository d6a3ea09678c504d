/*
 * Binds the views of the holder_live_favourite_tennis layout into typed fields. inflate creates
 * the layout unattached, optionally adds it to the parent, then calls bind. bind looks up each
 * required child in a fixed order, wraps the included odds row and tennis score sub-layouts in
 * their own bindings, and passes everything to the private constructor. If any required view is
 * missing, bind throws a NullPointerException naming the first missing resource, and no instance
 * is created.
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

public final class HolderLiveFavouriteTennisBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  /**
   * Binding for the included odds row; its nested views were verified by its own bind.
   */
  @NonNull
  public final NoviOddsLayoutBinding viewGameFavSecondRow;

  /**
   * Binding for the included tennis score sub-layout, built from the view with id
   * viewGameLightTennis.
   */
  @NonNull
  public final ViewGameLightTenisBinding viewGameLightTennis;

  @NonNull
  public final MaterialButton watchNowBtn;

  @NonNull
  public final InsideScrollWebView webLiveGame;

  @NonNull
  public final FrameLayout webviewLiveFrame;

  private HolderLiveFavouriteTennisBinding(@NonNull FrameLayout rootView,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay,
      @NonNull NoviOddsLayoutBinding viewGameFavSecondRow,
      @NonNull ViewGameLightTenisBinding viewGameLightTennis, @NonNull MaterialButton watchNowBtn,
      @NonNull InsideScrollWebView webLiveGame, @NonNull FrameLayout webviewLiveFrame) {
    this.rootView = rootView;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
    this.viewGameFavSecondRow = viewGameFavSecondRow;
    this.viewGameLightTennis = viewGameLightTennis;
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
  public static HolderLiveFavouriteTennisBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root keeps whatever layout params the
    // inflater gives it without a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveFavouriteTennisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the manual addView below is the only attachment;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_live_favourite_tennis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveFavouriteTennisBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break leaves id pointing at the view that was not
    // found. For example, if web_live_game is missing, id holds R.id.web_live_game, and the
    // message built after the block names it.
    missingId: {
      id = R.id.twoFingerScrollOverlay;
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      id = R.id.viewGameFavSecondRow;
      View viewGameFavSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (viewGameFavSecondRow == null) {
        break missingId;
      }
      // Nested bind may throw on its own if the included layout lacks one of its required
      // children.
      NoviOddsLayoutBinding binding_viewGameFavSecondRow = NoviOddsLayoutBinding.bind(viewGameFavSecondRow);

      id = R.id.viewGameLightTennis;
      View viewGameLightTennis = ViewBindings.findChildViewById(rootView, id);
      if (viewGameLightTennis == null) {
        break missingId;
      }
      ViewGameLightTenisBinding binding_viewGameLightTennis = ViewGameLightTenisBinding.bind(viewGameLightTennis);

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

      // Casting the root to FrameLayout fails with ClassCastException if the layout's root is
      // another type.
      return new HolderLiveFavouriteTennisBinding((FrameLayout) rootView, twoFingerScrollOverlay,
          binding_viewGameFavSecondRow, binding_viewGameLightTennis, watchNowBtn, webLiveGame,
          webviewLiveFrame);
    }
    // Reached only through a break; the resource name of the failing id makes the exception
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
