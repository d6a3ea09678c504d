/*
 * The shared contract of open bet leg rows.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * A leg row of an open bet. Its web view comes from the live game of the leg, so a leg without a
 * live game has none.
 */
interface OpenBetsDefinitionConformer {
    /**
     * webViewModel reads through this on every access, so it follows whatever model the row wraps.
     */
    val liveGameConformer: LiveGameConformer?
    var expandStateIcon: Int?

    val webViewModel: OpenBetsWebViewBinderModel?
        get() = liveGameConformer?.webViewModel

    /**
     * A copy with the web view opened or closed.
     */
    fun clone(webViewToggle: Boolean): OpenBetsDefinitionConformer
}
