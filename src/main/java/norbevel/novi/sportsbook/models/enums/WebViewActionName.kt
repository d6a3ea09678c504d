/*
 * Web view actions, each carrying its lowercase action string value.
 */
package norbevel.novi.sportsbook.models.enums

enum class WebViewActionName(val action: String) {
    NOVIBOARD("noviboard"),
    GIFTWHEEL("giftwheel"),
    NOVILEAGUE("novileague"),
}
