/*
 * Holds typed references to the views of a league header row that has a flag image and no separate
 * root field or expand-collapse container. Both inflate methods end in bind, which finds six
 * required children by ID in a fixed order. It returns a binding only when all of them exist, and
 * otherwise throws with the name of the first missing ID. Fields are final and set once by the
 * private constructor.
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

public final class HolderV2LeagueLightCouponBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgLeagueArrow;

    @NonNull
    public final ImageView leagueFlag;

    @NonNull
    public final ConstraintLayout parentContainerLeague;

    @NonNull
    public final View smallSpacerView;

    @NonNull
    public final TextView txtLeagueTimeSpan;

    @NonNull
    public final TextView txtLeagueTitle;

    /**
     * Private; bind is the only caller and passes views it has already checked for null.
     */
    private HolderV2LeagueLightCouponBinding(@NonNull final LinearLayout rootView,
            @NonNull final ImageView imgLeagueArrow,
            @NonNull final ImageView leagueFlag,
            @NonNull final ConstraintLayout parentContainerLeague,
            @NonNull final View smallSpacerView,
            @NonNull final TextView txtLeagueTimeSpan,
            @NonNull final TextView txtLeagueTitle) {
        this.rootView = rootView;
        this.imgLeagueArrow = imgLeagueArrow;
        this.leagueFlag = leagueFlag;
        this.parentContainerLeague = parentContainerLeague;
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
    public static HolderV2LeagueLightCouponBinding inflate(@NonNull final LayoutInflater inflater) {
        // Convenience form with no parent for layout parameters and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HolderV2LeagueLightCouponBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot stays false so the inflated row, not the parent, is handed to bind.
        // Attaching happens through addView, which needs a non-null parent whenever attachToParent
        // is true.
        final View root = inflater.inflate(R.layout.holder_v2_league_light_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HolderV2LeagueLightCouponBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the first missing view can be reported.
        int id;
        // Each null check breaks out of this block to the error path; when every view is found,
        // the block exits by return.
        missingId: {
            id = R.id.img_league_arrow;
            final ImageView imgLeagueArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgLeagueArrow == null) {
                break missingId;
            }

            id = R.id.league_flag;
            final ImageView leagueFlag = ViewBindings.findChildViewById(rootView, id);
            if (leagueFlag == null) {
                break missingId;
            }

            id = R.id.parent_container_league;
            final ConstraintLayout parentContainerLeague = ViewBindings.findChildViewById(rootView, id);
            if (parentContainerLeague == null) {
                break missingId;
            }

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

            // The root is cast to LinearLayout only here, after every lookup has succeeded, so a
            // root of another type passes the checks and then fails with ClassCastException.
            return new HolderV2LeagueLightCouponBinding((LinearLayout) rootView, imgLeagueArrow, leagueFlag,
                    parentContainerLeague, smallSpacerView, txtLeagueTimeSpan, txtLeagueTitle);
        }
        // id holds the last ID assigned before the break. For example, a missing league_flag is
        // reported, and parent_container_league and the later IDs are never looked up.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
