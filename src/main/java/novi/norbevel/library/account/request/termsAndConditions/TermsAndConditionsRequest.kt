/*
 * Declares a body-less GET for the terms and conditions endpoint.
 */
package novi.norbevel.library.account.request.termsAndConditions

import novi.norbevel.library.NoviRequest

/**
 * Fetches the terms and conditions the user has to accept.
 */
class TermsAndConditionsRequest : NoviRequest() {

    override var path: String = "useraccount/terms-and-conditions"

    /**
     * Assignments are ignored, so the method is always GET.
     */
    override var method: Method
        get() = Method.GET
        set(value) {}
}
