/*
 * Binds one simple prize row: the score text and prize amount go into two labels, and one model
 * colour tints both texts and the viewColorizedFirstPrize background.
 */
package norbevel.novi.sportsbook.ui.binders.novileague.nvoileague_champ

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.PrizeSimpleItemNovileagueHolderBinding
import norbevel.novi.sportsbook.models.novileague.novileague_champ.NoviLeagueSimpleAwardsModel

class SimplePrizeViewHolder(
    val binding: PrizeSimpleItemNovileagueHolderBinding
) : BaseItemViewHolder<NoviLeagueSimpleAwardsModel>(
    binding.root
) {

    override fun bind(data: NoviLeagueSimpleAwardsModel) {
        binding.apply {
            firstPrizeText.setText(data.scoreFirst)
            // data.color is used as a colour value, not a resource id, since setTextColor and
            // setBackgroundColor take it directly.
            firstPrizeText.setTextColor(data.color)
            firstPrizeTextMoney.setTextColor(data.color)
            firstPrizeTextMoney.setText(data.simpleAwards)
            viewColorizedFirstPrize.setBackgroundColor(data.color)
        }
    }
}
