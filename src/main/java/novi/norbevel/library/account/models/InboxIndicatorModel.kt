package novi.norbevel.library.account.models

/**
 * Whether the user has inbox messages to show the indicator for.
 */
data class InboxIndicatorModel(
    val userHasMessages: Boolean? = false
)
