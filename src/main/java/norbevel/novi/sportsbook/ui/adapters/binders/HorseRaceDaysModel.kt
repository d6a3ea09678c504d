package norbevel.novi.sportsbook.ui.adapters.binders

/**
 * The row of race day tabs; the selected day's tab has isSelected set.
 */
data class HorseRaceDaysModel(
    val tabsList: List<HorseRacesDayTabModel>
)
