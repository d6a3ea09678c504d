package norbevel.novi.sportsbook.models.limits

/**
 * One limit the user has set: its period caption and its value.
 */
data class EnabledLimits(
    val limitType: String,
    val limitValue: String
)
