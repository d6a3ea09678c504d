/*
 * Supplies the fixed header maps and user agent that WebViewWithCustomHeader delegates to; the
 * agent string is the app version followed by the system http.agent property.
 */
package norbevel.novi.sportsbook.ui.views.webview

import novi.norbevel.library.ConnectionManagerStorage

class WebViewHeadersProvider: DefaultWebViewHeaders {

	override fun provideNewApiHeaders(): HashMap<String, String> = mutableMapOf("Internal-Channel" to "Internal-Channel",
		"Channel" to "AndroidMobile") as HashMap<String, String>

	/**
	 * A null cookie still sends a Cookie header, with an empty value.
	 */
	override fun provideOldApiHeaders(optionCookie : String?): HashMap<String, String> = mutableMapOf("Internal-Channel" to "Internal-Channel",
		"Cookie" to (optionCookie ?: "")) as HashMap<String, String>

	override fun provideDefaultUserAgent(): String {
		return "Sportsbook/${ConnectionManagerStorage.shared.version}, ${System.getProperty("http.agent")}"
	}
}
