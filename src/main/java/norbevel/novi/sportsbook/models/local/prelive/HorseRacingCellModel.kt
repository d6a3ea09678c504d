package norbevel.novi.sportsbook.models.local.prelive

/**
 * One horse racing meeting on the pre-live page: its header and the grid of its races.
 */
data class HorseRacingCellModel(
    val header: LeagueModelHorsesItem,
    val racesList: List<Any>
)
