package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Takes no input; this path sits under "account-api", unlike the "useraccount" paths.
 */
class GetApplicationHeadersRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(_) {}

    override var path = "account-api/get-application-custom-headers"
}
