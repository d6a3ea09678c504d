/*
 * Provides the row type for a single image. It inflates HolderSingleImageBinding, wraps it in a
 * SingleImageViewHolder, and hands binding over to that holder.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.registration

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSingleImageBinding
import norbevel.novi.sportsbook.models.registration.SingleImageModel

class SingleImageBinder():
    BaseItemViewBinder<SingleImageModel, SingleImageViewHolder>(
        SingleImageModel::class.java
    )
{
    override fun getItemType(): Int = R.layout.holder_single_image


    override fun createViewHolder(
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        val binding = HolderSingleImageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleImageViewHolder(binding)
    }

    override fun bindViewHolder(
        model: SingleImageModel,
        viewHolder: SingleImageViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Items match by class alone, so any two SingleImageModel entries count as the same item.
     */
    override fun areItemsTheSame(oldItem: SingleImageModel, newItem: SingleImageModel): Boolean =
        oldItem::class.java == newItem::class.java

    /**
     * Contents always compare equal. A diff based on these checks therefore reports no change,
     * even when the new model carries a different image id.
     */
    override fun areContentsTheSame(oldItem: SingleImageModel, newItem: SingleImageModel): Boolean =
        true
}
