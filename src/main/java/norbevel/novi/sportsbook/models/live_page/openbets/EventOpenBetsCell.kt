/*
 * Holds the display parts of one open bet on a live event page and answers two questions about it:
 * whether any leg is on a live game and whether cash out is offered. Every part is nullable, so a
 * cell can carry only the parts it has.
 */
package norbevel.novi.sportsbook.models.live_page.openbets

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetCollapsedBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCashoutButtonBinderModel
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionConformer
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsHeaderBinderModel

/**
 * Only openBetId is required; the other parts are mutable vars and can be filled in after
 * construction.
 */
data class EventOpenBetsCell(
    val openBetId: Int,
    var header: OpenBetsHeaderBinderModel? = null,
    var accumulatorCell: EventAccumulatorBinderModel? = null,
    var betBuilderCell: EventBetBuilderBinderModel? = null,
    var betDefinitions: List<OpenBetsDefinitionConformer>? = null,
    var button: OpenBetsCashoutButtonBinderModel? = null,
    var betInfoRow: EventOpenBetsBetInfoModel? = null,
    var collapsed: OpenBetCollapsedBinderModel? = null
) {
    // True when any bet definition refers to a game that is currently live
    fun hasLiveItem() = betDefinitions?.asSequence()
        ?.map { it.liveGameConformer }
        ?.firstOrNull { it?.isLive == true } != null

    /**
     * A missing button, a missing conformer or a null flag all give false; only an explicit true
     * counts.
     */
    fun hasCashOutEnabled() =  button?.cashoutButtonConformer?.isCashoutAvailable == true


}
