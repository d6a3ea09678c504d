package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Takes no input and sends a GET with no body.
 */
class KycModelRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(_) {}

    override var path = "useraccount/kyc-model"
}
