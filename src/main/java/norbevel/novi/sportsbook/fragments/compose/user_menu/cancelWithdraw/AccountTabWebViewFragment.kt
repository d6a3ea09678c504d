/*
 * Shows a JavaScript-enabled WebView for the URL given in the fragment arguments, with that URL's
 * stored session cookies attached. initLayout reads the arguments and sets up the WebView, its two
 * clients and a JavaScript bridge. It then clears the cookie store, copies cookies from
 * ConnectionStorage and finally loads the page. Each onResume re-reads the URL and may show the
 * cancel-withdraw bottom sheet. Downloads the page starts are passed to an external app.
 */
package norbevel.novi.sportsbook.fragments.compose.user_menu.cancelWithdraw

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseFragment
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.managers.AnalyticsTracker
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.ui.viewmodels.activities.WebViewModel
import norbevel.novi.sportsbook.ui.views.webview.WebViewWithCustomHeader
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import novi.norbevel.library.ConnectionStorage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.viewModel

class AccountTabWebViewFragment : BaseFragment<WebViewModel>() {

    override val viewModel: WebViewModel by viewModel()

    override fun getLayoutRes(): Int = R.layout.fragment_deposit_web_view

    /**
     * Holds an empty string when the arguments carry no "URL".
     */
    var url = ""
    private lateinit var webview: WebViewWithCustomHeader

    var origin: MenuFragmentTypes? = null

    private val analyticsTrackerAppsFlyer: AnalyticsTracker by inject()
    private val analytics: NoviAnalytics by inject()

    override fun initLayout(view: View) {
        url = arguments?.getString("URL").orEmpty()

        // An absent ORIGIN leaves this null, so deposit() never shows the sheet; a string that
        // matches no MenuFragmentTypes constant makes valueOf throw.
        origin = arguments?.getString("ORIGIN")?.let { MenuFragmentTypes.valueOf(it) }

        webview = view.findViewById(R.id.webviewDeposit) as WebViewWithCustomHeader
        webview.settings.javaScriptEnabled = true
        webview.settings.useWideViewPort = true
        webview.settings.javaScriptCanOpenWindowsAutomatically = true
        webview.settings.domStorageEnabled = true
        webview.settings.loadWithOverviewMode = true
        // Page scripts reach this bridge object under the name "callbackHandler".
        webview.addJavascriptInterface(WebViewJavascriptInterface(userViewModel, webview, analyticsTrackerAppsFlyer, analytics), "callbackHandler")

        // Only the download URL is used: it is opened with ACTION_VIEW by whichever installed app
        // handles it.
        webview.setDownloadListener { downloadUrl, userAgent, contentDisposition, mimetype, contentLength ->
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(downloadUrl)
            try {
                startActivity(i)
            } catch (e: ActivityNotFoundException) {
                // No installed app can open this link
            }
        }

        webview.setWebViewClient(NoviWebClient({ }, onErrorReport = {
            ErrorTracker.send(LogTypes.ERROR, "SplashActivity", it.message)
        }))

        webview.setWebChromeClient(NoviChromeWebClient())

        // Clears all cookies first, so cookies left by earlier pages are not sent;
        // removeAllCookies needs API 21, and older devices use removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null)
        } else {
            CookieManager.getInstance().removeAllCookie()
        }

        CookieManager.getInstance().setAcceptCookie(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().setAcceptThirdPartyCookies(webview, true)
        }

        val cookies = ConnectionStorage.getCookiesFor(url)

        // Copy the stored session cookies for this URL into the WebView's cookie store
        if (!TextUtils.isEmpty(cookies) && URLUtil.isValidUrl(url)) {
            try {
                val cookieManager = CookieManager.getInstance()
                // For example, "a=1; b=2" splits into "a=1" and " b=2", and each is set for the
                // URL's host; cookies are copied only when the stored string is non-empty and the
                // URL is valid.
                cookies?.split(";")?.forEach { c ->
                    cookieManager.setCookie(Uri.parse(url).host, c)
                }
                // The channel cookie is added only on this same path, so it is missing when no
                // stored cookies exist.
                cookieManager.setCookie(Uri.parse(url).host, "Webview-Channel=AndroidMobile")
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        // Loading comes last so the cookie store is prepared before the first request.
        webview.loadUrlWithParams(url)
    }

    override fun onResume() {
        super.onResume()
        url = arguments?.getString("URL").orEmpty()
        // Runs on every resume, so the sheet can appear again each time the user returns here.
        deposit()
    }

    fun deposit(){
        if (userViewModel.isAuthenticateUser) {
            if (userViewModel.hasPendingWithdrawals && origin == MenuFragmentTypes.Deposit) {
                activity?.let { CancelWithdrawAccountBottomSheetFragment.show(it) }
            }
        }
    }

    /**
     * View states are ignored by this fragment.
     */
    override fun render(viewState: ViewState) {
    }

    companion object {

        @JvmStatic
        fun newInstance() = AccountTabWebViewFragment()

    }

}
