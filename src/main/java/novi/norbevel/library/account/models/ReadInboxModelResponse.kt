package novi.norbevel.library.account.models

/**
 * The outcome of marking an inbox message as read.
 */
data class ReadInboxModelResponse(
    val success: Boolean? = false
)
