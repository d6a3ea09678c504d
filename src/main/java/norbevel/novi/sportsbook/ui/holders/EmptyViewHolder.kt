/*
 * Shows the message of an Empty model, resolved against the view's context; other models and a
 * null message leave the text unchanged.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Empty
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class EmptyViewHolder(itemView: View) : AbstractViewHolder(itemView) {

    override fun bind(data: LocalModel) {
        if (data !is Empty) {
            return
        }
        data.message?.let {
            // The text view is looked up on every bind because no field caches it.
            itemView.findViewById<TextView>(R.id.message_txt).text = it.getMessage(itemView.context)
        }
    }
}
