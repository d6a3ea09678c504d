package norbevel.novi.betrequestmodule.ui.models

/**
 * A bet request as it goes to support: who asks, the free text, and the match it is about.
 */
data class ZendeskModel(
    val usercd: Int?,
    val username: String?,
    val email: String?,
    val freeText: String?,
    val sportType: String?,
    val caption: String?,
    val matchId: Int?,
    val path: String?
)
