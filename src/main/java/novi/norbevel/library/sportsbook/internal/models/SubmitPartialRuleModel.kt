package novi.norbevel.library.sportsbook.internal.models

/**
 * Partial cash out of an open bet for the amount the user chose.
 */
data class SubmitPartialRuleModel(
    val userBetId: Int?,
    val userAmount: Double?
)
