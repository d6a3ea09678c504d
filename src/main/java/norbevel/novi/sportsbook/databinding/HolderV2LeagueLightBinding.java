/*
 * Holds typed references to the views of the league header row layout, so callers can reach them
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods, which both end in bind, or pass an already inflated root to bind directly. bind looks
 * up each required child by ID in a fixed order. It either returns a binding whose fields are all
 * non-null or throws naming the first missing ID. The object keeps no other state; its fields are
 * final and set once in the private constructor.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class HolderV2LeagueLightBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayoutCompat imgExpandCollapseLayout;

    @NonNull
    public final ImageView imgLeagueArrow;

    @NonNull
    public final ConstraintLayout parentContainerLeague;

    /**
     * Not found by ID: bind casts the root itself, so this field and getRoot return the same
     * LinearLayout.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final View smallSpacerView;

    @NonNull
    public final TextView txtLeagueTimeSpan;

    @NonNull
    public final TextView txtLeagueTitle;

    /**
     * Private so that instances only come from bind, which has already null-checked every
     * argument; the constructor itself does no checks.
     */
    private HolderV2LeagueLightBinding(@NonNull final LinearLayout rootView,
            @NonNull final LinearLayoutCompat imgExpandCollapseLayout,
            @NonNull final ImageView imgLeagueArrow,
            @NonNull final ConstraintLayout parentContainerLeague,
            @NonNull final LinearLayout rootLayout,
            @NonNull final View smallSpacerView,
            @NonNull final TextView txtLeagueTimeSpan,
            @NonNull final TextView txtLeagueTitle) {
        this.rootView = rootView;
        this.imgExpandCollapseLayout = imgExpandCollapseLayout;
        this.imgLeagueArrow = imgLeagueArrow;
        this.parentContainerLeague = parentContainerLeague;
        this.rootLayout = rootLayout;
        this.smallSpacerView = smallSpacerView;
        this.txtLeagueTimeSpan = txtLeagueTimeSpan;
        this.txtLeagueTitle = txtLeagueTitle;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HolderV2LeagueLightBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderV2LeagueLightBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is always false here, so the parent, when given, only supplies layout
        // parameters and bind always receives the inflated root rather than the parent. Attaching
        // is done by the explicit addView below, which needs a non-null parent whenever
        // attachToParent is true.
        final View root = inflater.inflate(R.layout.holder_v2_league_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderV2LeagueLightBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the first missing view can be reported.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path below; the
        // block itself always exits by return when every lookup succeeds.
        missingId: {
            id = R.id.imgExpandCollapseLayout;
            final LinearLayoutCompat imgExpandCollapseLayout = ViewBindings.findChildViewById(rootView, id);
            if (imgExpandCollapseLayout == null) {
                break missingId;
            }

            id = R.id.img_league_arrow;
            final ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgLeagueArrow == null) {
                break missingId;
            }

            id = R.id.parent_container_league;
            final ConstraintLayout parentContainerLeague = ViewBindings.findChildViewById(rootView, id);
            if (parentContainerLeague == null) {
                break missingId;
            }

            // No lookup and no ID update here, because the root itself is cast. A root that is not
            // a LinearLayout therefore fails here with ClassCastException instead of the
            // missing-view error.
            final LinearLayout rootLayout = (LinearLayout) rootView;

            id = R.id.smallSpacerView;
            final View smallSpacerView = ViewBindings.findChildViewById(rootView, id);
            if (smallSpacerView == null) {
                break missingId;
            }

            id = R.id.txt_league_time_span;
            final TextView txtLeagueTimeSpan = ViewBindings.findChildViewById(rootView, id);
            if (txtLeagueTimeSpan == null) {
                break missingId;
            }

            id = R.id.txt_league_title;
            final TextView txtLeagueTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtLeagueTitle == null) {
                break missingId;
            }

            return new HolderV2LeagueLightBinding((LinearLayout) rootView, imgExpandCollapseLayout, imgLeagueArrow,
                    parentContainerLeague, rootLayout, smallSpacerView, txtLeagueTimeSpan, txtLeagueTitle);
        }
        // Reached only through a break, with id still holding the ID that failed. For example, if
        // img_league_arrow is absent the message names it, and the later lookups never run.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
