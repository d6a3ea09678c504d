/*
 * Declares the integer values an accumulator bet row reads to colour its caption, expand controls,
 * card, amounts and placement price, plus one visibility value for the pin checkbox.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

interface EventAccumulatorViewModel {
    val betTypeCaptionResColor: Int
    val accumulatorExpandButtonResColor: Int
    val accumualorExpandStateImageViewResColor: Int
    val pinCheckBoxVisibility: Int
    val clearAmountResColor: Int
    val cardViewParentResColor: Int
    val betAmmountTitleResColor: Int
    val betAmmountResColor: Int
    val returnTitleResColor: Int
    val returnAmmountResColor: Int
    val atPlacementTextResColor: Int
    val placementPriceResColor: Int
}
