package novi.norbevel.library.account.models

/**
 * The inbox of the user, newest first as the server sends it.
 */
data class InboxModel(
    val messages: List<InboxMessageModel> = listOf()
)
