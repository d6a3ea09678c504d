/*
 * Binds the views of the holder_live_favourite_extra layout into typed fields, so callers can use
 * them without repeated lookups. Either inflate overload creates the layout and passes its root to
 * bind. bind finds each required child, wraps the two included sub-layouts in their own bindings
 * and builds the instance through the private constructor. The object only holds view references,
 * and every field is assigned once and is non-null afterwards.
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

public final class HolderLiveFavouriteExtraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  /**
   * Binding for the included score sub-layout; its own bind has already run on the included root,
   * so that sub-layout's children are checked too.
   */
  @NonNull
  public final ViewGameLightExtraScoreBinding viewGameFav;

  /**
   * Binding for the included odds row, obtained the same way as viewGameFav.
   */
  @NonNull
  public final NoviOddsLayoutBinding viewGameFavSecondRow;

  @NonNull
  public final MaterialButton watchNowBtn;

  @NonNull
  public final InsideScrollWebView webLiveGame;

  @NonNull
  public final FrameLayout webviewLiveFrame;

  private HolderLiveFavouriteExtraBinding(@NonNull FrameLayout rootView,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay,
      @NonNull ViewGameLightExtraScoreBinding viewGameFav,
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
  public static HolderLiveFavouriteExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderLiveFavouriteExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so parent only supplies layout params and the addView
    // below decides attachment; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.holder_live_favourite_extra, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderLiveFavouriteExtraBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block sends every failed lookup straight to the error path after it. Because id
    // is set before each lookup, after a break it names the view that was missing. For example, if
    // watchNowBtn is absent, the first three lookups succeed, id then holds R.id.watchNowBtn, and
    // the exception reports that resource name.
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
      // Wrapping the included root runs that layout's own bind, which can throw for a child
      // missing inside it before the later lookups here are reached.
      ViewGameLightExtraScoreBinding binding_viewGameFav = ViewGameLightExtraScoreBinding.bind(viewGameFav);

      id = R.id.viewGameFavSecondRow;
      View viewGameFavSecondRow = ViewBindings.findChildViewById(rootView, id);
      if (viewGameFavSecondRow == null) {
        break missingId;
      }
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

      // The root is cast to FrameLayout, so a layout with a different root type throws
      // ClassCastException here.
      return new HolderLiveFavouriteExtraBinding((FrameLayout) rootView, twoFingerScrollOverlay,
          binding_viewGameFav, binding_viewGameFavSecondRow, watchNowBtn, webLiveGame,
          webviewLiveFrame);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
