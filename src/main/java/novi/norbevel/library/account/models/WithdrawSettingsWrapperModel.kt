/*
 * Wraps a withdraw-settings response: success flag, message and optional settings model.
 */
package novi.norbevel.library.account.models

data class WithdrawSettingsWrapperModel (

	val success : Boolean? = false,
	val message : String? = "",
	val changeWithdrawSettingsModel : UserWithdrawalsCancellationSettingsModel? = null
)
