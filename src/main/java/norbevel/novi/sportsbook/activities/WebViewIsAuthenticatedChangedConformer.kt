/*
 * Tracks whether the session's authentication state changed since cookies were last pushed to a
 * WebView. updateCookies records the current state first, so isAuthenticatedChanged stays false
 * until the session changes again. It then sets the cookie and optionally reloads.
 */
package norbevel.novi.sportsbook.activities

import android.text.TextUtils
import android.webkit.URLUtil
import android.webkit.WebView
import novi.norbevel.library.account.NoviAccountStorage

interface WebViewIsAuthenticatedChangedConformer {
    var isAuthenticated: Boolean?

    val currentAuth: Boolean?
        get() = NoviAccountStorage.shared.userSession?.isAuthenticated


    val isAuthenticatedChanged: Boolean
        get() {
            // Stays false before any recorded value, so a first check never reports a change.
            return isAuthenticated != null && isAuthenticated != currentAuth
        }

    fun updateCookies(
        url: String?,
        cookie: String?,
        webView: WebView?,
        reload: Boolean = true,
        finishLoading: (() -> Unit)? = null
    ) {
        isAuthenticated = NoviAccountStorage.shared.userSession?.isAuthenticated

        // An empty cookie or invalid URL skips cookie setup, but finishLoading still runs so
        // callers are not left waiting.
        if (TextUtils.isEmpty(cookie) || !URLUtil.isValidUrl(url)) finishLoading?.invoke()
        else {
            initCookieManager(webView) {
                setCookieManagerCookie(url, cookie)
                // Reload comes after the cookie is set, so the page is fetched with it.
                if (reload) {
                    webView?.reload()
                }
                finishLoading?.invoke()
            }
        }
    }


}
