package norbevel.novi.sportsbook.models.local.prelive

import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem
import novi.norbevel.library.sportsbook.internal.models.hasStream

/**
 * One race in the horse racing grid of the pre-live page.
 */
data class HorseGameModel(
    val eventBetContextId: Int?,
    val timeStr: String,
    val numOfRunners: Int,
    val isStreamAvailable: Boolean?,
    val marketViewGroupId: Int?
) {
    /**
     * A missing runners count shows as zero runners.
     */
    constructor(data: HorseRacingBetItem, numOfRunners: Int?, marketViewGroupId: Int?) : this(
        data.betContextId,
        data.timeStr ?: "",
        numOfRunners ?: 0,
        hasStream(data.liveStreamingCountries),
        marketViewGroupId
    )
}
