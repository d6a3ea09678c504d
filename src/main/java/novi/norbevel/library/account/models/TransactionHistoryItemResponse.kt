package novi.norbevel.library.account.models

/**
 * One wallet transaction; userWalletActionType is a server code such as "DEPOSIT".
 */
data class TransactionHistoryItemResponse(
    val id: Long? = null,
    val description: String? = null,
    val amount: Double? = 0.0,
    val placementDate: String? = null,
    val userWalletActionType: String? = null
)
