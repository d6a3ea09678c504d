/*
 * Holds the row model for one open bet, keyed by openBetId, with optional sub-models for its
 * header, its accumulator or bet-builder block, its legs, the cash-out button, a collapsed view
 * and bottom info. Its two queries read through these sub-models and answer false whenever a part
 * is missing.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel

/**
 * Every section defaults to null and is var, so it can be set after construction; only openBetId,
 * betPriceNum and betReturnsNum must be passed.
 */
data class OpenBetsCell(
    val openBetId: Int,
    var header: OpenBetsHeaderBinderModel? = null,
    var accumulatorCell: EventAccumulatorBinderModel? = null,
    var betBuilderCell: EventBetBuilderBinderModel? = null,
    var betDefinitions: List<OpenBetsDefinitionConformer>? = null,
    var button: OpenBetsCashoutButtonBinderModel? = null,
    var collapsed: OpenBetCollapsedBinderModel? = null,
    var bottomInfo: BetBottomInfoBinderModel? = null,
    var isPinned: Boolean? = null,
    val betPriceNum: Double?,
    val betReturnsNum: Float?
) {

    // True when any bet definition refers to a game that is currently live
    fun hasLiveItem() = betDefinitions?.asSequence()
        ?.map { it.liveGameConformer }
        ?.firstOrNull { it?.isLive == true } != null

    fun hasCashOutEnabled():Boolean {
        // Comparing with true turns a null button, conformer or flag into false rather than null.
        return button?.cashoutButtonConformer?.isCashoutAvailable == true
    }
}
