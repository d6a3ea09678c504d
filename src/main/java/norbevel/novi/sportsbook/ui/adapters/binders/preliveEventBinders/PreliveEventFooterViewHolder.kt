/*
 * Binds the list footer without reading any field of the model. It makes the footerText view's
 * links respond to taps through LinkMovementMethod, then fills the view with addFooterText.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventFooterViewModel
import norbevel.novi.sportsbook.utils.extensions.addFooterText

class PreliveEventFooterViewHolder(view: View) : BaseItemViewHolder<EventFooterViewModel>(view) {
    override fun bind(data: EventFooterViewModel) {
        itemView.findViewById<TextView>(R.id.footerText).linksClickable = true
        // Without this movement method, link spans in the text would not react to taps.
        itemView.findViewById<TextView>(R.id.footerText).movementMethod = LinkMovementMethod.getInstance()
        itemView.findViewById<TextView>(R.id.footerText).addFooterText()
    }
}
