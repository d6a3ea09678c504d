package norbevel.novi.sportsbook.models.userbets.openbets

import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItemDetail

/**
 * Returns null when the storage has no configuration, pages or url builder; otherwise builds the
 * url from the bet context id.
 */
private fun OpenBetItemDetail.getIframeUrl(): String? {
    SportBookStorage.shared.configuration?.pages?.url?.let {
        return it(Pair(betContextId.toString(), true))
    }
    return null
}
