package novi.norbevel.library.account.response

/**
 * The chat departments offered in the app, read from remote config.
 */
data class ChatDepartmentsResponse(
    val departments: List<ChatDepartment>? = listOf()
) {
    /**
     * chatId is the chat service's department id, as text.
     */
    data class ChatDepartment(
        val chatId: String?
    )
}
