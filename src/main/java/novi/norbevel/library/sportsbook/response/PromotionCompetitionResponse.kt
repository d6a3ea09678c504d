package novi.norbevel.library.sportsbook.response

/**
 * Gala competition button read from the "gift_wheel" remote config key. validDateFrom marks the
 * round the user joined, url is where the entry is sent.
 */
data class PromotionCompetitionResponse(
    val isVisible: Boolean? = null,
    val buttonTitle: String? = null,
    val successMessage: String? = null,
    val validDateFrom: String? = null,
    val url: String? = null
)
