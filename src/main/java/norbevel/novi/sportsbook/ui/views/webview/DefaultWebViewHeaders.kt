package norbevel.novi.sportsbook.ui.views.webview

interface DefaultWebViewHeaders {

	/**
	 * Headers sent with every page load by WebViewWithCustomHeader.loadUrlWithParams.
	 */
	fun provideNewApiHeaders(): HashMap<String, String>

	/**
	 * A null optionCookie is sent as an empty Cookie header.
	 */
	fun provideOldApiHeaders(optionCookie : String? = null): HashMap<String, String>

	/**
	 * Provides the default user agent string
	 * */
	fun provideDefaultUserAgent(): String
}
