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

/**
 * The match tracker web view under an open bet; the id tells which bet and event the page
 * belongs to, so the same id keeps the loaded page.
 */
data class OpenBetsWebViewBinderModel(
    val item: OpenBetItemDetail?,
    val webViewId: String,
    val webViewBackgroundResourceId: Int
) {
    val background: Int get() = webViewBackgroundResourceId
    val iFrameUrl: String? = item?.getIframeUrl()
}
