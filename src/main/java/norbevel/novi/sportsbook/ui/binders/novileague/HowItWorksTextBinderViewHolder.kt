/*
 * Renders the how-it-works HTML from the model inside a WebView row.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.graphics.Color
import android.view.View
import android.webkit.WebView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.HowItWorksTextData

class HowItWorksTextBinderViewHolder(val view: View) : BaseItemViewHolder<HowItWorksTextData>(view)
{
    override fun bind(data: HowItWorksTextData) {
        // Clearing the WebView's default background lets the row's own background show behind the
        // page.
        itemView.findViewById<WebView>(R.id.howItWorksWebview).setBackgroundColor(Color.TRANSPARENT)
        // When the HTML is null nothing is loaded, so a reused row keeps its earlier page.
        data.howItWorksHtmlData?.let {
            itemView.findViewById<WebView>(R.id.howItWorksWebview).loadDataWithBaseURL(
                null,
                it,
                "text/html",
                "UTF-8",
                null
            )
        }
    }
}
