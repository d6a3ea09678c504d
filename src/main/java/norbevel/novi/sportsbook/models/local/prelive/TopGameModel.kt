package norbevel.novi.sportsbook.models.local.prelive

/**
 * A top game of the pre-live page, known by its event and whether it is live.
 */
data class TopGameModel(
    val eventBetContextId: Int?,
    val isLive: Boolean?
)
