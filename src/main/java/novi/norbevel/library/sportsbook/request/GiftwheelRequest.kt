/*
 * GET request whose path, api-promotions/giftwheel/{pageType}, is fixed at construction but can
 * still be reassigned.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class GiftwheelRequest(private val pageType: String) : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "api-promotions/giftwheel/${pageType}"

}
