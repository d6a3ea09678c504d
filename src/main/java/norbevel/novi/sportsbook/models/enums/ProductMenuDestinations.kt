/*
 * Named destinations a product menu entry can lead to, without data.
 */
package norbevel.novi.sportsbook.models.enums

enum class ProductMenuDestinations {
    WebViewAction,
    WebViewActionWithLogin,
    NoviLeague,
    GiftGala,
    Login,
    LiveChat,
    Support,
    NoviBoard,
    GiftWheel
}
