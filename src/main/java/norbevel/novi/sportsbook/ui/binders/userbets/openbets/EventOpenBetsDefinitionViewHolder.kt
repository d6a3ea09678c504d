/*
 * Renders one selection of an open bet: event info, prediction, prices, sport icon, stake and
 * return, plus a live section controlled by statusIcon. bind sets the texts first, then click
 * handling. It then either hides the status icon and timer or shows them and binds the game timer
 * to the live game conformer. The timer follows the row's attachment: attach in onAttach,
 * onRecycle in onDetach, and stop on every bind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.View

import androidx.core.content.ContextCompat

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetDefinitionBinding
import norbevel.novi.sportsbook.models.live_page.openbets.EventOpenBetsDefinitionBinderModel
import norbevel.novi.sportsbook.ui.views.IGameTimeTextViewModel
import norbevel.novi.sportsbook.utils.extensions.addRipple
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class EventOpenBetsDefinitionViewHolder(
  private val binding: HolderEventUserBetsOpenBetDefinitionBinding,
  internal val eventClick: (Triple<Boolean, Boolean, Int>) -> Unit) : BaseItemViewHolder<EventOpenBetsDefinitionBinderModel>(binding.root) {

  override fun bind(data: EventOpenBetsDefinitionBinderModel) {
    binding.txtOpenBetsDefCaption3.setText(data.liveGameConformer.eventInfo)
    binding.txtOpenBetsDefCaption3.alpha = data.opacity
    binding.betTypeCaption.setText(data.predictionCaption)
    binding.placementPrice.setText(data.predictionPrice)
    binding.txtOpenBetsDefCaption2.setText(data.typeCaption)
    binding.sportImageView.setImageDrawable(ContextCompat.getDrawable(context, data.sportIcon))
    binding.betAmmount.setText(data.price)
    // For accumulators the stake views become INVISIBLE and keep their space, while the return
    // views become GONE; a null isAccumulator counts as not an accumulator.
    val isGoneIfAccumulator = if(data.isAccumulator == true) View.GONE else View.VISIBLE
    val isInvisibleIfAccumulator = if(data.isAccumulator == true)  View.INVISIBLE else View.VISIBLE
    binding.betAmmountTitle.visibility = isInvisibleIfAccumulator
    binding.betAmmount.visibility = isInvisibleIfAccumulator
    binding.returnAmmount.setText(data.returns)
    binding.returnAmmount.visibility = isGoneIfAccumulator
    binding.returnTitle.visibility = isGoneIfAccumulator
    bindClickListeners(data)
    // Without a status icon the method stops and hides the timer, sets score, banker and suspended
    // views from this bet, and returns early.
    if (data.statusIcon == null) {
      binding.statusImageView.visibility = View.GONE
      binding.openBetScoreInfo.setText(data.liveGameConformer.scoreCaption)
      binding.time.stop()
      binding.time.visibility = View.GONE
      binding.imgOpenBetsDefBanker.visibility = data.bankerIconVisibility
      binding.isSuspended.visibility = data.isSuspendedVisibility
      return
    }
    binding.statusImageView.visibility = View.VISIBLE
    binding.time.visibility = View.VISIBLE
    binding.statusImageView.setImageDrawable(ContextCompat.getDrawable(context, data.statusIcon))
    binding.openBetScoreInfo.setText(data.liveGameConformer.scoreCaption)
    // Stops any timing from the previous bind before the timer is bound to this game.
    binding.time.stop()
    // The cast requires liveGameConformer to also implement IGameTimeTextViewModel; otherwise it
    // throws ClassCastException.
    binding.time.bind(data.liveGameConformer as IGameTimeTextViewModel, false)
    binding.imgOpenBetsDefBanker.visibility = data.bankerIconVisibility
    binding.isSuspended.visibility = data.isSuspendedVisibility
  }

  private fun bindClickListeners(data: EventOpenBetsDefinitionBinderModel) {
    when {
      data.clickable -> {
        binding.mainCnt
          .setSafeOnClickListener {
            eventClick(Triple(data.liveGameConformer.isLive, data.isHorseRacing, data.betContextId))
          }
          binding.mainCnt.addRipple()

      }
      else -> {
        // Non-clickable rows clear both the listener and the background, so a reused holder drops
        // the click and ripple set up for an earlier clickable bet.
        binding.mainCnt.setOnClickListener(null)
        binding.mainCnt.background = null
      }
    }
  }

  override fun onAttach() {
    super.onAttach()
    binding.time.attach()
  }

  override fun onDetach() {
    // The timer is recycled before the base detach runs, which is the reverse order of onAttach.
    binding.time.onRecycle()
    super.onDetach()
  }

}
