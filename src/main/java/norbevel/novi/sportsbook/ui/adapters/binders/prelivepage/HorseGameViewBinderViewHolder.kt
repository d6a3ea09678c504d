/*
 * Binds one horse race tile: the start time, a runner count formatted into a string resource, and
 * a stream icon shown only when isStreamAvailable is true, with null hiding it. A tap passes the
 * bound model to the holder's callback.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import androidx.core.view.isVisible

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseGameRedesignBinding
import norbevel.novi.sportsbook.models.local.prelive.HorseGameModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class HorseGameViewBinderViewHolder(
    val binding: HolderHorseGameRedesignBinding,
    private val onItemViewClick: (HorseGameModel) -> Unit,
) :
    BaseItemViewHolder<HorseGameModel>(binding.root) {

    override fun bind(data: HorseGameModel) {
        binding.horseGameTime.text = data.timeStr
        binding.counterRunners.text =
            context.resources.getString(R.string.horse_race_num_runners, data.numOfRunners.toString())
        binding.streamImage.isVisible = data.isStreamAvailable == true

        // Set again on each bind so the callback gets the model now shown, not one from before the
        // holder was recycled.
        itemView.setSafeOnClickListener {
            onItemViewClick.invoke(data)
        }
    }
}
