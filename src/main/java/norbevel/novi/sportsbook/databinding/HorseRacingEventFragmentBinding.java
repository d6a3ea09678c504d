/*
 * Holds typed references to the views of the horse_racing_event_fragment layout: a coordinator
 * container with an app bar, a frame container, a view stub, a RecyclerView, an overlay view and a
 * nested binding for an included layout. bind looks up seven children by ID in a fixed order. The
 * included layout's root is found like the others and then passed to LayoutWebviewBinding.bind, so
 * it is resolved before this binding is built. Any failure stops binding: a missing ID here raises
 * the exception below, and an exception from the nested bind propagates unchanged.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.TwoFingerScrollOverlayView;

import com.google.android.material.appbar.AppBarLayout;

public final class HorseRacingEventFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CoordinatorLayout collapsingContainerView;

    @NonNull
    public final AppBarLayout collapsingWebView;

    @NonNull
    public final FrameLayout eventLiveHeaderContainer;

    /**
     * Refers to the stub as found at bind time. An inflated ViewStub removes itself from the
     * hierarchy, so binding a root whose stub was already inflated fails on this ID.
     */
    @NonNull
    public final ViewStub eventLiveHeaderStubHorses;

    @NonNull
    public final RecyclerView liveEventRecyclerView;

    /**
     * Holds the nested binding for the included layout, not the included root view itself.
     */
    @NonNull
    public final LayoutWebviewBinding liveEventWebViewBinder;

    @NonNull
    public final TwoFingerScrollOverlayView twoFingerScrollOverlay;

    private HorseRacingEventFragmentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final CoordinatorLayout collapsingContainerView,
            @NonNull final AppBarLayout collapsingWebView,
            @NonNull final FrameLayout eventLiveHeaderContainer,
            @NonNull final ViewStub eventLiveHeaderStubHorses,
            @NonNull final RecyclerView liveEventRecyclerView,
            @NonNull final LayoutWebviewBinding liveEventWebViewBinder,
            @NonNull final TwoFingerScrollOverlayView twoFingerScrollOverlay) {
        this.rootView = rootView;
        this.collapsingContainerView = collapsingContainerView;
        this.collapsingWebView = collapsingWebView;
        this.eventLiveHeaderContainer = eventLiveHeaderContainer;
        this.eventLiveHeaderStubHorses = eventLiveHeaderStubHorses;
        this.liveEventRecyclerView = liveEventRecyclerView;
        this.liveEventWebViewBinder = liveEventWebViewBinder;
        this.twoFingerScrollOverlay = twoFingerScrollOverlay;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HorseRacingEventFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HorseRacingEventFragmentBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflation never attaches, so bind receives the fragment root, and the parent, if any,
        // only contributes layout parameters. Passing attachToParent as true needs a non-null
        // parent for addView.
        final View root = inflater.inflate(R.layout.horse_racing_event_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HorseRacingEventFragmentBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the first missing view can be reported.
        int id;
        missingId: {
            id = R.id.collapsingContainerView;
            final CoordinatorLayout collapsingContainerView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingContainerView == null) {
                break missingId;
            }

            id = R.id.collapsingWebView;
            final AppBarLayout collapsingWebView = ViewBindings.findChildViewById(rootView, id);
            if (collapsingWebView == null) {
                break missingId;
            }

            id = R.id.eventLiveHeaderContainer;
            final FrameLayout eventLiveHeaderContainer = ViewBindings.findChildViewById(rootView, id);
            if (eventLiveHeaderContainer == null) {
                break missingId;
            }

            id = R.id.eventLiveHeaderStubHorses;
            final ViewStub eventLiveHeaderStubHorses = ViewBindings.findChildViewById(rootView, id);
            if (eventLiveHeaderStubHorses == null) {
                break missingId;
            }

            id = R.id.liveEventRecyclerView;
            final RecyclerView liveEventRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (liveEventRecyclerView == null) {
                break missingId;
            }

            id = R.id.liveEventWebViewBinder;
            final View liveEventWebViewBinder = ViewBindings.findChildViewById(rootView, id);
            if (liveEventWebViewBinder == null) {
                break missingId;
            }
            // Only reached when the included root exists. Anything LayoutWebviewBinding.bind
            // throws leaves this method before twoFingerScrollOverlay is looked up.
            final LayoutWebviewBinding binding_liveEventWebViewBinder = LayoutWebviewBinding.bind(liveEventWebViewBinder);

            id = R.id.twoFingerScrollOverlay;
            final TwoFingerScrollOverlayView twoFingerScrollOverlay = ViewBindings.findChildViewById(rootView, id);
            if (twoFingerScrollOverlay == null) {
                break missingId;
            }

            // The root cast happens last, so a root that is not a ConstraintLayout passes all
            // lookups and then fails with ClassCastException.
            return new HorseRacingEventFragmentBinding((ConstraintLayout) rootView, collapsingContainerView,
                    collapsingWebView, eventLiveHeaderContainer, eventLiveHeaderStubHorses, liveEventRecyclerView,
                    binding_liveEventWebViewBinder, twoFingerScrollOverlay);
        }
        // id names the lookup that broke out, for example liveEventWebViewBinder if the included
        // layout is absent; the IDs after it are never checked.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
