/*
 * Writes one bet-builder selection into its row: prediction, caption, the connecting line
 * visibility, and an optional result icon.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetBuilderItemBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderItemModel

class OpenBetsBetBuilderItemViewHolder(private val binding: HolderUserBetsOpenBetBuilderItemBinding, view: View) : BaseItemViewHolder<OpenBetsBetBuilderItemModel>(view) {

    override fun bind(data: OpenBetsBetBuilderItemModel) {
        binding.textInput.text = data.prediction
        binding.textInputBet.text = data.caption
        // The top and bottom line visibilities come straight from the model, so the caller decides
        // how rows join up.
        binding.topLine.visibility = data.topLineVisibility
        binding.bottomLine.visibility = data.bottomLineVisibility
        // A null resultIcon hides the image; without that branch a recycled row would keep the
        // last icon it showed.
        data.resultIcon?.let {
            binding.resultImageView.visibility = View.VISIBLE
            binding.resultImageView.setImageDrawable(ContextCompat.getDrawable(context, it))
        } ?: run {
            binding.resultImageView.visibility = View.GONE
        }
    }
}
