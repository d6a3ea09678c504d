package novi.norbevel.library.account.models

/**
 * Whether the user may cancel pending withdrawals, and the cool-off time still remaining.
 */
data class UserWithdrawalsCancellationSettingsModel(
    val isAbleToCancelWithdraws: Boolean? = false,
    val remainingCooloff: Double? = 0.0
)
