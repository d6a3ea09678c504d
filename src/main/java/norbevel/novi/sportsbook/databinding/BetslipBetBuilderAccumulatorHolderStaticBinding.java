/*
 * Turns an inflated betslip_bet_builder_accumulator_holder_static layout into an object holding
 * fifteen typed, non-null public view fields, one of which is the root card itself. Control enters
 * through either inflate overload, which inflates without attaching, adds the view to a parent on
 * request and hands it to bind(), or straight through bind() for a root inflated elsewhere. bind()
 * resolves each child id in a fixed order and stops at the first absent one with a
 * NullPointerException naming it. Only when all resolve does it call the private constructor.
 * Instances hold no other state.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;
import norbevel.novi.sportsbook.ui.views.GameTimeTextViewBinders;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.card.MaterialCardView;

public final class BetslipBetBuilderAccumulatorHolderStaticBinding implements ViewBinding {
    /**
     * Same object as parentContainer. bind() casts the inflated root to MaterialCardView, so a
     * layout whose top element is another type fails there with ClassCastException, not with the
     * missing-view message.
     */
    @NonNull
    private final MaterialCardView rootView;

    @NonNull
    public final ImageView accumualorExpandStateImageView;

    @NonNull
    public final TextView accumulatorChoices;

    /**
     * A MaterialCardView found below the root, distinct from the root card held by rootView and
     * parentContainer.
     */
    @NonNull
    public final MaterialCardView accumulatorExpandButton;

    @NonNull
    public final TextView betTypeCaption;

    @NonNull
    public final FlexboxLayout caption2Cnt;

    @NonNull
    public final LinearLayoutCompat fundsInfoContainer;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final ConstraintLayout mainCnt;

    @NonNull
    public final TextView openBetScoreInfo;

    /**
     * Not looked up by id: bind() assigns the root view itself here, so this field and getRoot()
     * return the same instance.
     */
    @NonNull
    public final MaterialCardView parentContainer;

    @NonNull
    public final TextView placementPrice;

    @NonNull
    public final ImageView sportIcon;

    @NonNull
    public final ImageView sportImageView;

    /**
     * Typed as the app's GameTimeTextViewBinders, so the view under R.id.time must be that class
     * or a subclass, or the implicit cast of the generic lookup result in bind() throws
     * ClassCastException.
     */
    @NonNull
    public final GameTimeTextViewBinders time;

    @NonNull
    public final TextView txtOpenBetsDefCaption2;

    /**
     * Only bind() calls this, after every lookup has succeeded, so no argument is null. The
     * argument order in that call must match this list, because several parameters share a type
     * and a swap would still compile while binding the wrong views.
     */
    private BetslipBetBuilderAccumulatorHolderStaticBinding(@NonNull MaterialCardView rootView,
                                                            @NonNull ImageView accumualorExpandStateImageView, @NonNull TextView accumulatorChoices,
                                                            @NonNull MaterialCardView accumulatorExpandButton, @NonNull TextView betTypeCaption,
                                                            @NonNull FlexboxLayout caption2Cnt, @NonNull LinearLayoutCompat fundsInfoContainer,
                                                            @NonNull TextView gameName, @NonNull ConstraintLayout mainCnt, @NonNull TextView openBetScoreInfo,
                                                            @NonNull MaterialCardView parentContainer, @NonNull TextView placementPrice,
                                                            @NonNull ImageView sportIcon, @NonNull ImageView sportImageView,
                                                            @NonNull GameTimeTextViewBinders time, @NonNull TextView txtOpenBetsDefCaption2) {
        this.rootView = rootView;
        this.accumualorExpandStateImageView = accumualorExpandStateImageView;
        this.accumulatorChoices = accumulatorChoices;
        this.accumulatorExpandButton = accumulatorExpandButton;
        this.betTypeCaption = betTypeCaption;
        this.caption2Cnt = caption2Cnt;
        this.fundsInfoContainer = fundsInfoContainer;
        this.gameName = gameName;
        this.mainCnt = mainCnt;
        this.openBetScoreInfo = openBetScoreInfo;
        this.parentContainer = parentContainer;
        this.placementPrice = placementPrice;
        this.sportIcon = sportIcon;
        this.sportImageView = sportImageView;
        this.time = time;
        this.txtOpenBetsDefCaption2 = txtOpenBetsDefCaption2;
    }

    /**
     * Declared to return MaterialCardView rather than View, so callers get card methods without a
     * cast.
     */
    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return rootView;
    }

    /**
     * Passes no parent and no attach, so the layout root gets no LayoutParams from a parent in
     * this call.
     */
    @NonNull
    public static BetslipBetBuilderAccumulatorHolderStaticBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetslipBetBuilderAccumulatorHolderStaticBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false so that inflate() returns the layout root rather than the
        // parent, which bind() needs. A given parent still supplies LayoutParams, and attaching is
        // done by the explicit addView below.
        View root = inflater.inflate(R.layout.betslip_bet_builder_accumulator_holder_static, parent, false);
        // attachToParent true requires a non-null parent; with null, addView throws
        // NullPointerException before bind() runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetslipBetBuilderAccumulatorHolderStaticBinding bind(@NonNull View rootView) {
        // Each lookup that fails leaves the block with the id of the missing view.
        int id;
        // Lookups run in this order, so when several views are absent only the first is reported.
        // For example, if both gameName and sportIcon were missing, the error names gameName and
        // sportIcon is never checked.
        missingId: {
            id = R.id.accumualorExpandStateImageView;
            ImageView accumualorExpandStateImageView = ViewBindings.findChildViewById(rootView, id);
            if (accumualorExpandStateImageView == null) {
                break missingId;
            }

            id = R.id.accumulatorChoices;
            TextView accumulatorChoices = ViewBindings.findChildViewById(rootView, id);
            if (accumulatorChoices == null) {
                break missingId;
            }

            id = R.id.accumulatorExpandButton;
            MaterialCardView accumulatorExpandButton = ViewBindings.findChildViewById(rootView, id);
            if (accumulatorExpandButton == null) {
                break missingId;
            }

            id = R.id.betTypeCaption;
            TextView betTypeCaption = ViewBindings.findChildViewById(rootView, id);
            if (betTypeCaption == null) {
                break missingId;
            }

            id = R.id.caption2Cnt;
            FlexboxLayout caption2Cnt = ViewBindings.findChildViewById(rootView, id);
            if (caption2Cnt == null) {
                break missingId;
            }

            id = R.id.fundsInfoContainer;
            LinearLayoutCompat fundsInfoContainer = ViewBindings.findChildViewById(rootView, id);
            if (fundsInfoContainer == null) {
                break missingId;
            }

            id = R.id.gameName;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.mainCnt;
            ConstraintLayout mainCnt = ViewBindings.findChildViewById(rootView, id);
            if (mainCnt == null) {
                break missingId;
            }

            id = R.id.openBetScoreInfo;
            TextView openBetScoreInfo = ViewBindings.findChildViewById(rootView, id);
            if (openBetScoreInfo == null) {
                break missingId;
            }

            // Taken by casting, because findChildViewById searches only the root's descendants,
            // not the root itself. A non-card root therefore throws ClassCastException here and
            // does not take the missing-id path.
            MaterialCardView parentContainer = (MaterialCardView) rootView;

            id = R.id.placementPrice;
            TextView placementPrice = ViewBindings.findChildViewById(rootView, id);
            if (placementPrice == null) {
                break missingId;
            }

            id = R.id.sportIcon;
            ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
            if (sportIcon == null) {
                break missingId;
            }

            id = R.id.sportImageView;
            ImageView sportImageView = ViewBindings.findChildViewById(rootView, id);
            if (sportImageView == null) {
                break missingId;
            }

            id = R.id.time;
            GameTimeTextViewBinders time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.txtOpenBetsDefCaption2;
            TextView txtOpenBetsDefCaption2 = ViewBindings.findChildViewById(rootView, id);
            if (txtOpenBetsDefCaption2 == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. The root is cast again for the
            // rootView argument, so rootView and parentContainer receive the same object.
            return new BetslipBetBuilderAccumulatorHolderStaticBinding((MaterialCardView) rootView,
                    accumualorExpandStateImageView, accumulatorChoices, accumulatorExpandButton,
                    betTypeCaption, caption2Cnt, fundsInfoContainer, gameName, mainCnt,
                    openBetScoreInfo, parentContainer, placementPrice, sportIcon, sportImageView,
                    time, txtOpenBetsDefCaption2);
        }
        // Resources.getResourceName returns the full name in the form package:type/entry, so the
        // message names the missing view instead of a bare integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
