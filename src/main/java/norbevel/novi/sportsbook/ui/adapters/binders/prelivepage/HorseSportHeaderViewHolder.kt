/*
 * Binds a horse-sport header row by passing the model's title to the title view of the generated
 * view binding; nothing else is bound.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderHeaderHorseSportBinding

internal class HorseSportHeaderViewHolder(private val binding: HolderHeaderHorseSportBinding) :
    BaseItemViewHolder<HorseSportHeaderModel>(binding.root) {

    override fun bind(data: HorseSportHeaderModel) {
        binding.title.setText(data.title)
    }

}
