package norbevel.novi.sportsbook.models.userbets.openbets

import norbevel.novi.sportsbook.models.live_page.openbets.EventAccumulatorBinderModel
import norbevel.novi.sportsbook.models.live_page.openbets.EventBetBuilderBinderModel
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel
import norbevel.novi.sportsbook.utils.extensions.contains

/**
 * The header, accumulator, bet builder, definitions, button and collapsed parts stay mutable so
 * they can be filled in after the cell is built with its bet id.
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

    /**
     * True only if some definition is a live normal, player or special entry; a null definition
     * list gives false rather than null.
     */
    fun hasLiveItem() = betDefinitions?.contains { it is OpenBetsDefinitionAmericaFootball.Normal && it.betDefinitionBinderModel.isLive || it is OpenBetsDefinitionAmericaFootball.Player && it.playerDefBinderModel.isLive || it is OpenBetsDefinitionAmericanFootballSpecial && it.specialDefinitionModel.isLive } == true

    /**
     * A missing button or conformer, or a null availability flag, all count as cash-out not
     * available.
     */
    fun hasCashOutEnabled():Boolean {
        return button?.cashoutButtonConformer?.isCashoutAvailable == true
    }
}
