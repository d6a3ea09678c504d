/*
 * Describes a bodiless GET to the post-registration send-verification endpoint, with no parameters
 * of its own.
 */
package novi.norbevel.library.account.request.register

import novi.norbevel.library.NoviRequest

class SendVerificationRequest : NoviRequest() {

    override var path: String = "useraccount/post-registration/send-verification"

    override var method: Method
        get() = Method.GET
        set(value) {}

}
