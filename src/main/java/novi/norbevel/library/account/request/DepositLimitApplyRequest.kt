package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class DepositLimitApplyRequest(
    private val depositLimitRequestId: Int
) : NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(_) {}

    /**
     * The id is fixed into the path at construction, so 7 gives useraccount/apply-limit-request/7.
     */
    override var path = "useraccount/apply-limit-request/$depositLimitRequestId"
}
