package norbevel.novi.sportsbook.models.horses

import novi.norbevel.library.sportsbook.internal.models.HorseRacingBetItem

/**
 * Header of a horse race page; its meetings are the races of the same meeting the user can switch
 * to by their start time.
 */
data class HorseEventHeaderModel(val meetings: List<HorseRacingBetItem>?)
