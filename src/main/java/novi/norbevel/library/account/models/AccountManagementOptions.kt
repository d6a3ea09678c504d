/*
 * Groups three required account-management settings into one immutable data-class value.
 */
package novi.norbevel.library.account.models

data class AccountManagementOptions(
    val bettingTimeout: BettingTimeout,
    val selfExclusion: SelfExclusion,
    val closeAccount: CloseAccount
)
