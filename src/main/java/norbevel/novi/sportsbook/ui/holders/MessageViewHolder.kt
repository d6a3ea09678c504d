/*
 * Displays a UiMessage's text, resolved with the item view's context; any other model type leaves
 * the previous text in place.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.UiMessage
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class MessageViewHolder(itemView: View) : AbstractViewHolder(itemView) {

    private val message: TextView = itemView.findViewById(R.id.holder_message)

    override fun bind(data: LocalModel) {
        if (data is UiMessage) {
            // The text is updated only when a context is present.
            itemView.context?.also {
                message.text = data.getMessage(it)
            }
        }
    }
}
