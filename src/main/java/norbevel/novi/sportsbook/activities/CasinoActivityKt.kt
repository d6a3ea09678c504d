/*
 * Collects WebView cookie helpers and small wrappers that send welcome pop-up choices to
 * ActivityRouter. initCookieManager clears cookies, then enables third-party cookies for a given
 * WebView and reports completion through an optional callback. setCookieManagerCookie copies a raw
 * cookie string into CookieManager for a URL's host.
 */
@file:JvmName("CasinoActivityKt")

package norbevel.novi.sportsbook.activities

import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter

fun initCookieManager(webView: WebView?, finishClearCallBack: (()->Unit)? = null){
    CookieManager.getInstance().setAcceptCookie(true)
    // The nested steps and finishClearCallBack run only after session cookies are removed.
    // removeAllCookies is started with no callback, so finishClearCallBack does not wait for it.
    CookieManager.getInstance().removeSessionCookies {
        CookieManager.getInstance().removeAllCookies(null)
        webView?.let {
            CookieManager.getInstance().setAcceptThirdPartyCookies(it, true)
        }
        finishClearCallBack?.invoke()
    }
}

fun setCookieManagerCookie(url: String?, cookie: String?) {
    if (!TextUtils.isEmpty(cookie) && URLUtil.isValidUrl(url) && cookie != null) {
        // For "a=1; b=2" this yields "a=1" and " b=2", each set on the URL's host with its leading
        // space kept. The Webview-Channel cookie and the flush are repeated for every piece. A
        // failing piece is logged while the rest continue.
        val cookieArray = cookie.split(";")
        for (eachCookie: String in cookieArray) {
            try {
                CookieManager.getInstance().setCookie(
                    Uri.parse(url).host,
                    eachCookie
                )
                CookieManager.getInstance().setCookie(
                    Uri.parse(url).host,
                    "Webview-Channel=AndroidMobile"
                )
                CookieManager.getInstance().flush()
            } catch (ex: Exception) {
                Log.e("setCookieManagerCookie", "Error when setting cookie", ex)
            }
        }
    }
}

/** Opens the live chat form chosen in the welcome pop-up. */
internal fun chatJobWrapper(activity: FragmentActivity) = ActivityRouter.gotoChatForm(activity)

/** Opens a mail to support chosen in the welcome pop-up. */
internal fun goToEmailJobWrapper(activity: FragmentActivity) =
    ActivityRouter.gotoSendMailPage(activity, activity.getString(R.string.support_email_link))

/** Opens the KYC verification chosen in the welcome pop-up. */
internal fun kycJobWrapper(activity: FragmentActivity) = ActivityRouter.goToKyc(activity)

/** Opens the deposit chosen in the welcome pop-up. */
internal fun goDepositJobWrapper(activity: FragmentActivity) = ActivityRouter.gotoDeposit(activity)
