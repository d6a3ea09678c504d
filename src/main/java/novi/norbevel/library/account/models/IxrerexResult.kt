/*
 * Pairs an optional transaction id with an optional success flag; both default to null.
 */
package novi.norbevel.library.account.models

data class IxrerexResult(
    val transactionId: Long? = null,
    val success: Boolean? = null
)
