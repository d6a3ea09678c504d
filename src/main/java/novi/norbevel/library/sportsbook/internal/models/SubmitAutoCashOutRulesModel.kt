package novi.norbevel.library.sportsbook.internal.models

import java.math.BigDecimal

/**
 * Auto cash out rules chosen for a ticket; a null limit means that rule is not set.
 */
data class SubmitAutoCashOutRulesModel(
    val ticketId: String?,
    val autoCashoutUpperLimit: BigDecimal?,
    val autoCashoutLowerLimit: BigDecimal?
)
