/*
 * Binds a MarketFilterViewModel to a text tab: label and count, colour, selection and a tap
 * callback. All of these are set again on each bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.viewmodels.MarketFilterViewModel
import norbevel.novi.sportsbook.utils.delegates.GetStringDelegateImpl

/**
 * One market filter tab: its text (with the count, if any) in the filter's colour, shown selected
 * when the filter is; a tap hands the filter to onMarketFilterClicked.
 */
class EventMarketFilterViewHolder(
    view: View,
    private val onMarketFilterClicked: (MarketFilterViewModel) -> Unit
) : BaseItemViewHolder<MarketFilterViewModel>(view) {

    private val title: TextView = view.findViewById(R.id.filter_title)

    override fun bind(data: MarketFilterViewModel) {
        val text = data.getDisplayText(GetStringDelegateImpl(itemView.context))
        // Text "Goals" with count 5 shows "Goals (5)"; a null count shows "Goals" alone.
        title.text = data.count?.let { "$text ($it)" } ?: text
        title.setTextColor(ContextCompat.getColor(itemView.context, data.colorId()))
        // Selection goes to both the row and its title, so each view's selected-state resources
        // apply.
        itemView.isSelected = data.selected
        title.isSelected = data.selected
        // The listener is set again on each bind, so a recycled row reports the model it now
        // shows.
        itemView.setOnClickListener { onMarketFilterClicked(data) }
    }
}
