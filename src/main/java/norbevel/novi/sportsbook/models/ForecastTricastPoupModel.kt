/*
 * Holds the horses picked for first, second and third place plus a bet item, and derives display
 * names that show "--" when a horse or its name is absent.
 */
package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.BetItem

data class ForecastTricastPoupModel(
    val horseInFirstPosition: HorseInfoModel? = null,
    val horseInSecondPosition: HorseInfoModel? = null,
    val horseInThirdPosition: HorseInfoModel? = null,
    val betItem: BetItem? = null,
    var isTricast: Boolean = false
) {

    /**
     * Computed once on first read and then cached.
     */
    val firstHorseName: String by lazy { horseInFirstPosition?.eventHorseModel?.horseName  ?: "--" }

    val secondHorseName: String by lazy { horseInSecondPosition?.eventHorseModel?.horseName  ?: "--" }

    val thirdHorseName: String by lazy { horseInThirdPosition?.eventHorseModel?.horseName  ?: "--" }

    /**
     * True only when no position is filled; the bet item is ignored.
     */
    fun shouldHide(): Boolean =
        horseInFirstPosition == null && horseInSecondPosition == null && horseInThirdPosition == null

}
