/*
 * Connects BetBottomInfoBinderModel items in a RecyclerView list to BetBottomInfoViewHolder rows
 * inflated from holder_user_bets_bottom_info. It holds a share callback and a notification-toggle
 * callback and hands both to every holder it creates. Diffing matches rows by idIssued and then
 * compares whole models.
 */
package norbevel.novi.sportsbook.ui.binders.userbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsBottomInfoBinding
import norbevel.novi.sportsbook.models.userbets.BetBottomInfoBinderModel

/**
 * shareAction receives a bet id, and toggleBetNotification receives a pair of bet id and current
 * notification state.
 */
class BetBottomInfoBinder(
    private val shareAction:(betId: Int?) -> Unit,
    private val toggleBetNotification:(data: Pair<Int?, Boolean?>) -> Unit
) : BaseItemViewBinder<BetBottomInfoBinderModel, BetBottomInfoViewHolder>(
    BetBottomInfoBinderModel::class.java
) {
    override fun getItemType() = R.layout.holder_user_bets_bottom_info

    override fun areItemsTheSame(
        oldItem: BetBottomInfoBinderModel,
        newItem: BetBottomInfoBinderModel
    ): Boolean {

        // idIssued is nullable, so two items whose idIssued is null compare as the same row.
        return oldItem.betBottomInfoConformer.idIssued == newItem.betBottomInfoConformer.idIssued
    }

    override fun areContentsTheSame(
        oldItem: BetBottomInfoBinderModel,
        newItem: BetBottomInfoBinderModel
    ): Boolean {

        return oldItem == newItem
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

        // The callbacks are given once per created holder rather than per bind, so one callback
        // instance serves every row; the item's id reaches it through the holder's bind.
        return BetBottomInfoViewHolder(
            shareAction,
            toggleBetNotification,
            HolderUserBetsBottomInfoBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun bindViewHolder(
        model: BetBottomInfoBinderModel,
        viewHolder: BetBottomInfoViewHolder
    ) {

        viewHolder.bind(model)
    }
}
