/*
 * Declares a body-less GET for the GDPR settings endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the GDPR consents of the logged in user.
 */
class GdprSettingsRequest : NoviRequest() {

    override var path: String = "useraccount/gdpr-settings"

    /**
     * The setter ignores assignments, so the method stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
