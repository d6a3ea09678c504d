package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Takes no input; the postpone request is a plain GET.
 */
class ResetPasswordPostponeRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(_) {}

    override var path = "useraccount/postpone-reset-password"
}
