/*
 * Connects LiveGameTennisViewModel items to TennisLiveGameViewHolder rows. It inflates the tennis
 * layout, gives each new holder the gameAction callback, and forwards binding to the holder's
 * bind. Its identity and content checks decide when a row counts as the same item and when it
 * needs re-binding.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderGameTenisBinding
import norbevel.novi.sportsbook.models.live_page.LiveGameActionClick
import norbevel.novi.sportsbook.models.live_page.LiveGameTennisViewModel

class LiveGameTennisBinder (private val gameAction : (Triple<Int?, LiveGameActionClick, String?>) -> Unit)
    : BaseItemViewBinder<LiveGameTennisViewModel, TennisLiveGameViewHolder>(LiveGameTennisViewModel::class.java)
{
    override fun bindViewHolder(model : LiveGameTennisViewModel, viewHolder : TennisLiveGameViewHolder) = viewHolder.bind(model)

    /**
     * Identity is by runtime class alone, so any two tennis items count as the same item. Whether
     * the row changed is left to areContentsTheSame and the model's equals.
     */
    override fun areItemsTheSame(oldItem : LiveGameTennisViewModel, newItem : LiveGameTennisViewModel): Boolean
            = oldItem.javaClass == newItem.javaClass

    override fun areContentsTheSame(oldItem : LiveGameTennisViewModel, newItem : LiveGameTennisViewModel): Boolean
            = oldItem == newItem

    /**
     * The layout resource id serves as this binder's item type.
     */
    override fun getItemType(): Int = R.layout.holder_game_tenis

    override fun createViewHolder(parent : ViewGroup): RecyclerView.ViewHolder
    {
        // Inflating with the parent but attachToParent set to false gives the root the parent's
        // layout params while leaving RecyclerView to add the view itself.
        val binding = HolderGameTenisBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TennisLiveGameViewHolder(binding, gameAction)
    }
}
