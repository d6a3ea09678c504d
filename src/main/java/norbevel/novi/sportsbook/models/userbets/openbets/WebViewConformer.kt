/*
 * The live flag, toggle and web view model a row needs to show or hide its tracker.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * A live open bet row that can open the match tracker web view under it.
 */
interface WebViewConformer {
    var webViewToggle: Boolean
    val isLive: Boolean
    val webViewModel: OpenBetsWebViewBinderModel
}
