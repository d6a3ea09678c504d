/*
 * A GET whose path is built from popularId: 5 gives navigation/menu/5.
 */
package novi.norbevel.library.sportsbook.request

import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviRequest

/**
 * Menu of the popular content group, read from the sportsbook base URL.
 */
class PopularMenuRequest(private val popularId: Int) : NoviRequest() {

    /**
     * Read from ConnectionManagerStorage.shared on every access, so a changed base URL takes
     * effect.
     */
    override val baseUrl: String
        get() = ConnectionManagerStorage.shared.baseSBUrl

    override var method: Method
        get() = Method.GET
        set(value) {}

    override var path: String
        get() = "navigation/menu/" + popularId
        set(value) {}
}
