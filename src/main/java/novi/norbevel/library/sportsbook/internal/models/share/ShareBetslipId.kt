package novi.norbevel.library.sportsbook.internal.models.share

/**
 * Id under which a shared betslip was stored; the share link ends with it.
 */
data class ShareBetslipId(
    val betslipId: Long
)
