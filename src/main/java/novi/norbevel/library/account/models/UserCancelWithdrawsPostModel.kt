package novi.norbevel.library.account.models

/**
 * The outcome of cancelling one pending withdrawal: its id and the server's result text.
 */
data class UserCancelWithdrawsPostModel(
    val paymentActionLogId: Int? = null,
    val result: String? = null
)
