/*
 * GET request for api-promotions/gala on the inherited base URL; assigning method has no effect.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.NoviRequest

class GalaPromotionRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}
    override var path: String = "api-promotions/gala"
}
