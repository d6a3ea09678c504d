/*
 * Binds one open-bet selection into a card. It shows the prediction, odds, bet type, stake and
 * returns, live teams and scores, a pin icon, a result status image, the corner radii and one text
 * colour shared by the card's text views. The scores list uses a nested adapter. That adapter is
 * created with the holder and attached to scoreView once, in init, and each bind sends it the live
 * data's score list. bind sets every field on each call, and private helpers handle the live
 * teams, the captions, the corners and the text colours.
 */
package norbevel.novi.sportsbook.ui.binders.static_

import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.ui.binders.userbets.openbets.OpenBetsScoreDefinitionBinder
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setMargins
import com.google.android.material.shape.CornerFamily

class OpenBetsDefinitionViewHolder(private val binding: HolderUserBetsOpenBetDefinitionBinding) : BaseItemViewHolder<OpenBetsDefinitionBinderModel>(binding.root) {
    /**
     * Built once per holder from OpenBetsScoreDefinitionBinder and reused for every item this
     * holder shows.
     */
    private var adapter = getAdapterBinder(OpenBetsScoreDefinitionBinder())

    init {
        binding.scoreView.adapter = adapter
    }

    override fun bind(data: OpenBetsDefinitionBinderModel) {
        binding.time.bind(data.liveGameConformer as IGameTimeTextViewModel?, false)
        binding.time.stop()

        binding.itemViewContainer.apply {
            setMargins(10f, 10f, 10f, 10f)
        }
        // staticRootViewColor is a color resource id that is resolved to a colour before it is
        // applied.
        binding.rootCardView.setCardBackgroundColor(ContextCompat.getColor(context, data.staticRootViewColor))

        binding.betOdd.text = data.predictionPrice
        binding.titleBet.text = data.predictionCaption
        binding.layoutLive.visibility = data.liveVisibility
        binding.imgGameLive.visibility = data.liveVisibility
        binding.betType.text =  data.typeCaption
        // As with returns below, a dash replaces the value when shouldShowPrices is false.
        binding.betPrice.text = if(data.shouldShowPrices) data.betPrice else "-"
        binding.openBetFieldBtn.visibility = View.GONE

        binding.betSlipProfit.text = if (data.shouldShowPrices) data.betReturns  else "-"
        // A null expandStateIcon sets a null drawable, which clears the arrow image.
        binding.arrow.setImageDrawable(data.expandStateIcon?.let { ContextCompat.getDrawable(context, it)})
        binding.imgOpenBetsDefField.setImageResource(data.expandedBackground)
        binding.sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.filterIcon))
        // pinCheckBox stays hidden. The pinned state is shown through selectionCheckBox instead.
        binding.pinCheckBox.visibility = View.GONE

        binding.selectionCheckBox.setImageResource(if (data.isPinned) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined)


        updateDataLive(data)

        // Accumulator legs hide both the stake and the returns blocks; single bets show them.
        binding.layoutBetValue.visibility = if (data.isInAccumulator) View.GONE else View.VISIBLE
        binding.layoutReturns.visibility = if (data.isInAccumulator) View.GONE else View.VISIBLE
        binding.imgBanker.visibility = data.bankerIconVisibility
        binding.atPlacementText.text = "@"

        bindCaptions(data)
        setCardViewCornersRadius(data.topCornersRadius, data.bottomCornersRadius)
        // In the freeBetVisibility pair, first sets the free-bet tag and second sets the price
        // label.
        binding.freeBet.visibility = data.freeBetVisibility.first
        binding.betPriceText.visibility = data.freeBetVisibility.second
        binding.isSuspended.visibility = data.isSuspendedVisibility
        // textColors is a color resource id, resolved once here and applied to the eleven text
        // views in setIdsTextColor.
        setIdsTextColor(ContextCompat.getColor(context, data.textColors))
    }

    /**
     * Team names are written only when the game is live. The score list is sent on every bind and
     * expects liveGameConformer and its scoreList to be non-null, because !! throws otherwise.
     */
    private fun updateDataLive(data: OpenBetsDefinitionBinderModel) {
        if (data.liveGameConformer?.isLive == true) {
            val (teamOne, teamTwo) = data.teams
            binding.teamHome.text = teamOne
            binding.teamAway.text = teamTwo
        }
        adapter?.submitList(data.liveGameConformer?.scoreList!!)
    }

    /**
     * Both arguments are dimension resource ids, not pixel values. The top pair of corners shares
     * one radius and the bottom pair shares the other.
     */
    private fun setCardViewCornersRadius(topCornersRadius : Int, bottomCornersRadius: Int) {
        // toBuilder copies the card's current shape, so only the four corners change and every
        // other shape setting is kept.
        binding.rootCardView.shapeAppearanceModel = binding.rootCardView.shapeAppearanceModel.toBuilder().apply {
            setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            setTopRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
        }.build()
    }

    /**
     * With no betResult the status image is hidden. Otherwise it is shown, and its background is
     * replaced only when resultIcon returns a value; if it returns null, the image keeps whatever
     * background it had before.
     */
    private fun bindCaptions(data: OpenBetsDefinitionBinderModel){
        if(data.betResult == null){
            binding.statusImage.visibility = View.GONE
        }else{
            binding.pinCheckBox.visibility = View.GONE
            binding.statusImage.visibility = View.VISIBLE
            data.resultIcon()?.apply {
                binding.statusImage.setBackgroundResource(this)
            }
        }
    }

    private fun setIdsTextColor(color: Int) {
        binding.titleBet.setTextColor(color)
        binding.betType.setTextColor(color)
        binding.time.setTextColor(color)
        binding.teamHome.setTextColor(color)
        binding.teamAway.setTextColor(color)
        binding.atPlacementText.setTextColor(color)
        binding.betOdd.setTextColor(color)
        binding.betPriceText.setTextColor(color)
        binding.betPrice.setTextColor(color)
        binding.betSlipProfit.setTextColor(color)
        binding.betSlipProfitLabel.setTextColor(color)
    }
}
