/*
 * Holds a web view page's url and cookie. The url can only be cleared and the cookie can only be
 * replaced. Equality follows both values, so a cleared or re-cookied model no longer equals the
 * page shown before.
 */
package novi.norbevel.library.sportsbook.internal.models

/**
 * A page shown in a web view: its url and the session cookie to load it with.
 */
class ServerWebViewsModel(url: String?, cookies: String? = null) {

    /**
     * Null once clearUrl has run, so the next load no longer matches the shown page.
     */
    var url: String? = url
        private set

    private var cookieValue: String? = cookies

    val cookie: String?
        get() = cookieValue

    fun setCookie(cookie: String?) {
        cookieValue = cookie
    }

    fun clearUrl() {
        url = null
    }

    /**
     * Two models are equal when they show the same url with the same cookie.
     */
    override fun equals(other: Any?): Boolean =
        other is ServerWebViewsModel && url == other.url && cookie == other.cookie

    /**
     * Combines the same two values that equals compares, with null counting as 0, so equal models
     * hash alike.
     */
    override fun hashCode(): Int = 31 * (url?.hashCode() ?: 0) + (cookie?.hashCode() ?: 0)
}
