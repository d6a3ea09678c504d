/*
 * GET request for navigationbanners on the inherited base URL; assigning method has no effect.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class BannersRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "navigationbanners"
}
