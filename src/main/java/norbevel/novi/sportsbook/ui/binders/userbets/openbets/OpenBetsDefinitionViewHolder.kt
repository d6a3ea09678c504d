/*
 * Binds one open bet row from an OpenBetsDefinitionBinderModel: it sets texts, visibilities,
 * icons, card corners and colors, and feeds the live scores into a nested list in scoreView
 * through an adapter built from OpenBetsScoreDefinitionBinder. Taps go to the constructor
 * callbacks: the row sends clickableData to eventClick, the pin checkbox sends betId to pinClick,
 * and the field button starts an arrow rotation and sends betId as a string to fieldClick. The
 * last rotation is kept in animationAgent so the next bind can clear it. onAttach and onDetach
 * pass attach and recycle calls on to the time view.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View
import android.view.animation.BounceInterpolator
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetClickableData
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.utils.extensions.AnimationAgent
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener
import com.google.android.material.shape.CornerFamily

class OpenBetsDefinitionViewHolder(
    private val binding: HolderUserBetsOpenBetDefinitionBinding,
    internal val eventClick: (OpenBetClickableData) -> Unit,
    internal val fieldClick: (String) -> Unit,
    internal val pinClick: (Int) -> Unit
) : BaseItemViewHolder<OpenBetsDefinitionBinderModel>(binding.root) {

    /**
     * Stays null until the field button is first tapped; animateWebViewArrow stores each new
     * rotation here, and bind calls clear on it before rebinding.
     */
    private var animationAgent: AnimationAgent? = null

    /**
     * Created once per holder and attached in init, so each bind only submits a new score list and
     * does not replace the adapter.
     */
    private var adapter: AdapterBinder? = getAdapterBinder(OpenBetsScoreDefinitionBinder())

    init {
        binding.scoreView.adapter = adapter
    }

    override fun bind(data: OpenBetsDefinitionBinderModel) {
        animationAgent?.clear()

        // The game time is only bound when the live game data is an IGameTimeTextViewModel.
        (data.liveGameConformer as? IGameTimeTextViewModel)?.let { binding.time.bind(it, false) }

        binding.betOdd.text = data.predictionPrice
        binding.titleBet.text = data.predictionCaption
        binding.layoutLive.visibility = data.liveVisibility
        binding.imgGameLive.visibility = data.liveVisibility
        binding.betType.text = data.typeCaption
        binding.betPrice.text = data.betPrice
        binding.betSlipProfit.text = data.betReturns
        // If expandStateIcon is null, the arrow's drawable is set to null and the arrow shows no
        // image.
        binding.arrow.setImageDrawable(data.expandStateIcon?.let { ContextCompat.getDrawable(context, it) })

        binding.imgOpenBetsDefField.setImageResource(data.expandedBackground)
        binding.sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.filterIcon))
        // The listener is a fresh lambda that captures this data, so after a rebind the button
        // reports the new bet's id.
        binding.openBetFieldBtn.setSafeOnClickListener(onSafeClick = animateWebViewArrow(data))
        binding.pinCheckBox.visibility = if (data.isInAccumulator) View.GONE else View.VISIBLE
        binding.selectionCheckBox.setImageResource(if (data.isPinned) R.drawable.ic_vector_pinned else R.drawable.ic_vector_unpined)
        // A pinned bet shows the pin at full opacity and an unpinned one at half.
        binding.pinCheckBox.alpha = if (data.isPinned) 1f else .5f
        updateDataLive(data)
        bindClickListeners(data)
        binding.layoutBetValue.visibility = if (data.isInAccumulator) View.GONE else View.VISIBLE
        binding.layoutReturns.visibility = if (data.isInAccumulator) View.GONE else View.VISIBLE
        binding.imgBanker.visibility = data.bankerIconVisibility

        binding.atPlacementText.text = "@"
        bindCaptions(data)
        setCardViewCornersRadius(data.topCornersRadius, data.bottomCornersRadius)
        // The first component of the pair controls the free bet label and the second controls the
        // price text.
        binding.freeBet.visibility = data.freeBetVisibility.first
        binding.betPriceText.visibility = data.freeBetVisibility.second
        binding.isSuspended.visibility = data.isSuspendedVisibility
        binding.rootCardView.setCardBackgroundColor(ContextCompat.getColor(context, data.rootViewColor))
        // textColors is a color resource id, resolved here to a @ColorInt before it is applied to
        // every text view.
        setIdsTextColor(ContextCompat.getColor(context, data.textColors))

    }

    /**
     * Both arguments are dimension resource ids, not pixels; getDimension turns them into pixel
     * sizes, the top value for both top corners and the bottom value for both bottom corners.
     */
    private fun setCardViewCornersRadius(topCornersRadius: Int, bottomCornersRadius: Int) {
        binding.rootCardView.shapeAppearanceModel = binding.rootCardView.shapeAppearanceModel
            .toBuilder()
            .setTopLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            .setTopRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(topCornersRadius))
            .setBottomRightCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .setBottomLeftCorner(CornerFamily.ROUNDED, context.resources.getDimension(bottomCornersRadius))
            .build()
    }

    // Rotates the arrow and notifies the field click once the animation starts
    private fun animateWebViewArrow(data: OpenBetsDefinitionBinderModel):(View?) -> Unit  = { _ ->
        val onEndAction: () -> Unit = { fieldClick(data.betId.toString()) }
        binding.arrow.semiRotateCounterClockWise().also { animationAgent = it }
            .duration(400)
            .interpolate(BounceInterpolator())
            .onStart(onEndAction)
            .start()
    }

    private fun updateDataLive(data: OpenBetsDefinitionBinderModel) {
        // Team names are only written when the live data reports isLive as true; null live data
        // counts as not live.
        if (data.liveGameConformer?.isLive == true) {
            // The first component is the home team and the second is the away team.
            val (home, away) = data.teams
            binding.teamHome.text = home
            binding.teamAway.text = away
        }

        // An empty list is submitted if scoreList is null, which also happens when there is no
        // live game data.
        adapter?.submitList(data.liveGameConformer?.scoreList as? List<*> ?: emptyList<Any>())
    }

    private fun bindClickListeners(data: OpenBetsDefinitionBinderModel) {
        binding.itemViewContainer.setSafeOnClickListener {
            eventClick(data.clickableData)
        }
        binding.pinCheckBox.setSafeOnClickListener {
            pinClick(data.betId)
        }
    }

    private fun bindCaptions(data: OpenBetsDefinitionBinderModel) {
        // With no betResult the status image is hidden; otherwise it is shown, and the pin
        // checkbox is hidden.
        if (data.betResult == null) {
            binding.statusImage.visibility = View.GONE
        } else {
            binding.pinCheckBox.visibility = View.GONE
            binding.statusImage.visibility = View.VISIBLE
            // If resultIcon returns null, the status image keeps the background it had before.
            data.resultIcon()?.let { binding.statusImage.setBackgroundResource(it) }
        }
    }

    private fun setIdsTextColor(
        @ColorInt color: Int
    ) = with(binding) {
        titleBet.setTextColor(color)
        betType.setTextColor(color)
        time.setTextColor(color)
        teamHome.setTextColor(color)
        teamAway.setTextColor(color)
        atPlacementText.setTextColor(color)
        binding.betOdd.setTextColor(color)
        binding.betPriceText.setTextColor(color)
        binding.betPrice.setTextColor(color)
        binding.betSlipProfit.setTextColor(color)
        binding.betSlipProfitLabel.setTextColor(color)
    }

    /**
     * The time view is attached before the base class handles the attach.
     */
    override fun onAttach() {
        binding.time.attach()
        super.onAttach()
    }

    /**
     * The time view is recycled before the base class handles the detach.
     */
    override fun onDetach() {
        binding.time.onRecycle()
        super.onDetach()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {

    }
}
