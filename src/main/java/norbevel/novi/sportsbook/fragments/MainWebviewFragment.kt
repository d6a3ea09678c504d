/*
 * Shows a web page inside this fragment and prepares the cookies it needs first. initLayout finds
 * the web view, enables JavaScript, DOM storage and wide viewport, and exposes a bridge object
 * built from the user view model and both injected trackers. It then wipes the cookie store,
 * re-enables cookies, copies the cookies stored for the argument URL onto that URL's host, and
 * only then loads the page, so the first request already carries them. render does nothing, so
 * view-model state never changes this screen.
 */
package norbevel.novi.sportsbook.fragments

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import androidx.navigation.fragment.navArgs
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebException
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import novi.norbevel.library.ConnectionStorage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class MainWebviewFragment : BaseFragment<WebViewModel>() {

    override val viewModel: WebViewModel by viewModel()

    override fun getLayoutRes(): Int =
        R.layout.main_webview_fragment

    private val analyticsTrackerAppsFlyer: AnalyticsTracker by inject()
    private val analytics: NoviAnalytics by inject()

    private lateinit var webview: WebViewWithCustomHeader
    private val args: MainWebviewFragmentArgs by navArgs()

    /**
     * Falls back to an empty string when the navigation argument is null, so the cookie lookup and
     * the page load never receive null.
     */
    val url get() = args.url ?: ""

    override fun initLayout(view: View) {
        webview = view.findViewById(R.id.webview)
        webview.settings.javaScriptEnabled = true
        webview.settings.useWideViewPort = true
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.domStorageEnabled = true
        webview.settings.loadWithOverviewMode = true
        // Page scripts reach this object under the name callbackHandler, which depends on
        // JavaScript being enabled just above.
        webview.addJavascriptInterface(
            WebViewJavascriptInterface(
                userViewModel,
                webview,
                analyticsTrackerAppsFlyer,
                analytics
            ), "callbackHandler"
        )
        // Downloads started by the page are not saved by the web view; the URL is handed to
        // another app through a view intent.
        webview.setDownloadListener { url, _, _, _, _ ->
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(url)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link
            }
        }

        // The first callback is empty; the second sends page-loading failures to the error tracker
        // at error level.
        webview.setWebViewClient(NoviWebClient({
        }, { e: WebException ->
            ErrorTracker.send(LogTypes.ERROR, "SplashActivity", e.message)
        }))
        webview.setWebChromeClient(NoviChromeWebClient())


        // Clears every cookie before new ones are set, so cookies left from earlier pages are not
        // sent with this load.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            CookieManager.getInstance().removeAllCookies(null)
        else
            @Suppress("DEPRECATION")
            CookieManager.getInstance().removeAllCookie()

        CookieManager.getInstance().setAcceptCookie(true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        }

        // For example, a stored value of a=1;b=2 gives two setCookie calls on the URL's host, a=1
        // then b=2, followed by the channel cookie.
        val setCookies = ConnectionStorage.getCookiesFor(url)
        if (!TextUtils.isEmpty(setCookies)
            && URLUtil.isValidUrl(url)
        ) {
            val cookieManager = CookieManager.getInstance()
            setCookies?.split(";")?.forEach {
                cookieManager.setCookie(Uri.parse(url).host, it)
            }
            // Added only when stored cookies exist and the URL is valid.
            cookieManager.setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
        }
        webview.loadUrlWithParams(url)
    }

    override fun render(viewState: ViewState) {
    }

}
