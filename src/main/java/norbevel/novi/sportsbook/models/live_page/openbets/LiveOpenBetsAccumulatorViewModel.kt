/*
 * Supplies fixed colour resources for the accumulator card on the live page. Text and icons are
 * white over a translucent white card background. The pin checkbox is hidden. Every getter returns
 * a constant, so instances hold no state.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import android.view.View
import norbevel.novi.sportsbook.R

class LiveOpenBetsAccumulatorViewModel : EventAccumulatorViewModel {
    override val accumualorExpandStateImageViewResColor: Int
        get() = R.color.white
    override val accumulatorExpandButtonResColor: Int
        get() = R.color.whiteWith8Alpha
    override val atPlacementTextResColor: Int
        get() = R.color.white
    override val betAmmountResColor: Int
        get() = R.color.white
    override val betAmmountTitleResColor: Int
        get() = R.color.white
    override val betTypeCaptionResColor: Int
        get() = R.color.white
    /**
     * The card background is a low-opacity white, so the page behind shows through.
     */
    override val cardViewParentResColor: Int
        get() = R.color.colorWhiteOpacity008
    override val clearAmountResColor: Int
        get() = R.color.white
    override val placementPriceResColor: Int
        get() = R.color.white
    override val returnAmmountResColor: Int
        get() = R.color.white
    override val returnTitleResColor: Int
        get() = R.color.white

    /**
     * GONE removes the pin checkbox from the layout entirely on the live page.
     */
    override val pinCheckBoxVisibility: Int
        get() = View.GONE
}
