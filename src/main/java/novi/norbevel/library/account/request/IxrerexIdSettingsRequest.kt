/*
 * Declares a body-less GET for the identity verification settings endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the settings for an identity verification.
 */
class IxrerexIdSettingsRequest : NoviRequest() {

    override var path: String = "useraccount/ixrerex-id-settings"

    /**
     * The empty setter keeps the method GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
