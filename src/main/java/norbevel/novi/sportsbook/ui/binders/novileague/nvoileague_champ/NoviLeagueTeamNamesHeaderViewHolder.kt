/*
 * Fills the team-names header. Both team names go straight into their labels, and the shared
 * headline block gets its image, title and subtitle, with each text label shown or hidden by the
 * model's visibility value.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.NovileagueTeamHeaderHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.HeaderViewTeamNamesModel
import norbevel.novi.sportsbook.utils.extensions.load

class NoviLeagueTeamNamesHeaderViewHolder(
    val binding: NovileagueTeamHeaderHolderBinding
) : BaseItemViewHolder<HeaderViewTeamNamesModel>(binding.root) {
    override fun bind(data: HeaderViewTeamNamesModel) {
        binding.homeTeamName.setText(data.homeTeamName)
        binding.awayTeamName.setText(data.awayTeamName)
        binding.layoutHeadlineNovileague.apply {
            extraImageLabel.load(data.extraImage)
            extraTitleLabel.setText(data.extraTitle)
            extraSubTitleLabel.setText(data.extraSubTitle)
            // These visibilities are applied as given, with no fallback.
            extraTitleLabel.visibility = data.extraTitleVisibility
            extraSubTitleLabel.visibility = data.extraSubTitleVisibility
        }
    }
}
