/*
 * Declares a POST to the terms acceptance endpoint and sets no body of its own.
 */
package novi.norbevel.library.account.request.termsAndConditions

import novi.norbevel.library.NoviRequest

/**
 * Tells the server that the user accepted the terms and conditions.
 */
class TermsAndConditionsAcceptedRequest : NoviRequest() {

    override var path: String = "useraccount/accept-terms-and-conditions"

    /**
     * The setter discards assignments, keeping the method POST.
     */
    override var method: Method
        get() = Method.POST
        set(value) {}
}
