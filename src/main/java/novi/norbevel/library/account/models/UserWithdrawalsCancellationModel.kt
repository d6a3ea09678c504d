package novi.norbevel.library.account.models

/**
 * The outcome of changing the withdrawal cancellation setting, with the settings now in force.
 */
data class UserWithdrawalsCancellationModel(
    val success: Boolean? = false,
    val message: String? = "",
    val changeWithdrawSettingsModel: UserWithdrawalsCancellationSettingsModel? = null
)
