/*
 * Shows the virtual sports web page in an embedded WebView and keeps that page in step with bet
 * slip clears from BetSlipManager. Each constructor stores the page URL from SportBookStorage,
 * inflates the layout and then calls initWebView. initWebView registers a JavaScript bridge, sets
 * up the WebView settings and clients, wipes cookies, loads the page and subscribes to the clear
 * stream. The subscription and the WebView stay alive until the owner calls dispose.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import androidx.constraintlayout.widget.ConstraintLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.utils.webclients.NoviChromeWebClient
import norbevel.novi.sportsbook.utils.webclients.NoviWebClient
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterfaceVirtualSports
import com.velbetec.novilogger.managers.PrintLogger
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.view_novi_virtual_sports.view.*
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.managers.BetSlipManager
import novi.norbevel.library.managers.BetSlipSheetClear
import novi.norbevel.library.sportsbook.SportBookStorage

class NoviVirtualSportsView : ConstraintLayout {

    constructor(context: Context) : super(context) {
        // The URL is read once, here. A later change in SportBookStorage does not reach a view
        // that already exists. If virtuals is null, loadUrl gets an empty string.
        this.url = SportBookStorage.shared.virtuals?.url
        LayoutInflater.from(context).inflate(R.layout.view_novi_virtual_sports, this, true)
        initWebView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        this.url = SportBookStorage.shared.virtuals?.url
        LayoutInflater.from(context).inflate(R.layout.view_novi_virtual_sports, this, true)
        initWebView()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        this.url = SportBookStorage.shared.virtuals?.url
        LayoutInflater.from(context).inflate(R.layout.view_novi_virtual_sports, this, true)
        initWebView()
    }

    /**
     * Holds the authentication state at setup time. It is null when there is no user session.
     */
    private var isPreviousUserLoggedIn: Boolean? = null
    private var url: String? = null
    /**
     * Holds the bet slip subscription so that dispose and a repeated initWebView can cancel it.
     */
    private var disposableDeleteBetSlip: Disposable? = null
    private lateinit var webViewJavascriptInterface : WebViewJavascriptInterfaceVirtualSports

    private fun initWebView(){
        // The bridge wraps this same WebView, and the page script reaches it under the name
        // callbackHandler.
        webViewJavascriptInterface = WebViewJavascriptInterfaceVirtualSports(this.webViewVirtualSports)
        isPreviousUserLoggedIn = NoviAccountStorage.shared.userSession?.isAuthenticated
        this.webViewVirtualSports.addJavascriptInterface(webViewJavascriptInterface,"callbackHandler")

        this.webViewVirtualSports.settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            javaScriptCanOpenWindowsAutomatically = true
            domStorageEnabled = true
            loadWithOverviewMode = true
        }


        // The first lambda passed to NoviWebClient makes the WebView visible. The second lambda
        // does nothing.
        this.webViewVirtualSports.webViewClient = NoviWebClient(
            {
                this.webViewVirtualSports.visibility = View.VISIBLE
            },{ }
        )
        this.webViewVirtualSports.webChromeClient = NoviChromeWebClient()


        //--clean webview
        CookieManager.getInstance().setAcceptCookie(true)
        // Cookies are removed before loadUrl so the page starts without cookies from earlier
        // sessions. From API 21 the asynchronous removeAllCookies is used, and below that the
        // older removeAllCookie.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().removeAllCookies(null) else CookieManager.getInstance().removeAllCookie()
        //--clean webview

        this.webViewVirtualSports.loadUrl(this.url.orEmpty())

        // Mirror bet slip removals into the virtual sports page
        val disposable = BetSlipManager.streamClearBetSlip
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe{
                // Each event is a pair: first is the compositeId and second is the clear kind.
                // CLEAR_ALL calls clearAll, and any other kind removes only that id. Both branches
                // call the page function through a javascript: URL and also return a postMessage
                // script, so the page is told in both ways. For example, ("123", single removal)
                // runs removeItem('123') and then posts removeItem with compositeId "123".
                val script = if(it.second == BetSlipSheetClear.CLEAR_ALL)
                {
                    this.webViewVirtualSports.loadUrl("javascript:bb.pages.virtuals.clearAll()")
                    """window.postMessage({"actionName": "clearAll","actionObj":{}});"""
                }
                else
                {
                    this.webViewVirtualSports.loadUrl("javascript:bb.pages.virtuals.removeItem('${it.first}')")
                    """window.postMessage({"actionName": "removeItem","actionObj":{"compositeId":"${it.first}"}});"""
                }

                // The result of evaluating the postMessage script is logged under the tag
                // "postMessage".
                this.webViewVirtualSports.evaluateJavascript(script) { PrintLogger.simpleLog("postMessage",it) }
            }
        // The earlier subscription is disposed before the new one is stored, so at most one stays
        // live.
        disposableDeleteBetSlip?.dispose()
        disposableDeleteBetSlip = disposable
    }

    /**
     * Removes one selection through the same page function that the stream uses, but sends no
     * postMessage.
     */
    fun clearVirtualSelection(compositeId: String){
        this.webViewVirtualSports.loadUrl("javascript:bb.pages.virtuals.removeItem('${compositeId}')")
    }

    /**
     * The subscription is cancelled first so that no later event reaches the destroyed WebView.
     * The view cannot load pages after this call.
     */
    fun dispose(){
        disposableDeleteBetSlip?.dispose()
        this.webViewVirtualSports.destroy()
    }
}
