/*
 * Wraps the ConstraintLayout-rooted betslip_bet_builder_header layout with non-null references to
 * its three children: gameName, sportIcon and titleBet. inflate() inflates without attaching, adds
 * the view to a parent on request and calls bind(). bind() resolves the ids in that order and
 * throws NullPointerException naming the first one absent.
 */
package norbevel.novi.sportsbook.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import norbevel.novi.sportsbook.R;

public final class BetslipBetBuilderHeaderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView gameName;

    @NonNull
    public final ImageView sportIcon;

    @NonNull
    public final TextView titleBet;

    private BetslipBetBuilderHeaderBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView gameName, @NonNull ImageView sportIcon, @NonNull TextView titleBet) {
        this.rootView = rootView;
        this.gameName = gameName;
        this.sportIcon = sportIcon;
        this.titleBet = titleBet;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BetslipBetBuilderHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BetslipBetBuilderHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view the layout root even when a parent is given,
        // which bind() requires. Passing attachToParent true with a null parent makes addView
        // throw.
        View root = inflater.inflate(R.layout.betslip_bet_builder_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BetslipBetBuilderHeaderBinding bind(@NonNull View rootView) {
        // Each lookup that fails leaves the block with the id of the missing view.
        int id;
        // Once a lookup fails, the later ones do not run, so only the first absent id, in
        // gameName, sportIcon, titleBet order, appears in the error.
        missingId: {
            id = R.id.gameName;
            TextView gameName = ViewBindings.findChildViewById(rootView, id);
            if (gameName == null) {
                break missingId;
            }

            id = R.id.sportIcon;
            ImageView sportIcon = ViewBindings.findChildViewById(rootView, id);
            if (sportIcon == null) {
                break missingId;
            }

            id = R.id.titleBet;
            TextView titleBet = ViewBindings.findChildViewById(rootView, id);
            if (titleBet == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a ConstraintLayout; any other type
            // throws ClassCastException here.
            return new BetslipBetBuilderHeaderBinding((ConstraintLayout) rootView, gameName, sportIcon,
                    titleBet);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
