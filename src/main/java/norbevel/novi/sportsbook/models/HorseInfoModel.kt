package norbevel.novi.sportsbook.models

import novi.norbevel.library.sportsbook.internal.models.BetItem
import novi.norbevel.library.sportsbook.internal.models.EventHorseModel

/**
 * One runner row of a horse race: the runner, the bet on it, and whether its comment is shown.
 */
data class HorseInfoModel(
    val eventHorseModel: EventHorseModel?,
    val betInfo: BetItem?,
    val isToggleCommentsEnable: Boolean? = false
)
