/*
 * Link handling types that PromotionMenuItem.type matches by exact string value.
 */
package novi.norbevel.library.sportsbook.response

enum class PromotionMenuNavigation(val value: String) {
    WebViewInternal("webview_internal"),
    ExternalUrl("external_url"),
    InternalApp("internal_app")
}
