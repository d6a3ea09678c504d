/*
 * Holds a page of history items; only durationSearchExceeded lacks a default and must be given.
 */
package novi.norbevel.library.account.models

data class TransactionHistoryResponse(
  val items: List<TransactionHistoryItemResponse>? = listOf(),
  val startIndex: Int? = 0,
  val count: Int? = 0,
  val totalAmount: Double? = 0.0,
  val durationSearchExceeded: Boolean
)
