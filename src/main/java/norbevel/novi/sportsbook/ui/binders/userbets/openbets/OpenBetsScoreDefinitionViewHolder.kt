/*
 * Writes the home and away scores into their text views and colors both with the model's
 * textColors color resource, resolved through the view's context.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetOpenBetDefinitionScoreBinding
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsScoreDefinitionViewModel

class OpenBetsScoreDefinitionViewHolder(
    private val binding: HolderUserBetOpenBetDefinitionScoreBinding
) : BaseItemViewHolder<OpenBetsScoreDefinitionViewModel>(binding.root) {

    override fun bind(data: OpenBetsScoreDefinitionViewModel) = with(binding) {
        teamHomeScore.text = data.scoreTeam1
        teamAwayScore.text = data.scoreTeam2
        teamHomeScore.setTextColor(ContextCompat.getColor(context, data.textColors))
        teamAwayScore.setTextColor(ContextCompat.getColor(context, data.textColors))
    }
}
