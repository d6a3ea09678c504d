/*
 * Supplies the header row of a closed bet. It inflates the closed-bets header layout, builds a
 * CloseBetHeaderViewHolder that receives the expandTapped callback, and forwards each model to
 * that holder's bind. The holder decides how a tap reaches expandTapped.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderClosedBetsHeaderBinding
import norbevel.novi.sportsbook.models.userbets.closedbets.ClosedBetHeaderBinderModel

class ClosedBetsHeaderBinder(
    private val expandTapped: (headerModel: ClosedBetHeaderBinderModel) -> Unit
) : BaseItemViewBinder<ClosedBetHeaderBinderModel, CloseBetHeaderViewHolder>(
    ClosedBetHeaderBinderModel::class.java
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HolderClosedBetsHeaderBinding.inflate(
        LayoutInflater.from(parent.context),parent, false
    ).run { CloseBetHeaderViewHolder(this, expandTapped) }

    override fun bindViewHolder(
        model: ClosedBetHeaderBinderModel,
        viewHolder: CloseBetHeaderViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * Every pair of header models counts as the same item, so only the equals check in
     * areContentsTheSame separates two headers.
     */
    override fun areItemsTheSame(
        oldItem: ClosedBetHeaderBinderModel,
        newItem: ClosedBetHeaderBinderModel
    ): Boolean = true

    override fun areContentsTheSame(
        oldItem: ClosedBetHeaderBinderModel,
        newItem: ClosedBetHeaderBinderModel
    ): Boolean = oldItem == newItem

    override fun getItemType(): Int = R.layout.holder_closed_bets_header
}
