/*
 * Supplies the view type for SpecialMatchModelItem rows. It inflates HolderSpecialGameBinding,
 * builds a SpecialMatchViewHolder that gets the row-click callback, and passes each model to that
 * holder's bind. It also gives the diff rules for item identity and content.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderSpecialGameBinding
import norbevel.novi.sportsbook.models.local.prelive.SpecialMatchModelItem

class SpecialMatchViewBinder(
    private val onItemViewClick: (item:SpecialMatchModelItem) -> Unit)
    :BaseItemViewBinder<SpecialMatchModelItem, SpecialMatchViewHolder>(SpecialMatchModelItem::class.java){
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SpecialMatchViewHolder(
                binding = HolderSpecialGameBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                ),
                onItemViewClick = onItemViewClick  )
    }
    override fun bindViewHolder(
            model: SpecialMatchModelItem,
            viewHolder: SpecialMatchViewHolder) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
            oldItem: SpecialMatchModelItem,
            newItem: SpecialMatchModelItem): Boolean {
        // Identity compares only the runtime class. Two items of the same class are therefore
        // treated as the same item, whatever match they hold, and areContentsTheSame decides
        // whether to rebind.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: SpecialMatchModelItem,
        newItem: SpecialMatchModelItem
    ): Boolean {
       // Relies on the model's equals, so a row is rebound whenever any compared field differs.
       return oldItem == newItem
    }

    @LayoutRes
    override fun getItemType(): Int = R.layout.holder_special_game
}
