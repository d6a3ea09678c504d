package norbevel.novi.sportsbook.models.local.prelive

/**
 * Placeholder shown while the headlines load.
 */
data class LoadingHeadLinesModel(val id: Int = 0)
