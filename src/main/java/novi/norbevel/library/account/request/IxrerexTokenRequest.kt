package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Takes no input and sends a GET with no body.
 */
class IxrerexTokenRequest : NoviRequest() {

    override var path = "useraccount/ixrerex-generic-settings"

    override var method: Method
        get() = Method.GET
        set(value) {}

}
