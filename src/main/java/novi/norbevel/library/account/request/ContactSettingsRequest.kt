/*
 * Declares a body-less GET for the contact settings endpoint.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Fetches the contact settings of the logged in user.
 */
class ContactSettingsRequest : NoviRequest() {

    override var path: String = "useraccount/contact-settings"

    /**
     * The empty setter pins the method to GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
