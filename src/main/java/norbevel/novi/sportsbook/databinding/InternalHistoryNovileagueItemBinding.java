/*
 * Holds typed references to the views of a history row: text views for a first and second
 * opponent, each with a prediction and a result text, plus a result image and three constraint
 * guidelines. bind looks up ten children by ID in a fixed order and returns a binding only when
 * every one exists; otherwise it throws naming the first missing ID. Both inflate methods inflate
 * the row and pass its root to bind. The fields are final once the private constructor has run.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class InternalHistoryNovileagueItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Guidelines are invisible layout helpers, but they are still required here: a layout lacking
     * any of the three fails to bind.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final Guideline guidelineResult;

    @NonNull
    public final Guideline guidelineScore;

    @NonNull
    public final ImageView imgResult;

    /**
     * Not a child lookup: bind stores the root itself here, so this field and getRoot refer to the
     * same LinearLayout.
     */
    @NonNull
    public final LinearLayout itemSinglePredictionLinear;

    @NonNull
    public final TextView opponentFirst;

    @NonNull
    public final TextView opponentFirstPrediction;

    @NonNull
    public final TextView opponentFirstResult;

    @NonNull
    public final TextView opponentSecond;

    @NonNull
    public final TextView opponentSecondPrediction;

    @NonNull
    public final TextView opponentSecondResult;

    /**
     * Private; the argument order must match the call in bind. Several arguments share a type, so
     * swapping two TextView or Guideline arguments would still compile but would store the wrong
     * views.
     */
    private InternalHistoryNovileagueItemBinding(@NonNull final LinearLayout rootView,
            @NonNull final Guideline guideline,
            @NonNull final Guideline guidelineResult,
            @NonNull final Guideline guidelineScore,
            @NonNull final ImageView imgResult,
            @NonNull final LinearLayout itemSinglePredictionLinear,
            @NonNull final TextView opponentFirst,
            @NonNull final TextView opponentFirstPrediction,
            @NonNull final TextView opponentFirstResult,
            @NonNull final TextView opponentSecond,
            @NonNull final TextView opponentSecondPrediction,
            @NonNull final TextView opponentSecondResult) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.guidelineResult = guidelineResult;
        this.guidelineScore = guidelineScore;
        this.imgResult = imgResult;
        this.itemSinglePredictionLinear = itemSinglePredictionLinear;
        this.opponentFirst = opponentFirst;
        this.opponentFirstPrediction = opponentFirstPrediction;
        this.opponentFirstResult = opponentFirstResult;
        this.opponentSecond = opponentSecond;
        this.opponentSecondPrediction = opponentSecondPrediction;
        this.opponentSecondResult = opponentSecondResult;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InternalHistoryNovileagueItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout parameters from a container and is
        // not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InternalHistoryNovileagueItemBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // attachToRoot is false so bind gets the row root instead of the parent; when
        // attachToParent is true, the parent must be non-null for addView.
        final View root = inflater.inflate(R.layout.internal_history_novileague_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InternalHistoryNovileagueItemBinding bind(@NonNull final View rootView) {
        // Each lookup records its ID first so the first missing view can be reported.
        int id;
        // Lookups stop at the first null. For example, if opponentFirstPrediction is missing, the
        // three guidelines, imgResult and opponentFirst have been found, but the remaining four
        // TextViews are never searched.
        missingId: {
            id = R.id.guideline;
            final Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.guidelineResult;
            final Guideline guidelineResult = ViewBindings.findChildViewById(rootView, id);
            if (guidelineResult == null) {
                break missingId;
            }

            id = R.id.guidelineScore;
            final Guideline guidelineScore = ViewBindings.findChildViewById(rootView, id);
            if (guidelineScore == null) {
                break missingId;
            }

            id = R.id.imgResult;
            final ImageView imgResult = ViewBindings.findChildViewById(rootView, id);
            if (imgResult == null) {
                break missingId;
            }

            // This cast runs before the remaining lookups, so a root that is not a LinearLayout
            // throws ClassCastException here even if later views would be missing. id is not
            // updated, since no lookup happens.
            final LinearLayout itemSinglePredictionLinear = (LinearLayout) rootView;

            id = R.id.opponentFirst;
            final TextView opponentFirst = ViewBindings.findChildViewById(rootView, id);
            if (opponentFirst == null) {
                break missingId;
            }

            id = R.id.opponentFirstPrediction;
            final TextView opponentFirstPrediction = ViewBindings.findChildViewById(rootView, id);
            if (opponentFirstPrediction == null) {
                break missingId;
            }

            id = R.id.opponentFirstResult;
            final TextView opponentFirstResult = ViewBindings.findChildViewById(rootView, id);
            if (opponentFirstResult == null) {
                break missingId;
            }

            id = R.id.opponentSecond;
            final TextView opponentSecond = ViewBindings.findChildViewById(rootView, id);
            if (opponentSecond == null) {
                break missingId;
            }

            id = R.id.opponentSecondPrediction;
            final TextView opponentSecondPrediction = ViewBindings.findChildViewById(rootView, id);
            if (opponentSecondPrediction == null) {
                break missingId;
            }

            id = R.id.opponentSecondResult;
            final TextView opponentSecondResult = ViewBindings.findChildViewById(rootView, id);
            if (opponentSecondResult == null) {
                break missingId;
            }

            // The same root is passed twice, once as the root and once as
            // itemSinglePredictionLinear.
            return new InternalHistoryNovileagueItemBinding((LinearLayout) rootView, guideline, guidelineResult,
                    guidelineScore, imgResult, itemSinglePredictionLinear, opponentFirst, opponentFirstPrediction,
                    opponentFirstResult, opponentSecond, opponentSecondPrediction, opponentSecondResult);
        }
        // getResourceName converts the ID left by the failing step into its resource name for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
