package norbevel.novi.sportsbook.ui.views.webview

import android.view.ViewGroup
import android.webkit.WebChromeClient

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.InsideScrollWebView
import norbevel.novi.sportsbook.utils.extensions.insideLoadingFinish

import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel

interface WebViewScaleAnimationConformer {

	val iframeHandler: WebViewHandler
	var alreadyObservingLoad: Boolean

	/**
	 * Method to handle iframe model
	 * @param model iframe link
	 * @param webView view just for this model
	 * @param webChromeClient no need to specify initially, it will be set if we pass it.
	 * @param loadedFinishCallBack #nullable callback to finish loading and to handle
	 * animation of view frame changes smoothly
	 * @param beforeLoad #nullable callback that could be used to decrease loading
	 * view's size which will give better experience in some cases.
	 * */
	fun handleIframe(
		model: ServerWebViewsModel?,
		webView: InsideScrollWebView?,
		webChromeClient: WebChromeClient? = null,
		loadedFinishCallBack: (() -> Unit)? = null,
		beforeLoad: (() -> Unit)? = null,
		beforeLoadHeightDp: Int? = null
	) {
		iframeHandler.handleIFrame(
			model,
			webView,
			webChromeClient,
			{
				// Registers the finish watcher only once per conformer, so repeated loads do not
				// stack callbacks.
				if (!alreadyObservingLoad)
					webView?.insideLoadingFinish(
						{
							loadedFinishCallBack?.invoke()
						},
						10
					)
			},
			{
				webView?.run {
					// beforeLoadHeightDp is used directly as a pixel height, while the default
					// comes from a dimension resource already in pixels.
					val height = beforeLoadHeightDp ?: resources.getDimensionPixelSize(R.dimen.webview_starting_height)
					// A view without layout params gets new ones, so the height applies even
					// before the view is attached.
					val params = layoutParams ?: ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.MATCH_PARENT, height
					)
					params.width = ViewGroup.LayoutParams.MATCH_PARENT
					params.height = height
					layoutParams = params
				}
				beforeLoad?.invoke()
			})

	}
}
