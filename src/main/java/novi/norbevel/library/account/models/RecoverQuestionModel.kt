package novi.norbevel.library.account.models

/**
 * The outcome of a password or security question recovery, with the server's message.
 */
data class RecoverQuestionModel(
    val success: Boolean? = false,
    val message: String? = null
)
