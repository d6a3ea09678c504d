/*
 * A WebView whose header methods come from a WebViewHeadersProvider, used to load pages with the
 * new-API headers.
 */
package norbevel.novi.sportsbook.ui.views.webview

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/**
 * WebView with prepared custom headers
 * */
open class WebViewWithCustomHeader constructor(context: Context, attrs: AttributeSet? = null): WebView(context, attrs),
DefaultWebViewHeaders by WebViewHeadersProvider() {

	open fun loadUrlWithParams(url: String?, needAgentHeaders: Boolean? = null) {

		// A null flag counts as true, so only an explicit false keeps the existing user agent.
		if (needAgentHeaders != false) {
			//Apply custom user agent string
			this.settings.apply { userAgentString = provideDefaultUserAgent() }
		}
		// A null URL returns without loading, but any agent change above stays applied.
		loadUrl(url ?: return, provideNewApiHeaders())
	}
}
