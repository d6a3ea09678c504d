/*
 * Adapter binder for HeadLinePromotion rows: it inflates holder_headline_promo into a
 * HeadLinePromotionViewHolder that receives the popular-filter callback, and forwards each bind to
 * it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular
import norbevel.novi.sportsbook.models.local.prelive.HeadLinePromotion

class HeadLinePromotionBinder(
        private val popularAction: (FilterItemModelPopular?) -> Unit
) : BaseItemViewBinder<HeadLinePromotion, HeadLinePromotionViewHolder>(HeadLinePromotion::class.java) {

    override fun bindViewHolder(model: HeadLinePromotion, viewHolder: HeadLinePromotionViewHolder) = viewHolder.bind(model)
    /**
     * The layout id serves as the view type and is also the layout that createViewHolder inflates.
     */
    override fun getItemType(): Int = R.layout.holder_headline_promo
    /**
     * Any two promotions count as the same item, so equality of the models alone decides whether a
     * row is redrawn.
     */
    override fun areItemsTheSame(oldItem: HeadLinePromotion, newItem: HeadLinePromotion) = true
    override fun areContentsTheSame(oldItem: HeadLinePromotion, newItem: HeadLinePromotion) =
        oldItem == newItem


    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HeadLinePromotionViewHolder(
            LayoutInflater.from(parent.context).inflate(
                    getItemType(),
                    parent,
                    false
            ),popularAction
    )

}
