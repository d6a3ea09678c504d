package norbevel.novi.sportsbook.models.horses.detailsInfo

import norbevel.novi.sportsbook.models.HorseInfoModel

/**
 * The details of one runner for the horse info sheet, found by its bet code.
 */
data class HorseEventHorseInfoModel(
    val header: InfoOddHeaderModel,
    val horse: HorseInfoModel
)
