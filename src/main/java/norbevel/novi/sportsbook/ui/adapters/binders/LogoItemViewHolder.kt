/*
 * Holds one institution icon view and sets the model's drawable on it.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderIconInstitutionBinding
import norbevel.novi.sportsbook.models.IconInstitutionModel

/**
 * Shows one institution logo.
 */
class LogoItemViewHolder(private val binding: HolderIconInstitutionBinding) :
    BaseItemViewHolder<IconInstitutionModel>(binding.root) {

    override fun bind(data: IconInstitutionModel) {
        // The binding's root is itself the image view, so no child lookup is needed.
        binding.root.setImageResource(data.icon)
    }
}
