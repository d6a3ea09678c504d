package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Terms and conditions of the novileague as HTML.
 */
data class TnCs(
    val content: String? = null
)
