/*
 * Supplies fixed colour resources for the accumulator card outside the live page. It uses dark
 * grey text and icons, a white expand button and the prelive_top_game card background. Every
 * getter returns a constant, so instances hold no state and any instance is interchangeable.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import norbevel.novi.sportsbook.R

class OpenBetsAccumulatorViewModel : EventAccumulatorViewModel {

    override val accumualorExpandStateImageViewResColor: Int
        get() = R.color.colorPrimaryGreyDark
    override val accumulatorExpandButtonResColor: Int
        get() = R.color.colorWhite
    override val atPlacementTextResColor: Int
        get() = R.color.colorPrimaryGreyDark
    override val betAmmountResColor: Int
        get() = R.color.colorPrimaryGreyDark
    override val betAmmountTitleResColor: Int
        get() = R.color.colorPrimaryGreyDark
    override val betTypeCaptionResColor: Int
        get() = R.color.colorPrimaryGreyDark
    override val cardViewParentResColor: Int
        get() = R.color.prelive_top_game
    override val clearAmountResColor: Int
        get() = R.color.colorPrimaryGreyDark
    override val placementPriceResColor: Int
        get() = R.color.colorPrimaryGreyDark
    override val returnAmmountResColor: Int
        get() = R.color.colorPrimaryGreyDark
    override val returnTitleResColor: Int
        get() = R.color.colorPrimaryGreyDark

    /**
     * The pin checkbox is shown here, whereas the live-page variant returns GONE.
     */
    override val pinCheckBoxVisibility: Int
        get() = View.VISIBLE
}
