/*
 * Supplies the league's "how it works" text. It inflates the euro layout and forwards each
 * HowItWorksTextData to HowItWorksTextBinderViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.HowItWorksTextData

/**
 * Binds the league's "how it works" text.
 */
class HowItWorksEuroNovileagueBinder : BaseItemViewBinder<HowItWorksTextData, HowItWorksTextBinderViewHolder>(HowItWorksTextData::class.java) {

    /**
     * The layout returned here is also the one createViewHolder inflates.
     */
    override fun getItemType(): Int = R.layout.holder_item_novileague_how_it_works_text_euro

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        HowItWorksTextBinderViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: HowItWorksTextData, viewHolder: HowItWorksTextBinderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Any two HowItWorksTextData models share a runtime class and so match as one item. A text
     * change is then found by areContentsTheSame and rebound in place.
     */
    override fun areItemsTheSame(oldItem: HowItWorksTextData, newItem: HowItWorksTextData): Boolean = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: HowItWorksTextData, newItem: HowItWorksTextData): Boolean = oldItem == newItem
}
