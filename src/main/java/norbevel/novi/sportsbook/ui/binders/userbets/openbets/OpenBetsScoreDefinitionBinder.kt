/*
 * Supplies the nested score rows for OpenBetsDefinitionViewHolder. It inflates the score layout
 * into an OpenBetsScoreDefinitionViewHolder and hands each OpenBetsScoreDefinitionViewModel to
 * that holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetOpenBetDefinitionScoreBinding
import norbevel.novi.sportsbook.models.live_page.openbets.OpenBetsScoreDefinitionViewModel

class OpenBetsScoreDefinitionBinder :
    BaseItemViewBinder<OpenBetsScoreDefinitionViewModel, OpenBetsScoreDefinitionViewHolder>(OpenBetsScoreDefinitionViewModel::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetOpenBetDefinitionScoreBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return OpenBetsScoreDefinitionViewHolder(binding)
    }

    override fun bindViewHolder(
        model: OpenBetsScoreDefinitionViewModel,
        viewHolder: OpenBetsScoreDefinitionViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Item identity and content both use equals, so a model whose score changes is not matched
     * with its old entry.
     */
    override fun areItemsTheSame(
        oldItem: OpenBetsScoreDefinitionViewModel,
        newItem: OpenBetsScoreDefinitionViewModel
    ): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsScoreDefinitionViewModel,
        newItem: OpenBetsScoreDefinitionViewModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * The score layout's resource id also serves as the item type.
     */
    override fun getItemType(): Int {
        return R.layout.holder_user_bet_open_bet_definition_score
    }
}
