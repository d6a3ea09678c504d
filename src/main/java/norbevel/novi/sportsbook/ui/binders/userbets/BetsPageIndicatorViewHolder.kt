/*
 * Binds the paging row. On each bind, the next and previous containers are wired to send the
 * model's page value through the shared callback. Each container is enabled or disabled, and its
 * children are faded by the model's opacity for that side. Last, the whole row's visibility is
 * set.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import androidx.core.view.children

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.databinding.HolderUserBetsPageIndicatorBinding
import norbevel.novi.sportsbook.models.userbets.BetsPageIndicatorBinderModel
import norbevel.novi.sportsbook.utils.extensions.setSafeOnClickListener

class BetsPageIndicatorViewHolder(
    private val binding : HolderUserBetsPageIndicatorBinding,
    internal  val pageChangeClick: (Int) -> Unit
) : BaseItemViewHolder<BetsPageIndicatorBinderModel>(binding.root){

    override fun bind(data: BetsPageIndicatorBinderModel) {
        // This is set again on every bind so that a recycled holder invokes the callback with the
        // current model's page value, not a stale one.
        binding.cntNext.setSafeOnClickListener(1000) {
            pageChangeClick.invoke(data.onNextPageClick)
        }

        binding.cntNext.isEnabled = data.nextIsActive

        binding.cntNext.children.forEach {
            it.alpha = data.nextButtonOpacity
        }

        binding.cntPrevious.setSafeOnClickListener(1000) {
            pageChangeClick.invoke(data.onPreviousPageClick)
        }

        binding.cntPrevious.isEnabled = data.previousIsActive

        binding.cntPrevious.children.forEach {
            it.alpha = data.previousButtonOpacity
        }

        binding.betsPageIndicatorCnt.visibility = data.visibility

    }
}
