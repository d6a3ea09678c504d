/*
 * Binds fragment_event, a FrameLayout whose children include three included layouts that are
 * wrapped in their own binding classes, plus a coordinator, an app bar, a header container, a
 * recycler view and a two-finger scroll overlay. bind walks the ids in field order. For each
 * included layout it first finds the included root as a plain View, then passes it to that
 * layout's bind and stores the resulting binding, not the view. A missing id checked here ends the
 * walk with a NullPointerException naming it. An exception from a nested bind leaves this method
 * before the remaining ids are checked.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.TwoFingerScrollOverlayView;

import com.google.android.material.appbar.AppBarLayout;

public final class FragmentEventBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a binding object rather than a view; it is built from the view found under
   * R.id.activityLiveEventLoading.
   */
  @NonNull
  public final ActivityEventLoadingBinding activityLiveEventLoading;

  @NonNull
  public final CoordinatorLayout collapsingContainerView;

  @NonNull
  public final AppBarLayout collapsingWebView;

  /**
   * Also a nested binding, built from the view found under R.id.eventFinishedLoader.
   */
  @NonNull
  public final ViewFinishedEventLoaderBinding eventFinishedLoader;

  @NonNull
  public final FrameLayout eventLiveHeaderContainer;

  @NonNull
  public final RecyclerView liveEventRecyclerView;

  /**
   * A LayoutWebviewBinding built from the view with id liveEventWebViewBinder, not the web view
   * itself.
   */
  @NonNull
  public final LayoutWebviewBinding liveEventWebViewBinder;

  @NonNull
  public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

  /**
   * Private so that only bind, after every lookup and nested bind has succeeded, creates an
   * instance.
   */
  private FragmentEventBinding(@NonNull FrameLayout rootView,
      @NonNull ActivityEventLoadingBinding activityLiveEventLoading,
      @NonNull CoordinatorLayout collapsingContainerView, @NonNull AppBarLayout collapsingWebView,
      @NonNull ViewFinishedEventLoaderBinding eventFinishedLoader,
      @NonNull FrameLayout eventLiveHeaderContainer, @NonNull RecyclerView liveEventRecyclerView,
      @NonNull LayoutWebviewBinding liveEventWebViewBinder,
      @NonNull TwoFingerScrollOverlayView twoFingerScrollOverlay) {
    this.rootView = rootView;
    this.activityLiveEventLoading = activityLiveEventLoading;
    this.collapsingContainerView = collapsingContainerView;
    this.collapsingWebView = collapsingWebView;
    this.eventFinishedLoader = eventFinishedLoader;
    this.eventLiveHeaderContainer = eventLiveHeaderContainer;
    this.liveEventRecyclerView = liveEventRecyclerView;
    this.liveEventWebViewBinder = liveEventWebViewBinder;
    this.twoFingerScrollOverlay = twoFingerScrollOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a non-null parent only supplies layout params, and
    // attachToParent controls the adding below.
    View root = inflater.inflate(R.layout.fragment_event, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A failed lookup breaks out of this block with id holding the searched id, and the throw
    // below reports it. Example: if activityLiveEventLoading is found but collapsingContainerView
    // is not, the message names collapsingContainerView and no later id is checked.
    missingId: {
      id = R.id.activityLiveEventLoading;
      View activityLiveEventLoading = ViewBindings.findChildViewById(rootView, id);
      if (activityLiveEventLoading == null) {
        break missingId;
      }
      // The included view is only checked for presence here; resolving its inner views is left to
      // ActivityEventLoadingBinding.bind, and any exception it throws propagates out of this
      // method at once.
      ActivityEventLoadingBinding binding_activityLiveEventLoading = ActivityEventLoadingBinding.bind(activityLiveEventLoading);

      id = R.id.collapsingContainerView;
      CoordinatorLayout collapsingContainerView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingContainerView == null) {
        break missingId;
      }

      id = R.id.collapsingWebView;
      AppBarLayout collapsingWebView = ViewBindings.findChildViewById(rootView, id);
      if (collapsingWebView == null) {
        break missingId;
      }

      id = R.id.eventFinishedLoader;
      View eventFinishedLoader = ViewBindings.findChildViewById(rootView, id);
      if (eventFinishedLoader == null) {
        break missingId;
      }
      // Same two-step pattern: find the included root, then bind its contents before moving on to
      // the next id.
      ViewFinishedEventLoaderBinding binding_eventFinishedLoader = ViewFinishedEventLoaderBinding.bind(eventFinishedLoader);

      id = R.id.eventLiveHeaderContainer;
      FrameLayout eventLiveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (eventLiveHeaderContainer == null) {
        break missingId;
      }

      id = R.id.liveEventRecyclerView;
      RecyclerView liveEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (liveEventRecyclerView == null) {
        break missingId;
      }

      id = R.id.liveEventWebViewBinder;
      View liveEventWebViewBinder = ViewBindings.findChildViewById(rootView, id);
      if (liveEventWebViewBinder == null) {
        break missingId;
      }
      // The view found is the included layout's root; the stored field is the binding produced
      // from it.
      LayoutWebviewBinding binding_liveEventWebViewBinder = LayoutWebviewBinding.bind(liveEventWebViewBinder);

      id = R.id.twoFingerScrollOverlay;
      TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, id);
      if (twoFingerScrollOverlay == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a FrameLayout.
      return new FragmentEventBinding((FrameLayout) rootView, binding_activityLiveEventLoading,
          collapsingContainerView, collapsingWebView, binding_eventFinishedLoader,
          eventLiveHeaderContainer, liveEventRecyclerView, binding_liveEventWebViewBinder,
          twoFingerScrollOverlay);
    }
    // Only ids looked up directly in this method reach this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
