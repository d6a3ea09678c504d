/*
 * Shows a competition title in bold text, coloured from the model's textColor. That value goes
 * through ContextCompat.getColor, so it must be a color resource id rather than a packed ARGB
 * value.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderCompetitionSingleBinding
import norbevel.novi.sportsbook.models.local.prelive.CompetitionSingleTitleModel

class CompetitionSingleTitleHolder(
    private val binding: HolderCompetitionSingleBinding
) : BaseItemViewHolder<CompetitionSingleTitleModel>(binding.root) {
    override fun bind(data: CompetitionSingleTitleModel) {
        binding.titleBold.text = data.title
        binding.titleBold.setTextColor(ContextCompat.getColor(context,data.textColor))
    }
}
