package norbevel.novi.sportsbook.models.local.prelive

/**
 * The "see all" row under a block of top games; it opens the filter of that block.
 */
data class TopGamesModel(val filterModel: FilterModel)
