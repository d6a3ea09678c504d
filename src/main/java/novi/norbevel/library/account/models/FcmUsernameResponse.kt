package novi.norbevel.library.account.models

/**
 * The user names that may see push test tools, read from remote config.
 */
data class FcmUsernameResponse(
    val usernames: List<String> = emptyList()
)
