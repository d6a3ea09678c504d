/*
 * Shows one bet-builder bet as a card with a nested list of its selections, and reports taps on
 * the card. Each holder builds its nested adapter once, in init. Each bind submits the model's
 * items to that adapter and replaces the tap listener.
 */
package norbevel.novi.sportsbook.ui.binders.liveevent

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderEventUserBetsOpenBetBuilderBinding
import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsBetBuilderBinderModel
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class EventOpenBetsBetBuilderViewHolder(
    private val binding: HolderEventUserBetsOpenBetBuilderBinding,
    private val itemPress: (Pair<Boolean, Int>) -> Unit,
    private val fieldClick: (String) -> Unit
) :
    BaseItemViewHolder<OpenBetsBetBuilderBinderModel>(binding.root) {

    private var adapterBinder: AdapterBinder? = null

    init {
        // The adapter is created once per holder, so a recycled holder reuses it and bind only
        // swaps its list.
        adapterBinder = getAdapterBinder(EventOpenBetsBetBuilderItemBinder())
        binding.rcvOpenBetsBetBuilder.adapter = adapterBinder
    }

    override fun bind(data: OpenBetsBetBuilderBinderModel) {
        binding.apply {
            adapterBinder?.submitList(data.items)
            // The listener is set on every bind so it captures the current model rather than one
            // left from before recycling. When betContextId is null, the tap does nothing. When
            // liveGameConformer is null, isLive is false, so an id of 7 sends (false, 7).
            betBuilderTouchView.setSafeOnClickListener {
                itemPress(Pair(data.liveGameConformer?.isLive == true, data.betContextId ?: return@setSafeOnClickListener))
            }
        }
    }
}
