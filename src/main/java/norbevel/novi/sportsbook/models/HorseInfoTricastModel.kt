/*
 * Tricast row pairing runner info with its position choices; the bet code comes from the event
 * horse, or null.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.ui.views.horses.HorseRacePositionModel

data class HorseInfoTricastModel(override val infoModel: HorseInfoModel,
                                 override val positionsList: List<HorseRacePositionModel>)
    : HorseInfoRowModel(infoModel, positionsList) {

    override fun horseTeamBetCode(): String? {
        return infoModel.eventHorseModel?.teamBetCode
    }
}
