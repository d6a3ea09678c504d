package novi.norbevel.library.sportsbook.response.models

/**
 * Casino history bonus steps read from the "casino_history_bonus" remote config key.
 */
data class CasinoBonusRemoteConfig(
    val bonus500: CasinoBonusSteps? = null,
    val bonusVIP: CasinoBonusSteps? = null
)

/**
 * Amount and point steps of one bonus, with the points that fill it.
 */
data class CasinoBonusSteps(
    val amountSteps: List<Int>? = null,
    val pointSteps: List<Int>? = null,
    val maxPoints: Int? = null
)
