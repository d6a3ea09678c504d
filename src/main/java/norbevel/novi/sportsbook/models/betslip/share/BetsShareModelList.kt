package norbevel.novi.sportsbook.models.betslip.share

/**
 * The selections of a bet to share, and whether they form a bet builder.
 */
data class BetsShareModelList(
    val betShareModels: List<BetsShareModel>,
    val isBetBuilder: Boolean
)
