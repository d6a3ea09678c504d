package novi.norbevel.library.account.models

/**
 * A warning shown to the user, logged on the server.
 */
data class LogWarningsModel(
    val error: String?
)
