package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel

/**
 * A runner row of the forecast or tricast grid: the runner and the finishing positions it can
 * take.
 */
abstract class HorseInfoRowModel(
    open val infoModel: HorseInfoModel,
    open val positionsList: List<HorseRacePositionModel>
) {
    /**
     * The code the runner is bet on by.
     */
    abstract fun horseTeamBetCode(): String?
}
