/*
 * Declares a body-less GET for the user settings endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the account settings of the logged in user.
 */
class UserSettingsRequest : NoviRequest() {

    override var path: String = "useraccount/user-settings"

    /**
     * Any assignment is ignored, so the method stays GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
