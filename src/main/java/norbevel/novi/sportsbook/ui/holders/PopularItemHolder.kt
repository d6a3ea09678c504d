/*
 * Row for a popular Filter. bind stores the filter and shows its label with indicator, and a tap
 * on the container passes the stored filter to popularAction.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Filter
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder

class PopularItemHolder(
    itemView: View,
    popularAction: (Filter) -> Unit
) :
    AbstractViewHolder(itemView) {

    internal var localData: Filter? = null

    private val itemTitle = itemView.findViewById<TextView>(R.id.popular_item_txt_title)
    private val container = itemView.findViewById<View>(R.id.popular_item_container)

    init {
        // The callback fires only when the view's context is a FragmentActivity and a filter has
        // been bound; otherwise the tap is ignored.
        container.setOnClickListener { view ->
            (view.context as? FragmentActivity)?.apply {
               localData?.apply(popularAction)
            }
        }
    }

    override fun bind(data: LocalModel) {
        if (data is Filter) {

            localData = data
            itemTitle.text = data.getLabelWithIndicator(context = context)

        }
    }
}
