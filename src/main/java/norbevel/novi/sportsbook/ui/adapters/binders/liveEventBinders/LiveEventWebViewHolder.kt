/*
 * Drives one embedded web view for a live event. It holds the parent view, the web view and the
 * window only through weak references, so it does not keep them alive. bind loads a
 * ServerWebViewsModel once through handleIframe from WebViewScaleAnimationConformer, with a
 * FullScreenChrome over the window; setCookie reruns that same load. The picture-in-picture
 * methods switch the parent between the start button and a dismiss text placeholder.
 * bindStartedFromPip also detaches the web view and clears its reference, so later loads get no
 * web view until setWebView supplies one.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageButton
import androidx.lifecycle.LifecycleOwner

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.ui.views.webview.WebViewHandler
import norbevel.novi.sportsbook.ui.views.webview.WebViewScaleAnimationConformer
import norbevel.novi.sportsbook.utils.extensions.dpToPx
import norbevel.novi.sportsbook.utils.pictureinpictureview.removeFromParent
import norbevel.novi.sportsbook.utils.webclients.FullScreenChrome

import java.lang.ref.WeakReference

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

class LiveEventWebViewHolder(
        parentView: View?,
        webView: InsideScrollWebView?,
        owner: LifecycleOwner,
        window: Window?,
) : WebViewScaleAnimationConformer {

    private var loadedFinish = false

    override var alreadyObservingLoad = false

    override val iframeHandler = WebViewHandler(owner = owner)

    /**
     * These three references have no initializer; they are assigned in the init block at the
     * bottom of the class.
     */
    private var parentViewWeakRef: WeakReference<View>

    private var webViewWeakRef: WeakReference<InsideScrollWebView>

    private var windowWeakRef: WeakReference<Window?>

    /**
     * Once this is set, bind ignores later calls, so only setCookie can trigger a reload.
     */
    var webViewModel: ServerWebViewsModel? = null

    fun bind(data: ServerWebViewsModel) {
        // Rebinding with a different model does nothing, even after the holder has been reused.
        if(webViewModel != null) return
        webViewModel = data
        loadedFinish = false
        handleIFrame(webViewModel)
    }

    fun bindStartedFromPip() {

        // Every lookup is null-safe, so nothing happens if the parent has been collected or lacks
        // these views.
        parentViewWeakRef.get()?.apply {
            findViewById<AppCompatImageButton>(R.id.liveEventStartPip)?.visibility = View.GONE
            findViewById<TextView>(R.id.liveEventWebViewDismissPipTextView)?.visibility = View.VISIBLE
            findViewById<TextView>(R.id.liveEventWebViewDismissPipTextView)?.height = dpToPx(200F)
        }

        // Clearing the reference makes later handleIFrame calls pass a null web view until
        // setWebView is called.
        webViewWeakRef.get()?.removeFromParent()
        webViewWeakRef = WeakReference(null)
    }

    fun onStartPip() {
        parentViewWeakRef.get()?.apply {
            val dismissPipTextView = findViewById<TextView>(R.id.liveEventWebViewDismissPipTextView)
            dismissPipTextView?.layoutParams?.apply {
                // The placeholder takes the web view's current pixel height so the layout does not
                // jump, or wraps its content if the web view is gone.
                height = webViewWeakRef.get()?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT
            }
            // Showing the placeholder is posted to run later on the main thread, after the new
            // height is set, while the start button is hidden at once.
            dismissPipTextView?.post {
                findViewById<TextView>(R.id.liveEventWebViewDismissPipTextView).visibility = View.VISIBLE
            }
            findViewById<AppCompatImageButton>(R.id.liveEventStartPip)?.visibility = View.GONE
        }
    }

    /**
     * Reverses onStartPip by hiding the placeholder and showing the start button again.
     */
    fun onStopPip() {
        parentViewWeakRef.get()?.apply {
            findViewById<TextView>(R.id.liveEventWebViewDismissPipTextView)?.visibility = View.GONE
            findViewById<AppCompatImageButton>(R.id.liveEventStartPip)?.visibility = View.VISIBLE
        }
    }

    fun setWebView(webView: InsideScrollWebView?) {
        // Replaces the reference so the next load targets this view, for example after
        // bindStartedFromPip cleared it.
        webViewWeakRef = WeakReference<InsideScrollWebView>(webView)
    }

    fun setCookie(cookie: String?) {
        // If no model has been bound, the cookie is dropped but a load is still attempted with a
        // null model.
        webViewModel?.setCookie(cookie)
        loadedFinish = false
        handleIFrame(webViewModel)
    }

    private fun handleIFrame(data: ServerWebViewsModel?) {
        // Each callback resolves the parent through the weak reference when it runs, not when the
        // load is requested.
        handleIframe(
                model = data,
                webView = webViewWeakRef.get(),
                webChromeClient = FullScreenChrome(windowWeakRef),
                loadedFinishCallBack = {
                    parentViewWeakRef.get()?.apply {
                        // The picture-in-picture button is hidden once content loads, and already
                        // before the page starts loading.
                        findViewById<AppCompatImageButton>(R.id.liveEventStartPip)?.visibility = View.GONE
                    }
                },
                beforeLoad = {
                    parentViewWeakRef.get()?.apply {
                        findViewById<AppCompatImageButton>(R.id.liveEventStartPip)?.visibility = View.GONE
                    }
                },
        )
    }

    /**
     * Runs after the property initializers above it and gives the weak references their first
     * values; the web view reference may hold null.
     */
    init {
        windowWeakRef = WeakReference<Window?>(window)
        parentViewWeakRef = WeakReference<View>(parentView)
        webViewWeakRef = WeakReference<InsideScrollWebView>(webView)
    }
}
