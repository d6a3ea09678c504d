/*
 * Describes a bodiless GET to the update-suspensions endpoint, with no parameters of its own.
 */
package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

class SuspensionUpdateRequest : NoviRequest() {

    override var path: String = "useraccount/update-suspensions"

    override var method: Method
        get() = Method.GET
        set(value) {}
}
