/*
 * Prepares the footer row's text view so that links inside it react to taps, then fills it through
 * addFooterText.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.liveEventBinders

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.addFooterText

class LiveEventFooterViewHolder(view: View) : BaseItemViewHolder<EventFooterViewModel>(view) {

    override fun bind(data: EventFooterViewModel) {
        itemView.findViewById<TextView>(R.id.footerText).linksClickable = true
        // Without LinkMovementMethod, clickable spans in a TextView do not respond to touches.
        itemView.findViewById<TextView>(R.id.footerText).movementMethod = LinkMovementMethod.getInstance()
        itemView.findViewById<TextView>(R.id.footerText).addFooterText()
    }
}
