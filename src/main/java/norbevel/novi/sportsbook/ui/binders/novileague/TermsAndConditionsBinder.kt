/*
 * Supplies the league's terms and conditions. It inflates the euro terms layout and forwards each
 * TnCs to TermsAndConditionsEuroViewHolder.
 */
package norbevel.novi.sportsbook.ui.binders.novileague

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import novi.norbevel.library.sportsbook.internal.models.novileague.TnCs

/**
 * Binds the league's terms and conditions.
 */
class TermsAndConditionsBinder : BaseItemViewBinder<TnCs, TermsAndConditionsEuroViewHolder>(TnCs::class.java) {

    override fun getItemType(): Int = R.layout.holder_layout_terms_novieague_euro

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        TermsAndConditionsEuroViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false))

    override fun bindViewHolder(model: TnCs, viewHolder: TermsAndConditionsEuroViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Matching by runtime class makes any two TnCs the same item, so changed terms rebind the
     * existing row instead of inserting a new one.
     */
    override fun areItemsTheSame(oldItem: TnCs, newItem: TnCs): Boolean = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem: TnCs, newItem: TnCs): Boolean = oldItem == newItem
}
