/*
 * Turns a pending-withdrawal response into a WITHDRAWAL_ITEM list model with a display caption for
 * the payment method, an amount and a formatted request date; a null log id, wallet id or amount
 * becomes 0.
 */
package norbevel.novi.sportsbook.models

import norbevel.novi.sportsbook.utils.extensions.DateFormatType
import norbevel.novi.sportsbook.utils.extensions.toStringFormat
import java.util.Date
import novi.norbevel.library.account.models.PendingWithdrawsItemResponse

class PendingWithdrawalItem(data: PendingWithdrawsItemResponse) : LocalModel(data.paymentActionLogId ?: 0,
    Type.WITHDRAWAL_ITEM) {


    val walletId: Int = data.walletActionId ?: 0
    /**
     * Known method codes map to display captions, and two codes share Bank Transfer; any other
     * code passes through unchanged.
     */
    var getCaption = when (data.method){
        "Envoy"         -> "Bank Transfer"
        "OpenApi"         -> "Bank Transfer"
        "DIASDTM"       -> "DIAS"
        "DIASMyBank"    -> "Iris"
        else            -> data.method
    }
    /**
     * Copied once at construction, so later assignments to getCaption do not change method.
     */
    val method: String = getCaption

    val amount: Double  = data.amount ?: 0.0
    val dateString: String

    init {
        dateString = when {
            data.requestDateUnix != null -> {
                // The Unix value is treated as seconds and scaled to milliseconds, e.g. 1,700
                // becomes 1,700,000.
                val realDate = data.requestDateUnix!! * 1000
                Date(realDate).toStringFormat(type = DateFormatType.longDateAndShortTimeSlash) ?: ""
            }
            else -> "undefined"
        }
    }
    /**
     * walletId is not part of the comparison.
     */
    override fun compareContent(other: Any?): Boolean {
        (other as? PendingWithdrawalItem)?.let { item ->
            if(item.method == this.method
                && item.amount == this.amount
                && item.dateString == this.dateString
                && item.id == this.id
            ) return true
        }
        return false
    }
}
