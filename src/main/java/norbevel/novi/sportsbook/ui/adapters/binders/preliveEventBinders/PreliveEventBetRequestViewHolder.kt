/*
 * Binds an EventBetRequestViewModel to a row that shows a fixed title tinted from the model.
 * Presses of the row's button go to the buttonClick callback supplied by the binder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.preliveEventBinders

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.EventBetRequestViewModel

class PreliveEventBetRequestViewHolder(view: View,
                                       val buttonClick: () -> Unit) :
        BaseItemViewHolder<EventBetRequestViewModel>(view) {

    override fun bind(data: EventBetRequestViewModel): Unit = with(itemView) {
        // textColorRes is a color resource id, and it is resolved against the row's context before
        // being applied.
        findViewById<TextView>(R.id.betCategoryTitle).setTextColor(ContextCompat.getColor(context, data.textColorRes))
        findViewById<TextView>(R.id.betCategoryTitle).text = context.getString(R.string.betrequest_event_title)
        findViewById<Button>(R.id.betRequestButton).setOnClickListener {
            buttonClick()
        }
    }
}
