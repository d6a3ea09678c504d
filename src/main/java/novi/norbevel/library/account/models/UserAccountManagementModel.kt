package novi.norbevel.library.account.models

/**
 * The account management options of the user (time-out, self-exclusion, closure).
 */
data class UserAccountManagementModel(
    val accountManagementOptions: AccountManagementOptions? = null
)
