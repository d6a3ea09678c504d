/*
 * Draws one sport filter icon. The image comes from SharedSportBookRepository by sportsId and is
 * dimmed by the model's alpha, and a tap sends that sportsId to hotRightNowFilterAction.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.livepage

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.shared_module.SharedSportBookRepository
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHotRightNowIconsBinding
import norbevel.novi.sportsbook.models.live_page.LiveHotRightNowIconsModel

class HotRightNowIconsViewHolder(
    private val binding: HolderHotRightNowIconsBinding,
    private val hotRightNowFilterAction: (String) -> Unit,
) : BaseItemViewHolder<LiveHotRightNowIconsModel>(binding.root) {

    override fun bind(data: LiveHotRightNowIconsModel) = binding.run {
        icon.setImageResource(SharedSportBookRepository.getFilterIcon(data.sportsId))
        icon.alpha = data.alpha

        itemView.setOnClickListener {
            hotRightNowFilterAction(data.sportsId)
        }

        // With no backGround the transparent color resource is used, so a row recycled from a
        // highlighted icon loses its old background.
        itemView.background =
            ContextCompat.getDrawable(
                context,
                data.backGround ?: R.color.transparent
            )
    }
}
