package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * A tap on an open bet leg: where to go depends on whether the game is live, a horse race, or
 * else on the type of its bet context.
 */
data class OpenBetClickableData(
    val isLive: Boolean,
    val isHorseRacing: Boolean,
    val betContextId: Int,
    val openBetType: OpenBetType?
)
