/*
 * Builds a POST whose body is the whole limit change model serialised by Gson.
 */
package novi.norbevel.library.account.request.limits

import com.google.gson.Gson

import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.limits.ChangeUserLimitRequestModel

/**
 * Changes the deposit, loss and time limits; the body is the model as JSON.
 */
class ChangeUserLimitsRequest(
    private val changeUserLimitRequestMode: ChangeUserLimitRequestModel
) : NoviRequest() {

    override var path: String = "useraccount/change-user-limits"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            // A new default Gson names keys after the model's fields and drops those that are
            // null. Unset limits are therefore absent, not sent as null.
            return Gson().toJson(changeUserLimitRequestMode)
        }
        set(value) {}
}
