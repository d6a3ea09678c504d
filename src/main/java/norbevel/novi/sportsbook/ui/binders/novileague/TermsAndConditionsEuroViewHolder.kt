/*
 * Shows the terms-and-conditions HTML content from the model in a WebView, loaded as UTF-8
 * text/html with no base URL.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.View
import android.webkit.WebView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.novileague.TnCs

class TermsAndConditionsEuroViewHolder(val view: View) : BaseItemViewHolder<TnCs>(view) {
    override fun bind(data: TnCs) {
        view?.findViewById<WebView>(R.id.termsWebView)?.loadDataWithBaseURL(null, data.content, "text/html", "UTF-8", null)
    }

}
