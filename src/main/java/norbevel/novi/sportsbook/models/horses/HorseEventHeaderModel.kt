package norbevel.novi.sportsbook.models.horses

import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem

/**
 * Header of a horse race page: the race shown (betContextId), the meeting, the race's name and
 * start; its meetings are the races of the same meeting the user can switch to by their start
 * time.
 */
data class HorseEventHeaderModel(
    val betContextId: Int,
    val meetings: List<HorseRacingBetItem>?,
    val meeting: String?,
    val race: String?,
    val startTime: String?
)
