/*
 * Shows the visitor's own chat text in the userMessage view when bound to a ZendeskVistiorModel.
 * Other models are ignored, so a recycled row keeps its previous text.
 */
package norbevel.novi.sportsbook.ui.holders.zendesk

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.ZendeskVistiorModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class ZendeskChatVisitorViewHolder constructor(itemView: View) : AbstractViewHolder(itemView) {
    override fun bind(
        data: LocalModel
    ) {
        if (data is ZendeskVistiorModel) {
            itemView.findViewById<TextView>(R.id.userMessage).text = data.item
        }
    }
}
