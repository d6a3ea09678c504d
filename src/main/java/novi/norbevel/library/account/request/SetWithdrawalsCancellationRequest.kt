/*
 * Builds a POST for the withdrawal cancellation setting. The single flag is taken from the
 * constructor.
 */
package novi.norbevel.library.account.request

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Stores whether the user may cancel pending withdrawals.
 */
class SetWithdrawalsCancellationRequest(
    private val isAbleToCancelWithdraws: Boolean?
) : NoviRequest() {

    override var path: String = "useraccount/update-withdrawals-cancellation-settings"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // The flag is nullable. A null value is sent as "isAbleToCancelWithdraws":null, since
            // addProperty stores JsonNull.
            body.addProperty("isAbleToCancelWithdraws", isAbleToCancelWithdraws)
            return body.toString()
        }
        set(value) {}
}
