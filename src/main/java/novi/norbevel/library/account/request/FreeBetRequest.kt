package novi.norbevel.library.account.request

import novi.norbevel.library.NoviRequest

/**
 * Takes no input; the GET is fully described by its path.
 */
class FreeBetRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(_) {}

    override var path = "betslip/updatefreebetchanges"
}
