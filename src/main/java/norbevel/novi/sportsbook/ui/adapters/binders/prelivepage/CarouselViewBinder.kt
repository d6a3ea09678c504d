/*
 * Plugs the headline carousel row into the binder-based adapter. It inflates HolderCarouselBinding
 * and builds a CarouselViewBinderViewHolder that gets both callbacks. Each CarouselHeadlineModel
 * is then forwarded to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCarouselBinding
import norbevel.novi.sportsbook.models.local.prelive.CarouselHeadlineModel
import norbevel.novi.sportsbook.models.local.prelive.FilterItemModelPopular

class CarouselViewBinder(
    val headlineAction: ((position: Int?) -> Unit),
    private val popularAction: ((item: FilterItemModelPopular)-> Unit)
) : BaseItemViewBinder<CarouselHeadlineModel, CarouselViewBinderViewHolder>(CarouselHeadlineModel::class.java) {
    override fun getItemType(): Int {
        return R.layout.holder_carousel
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderCarouselBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CarouselViewBinderViewHolder(binding,headlineAction,popularAction)
    }

    override fun bindViewHolder(model: CarouselHeadlineModel, viewHolder: CarouselViewBinderViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Returning true makes any old and new CarouselHeadlineModel count as the same row. A changed
     * model then becomes a content change of the existing row, decided by areContentsTheSame,
     * rather than a removal and insertion.
     */
    override fun areItemsTheSame(oldItem: CarouselHeadlineModel, newItem: CarouselHeadlineModel): Boolean {
        return true
    }

    override fun areContentsTheSame(oldItem: CarouselHeadlineModel, newItem: CarouselHeadlineModel): Boolean {
        return oldItem==newItem
    }
}
