package novi.norbevel.library.sportsbook.request.transition

import novi.norbevel.library.NoviRequest

/**
 * Takes no input; postpones the transition with a plain GET.
 */
internal class PostponeRequest : NoviRequest() {

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String = "useraccount/postpone-transition"
}
