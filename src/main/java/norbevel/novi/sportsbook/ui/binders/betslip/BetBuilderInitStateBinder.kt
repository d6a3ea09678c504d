/*
 * Connects BetBuilderAccumulatorInitState models to BetBuilderAccumulatorInitStateViewHolder. It
 * inflates betslip_acc_init_state through view binding, takes no callbacks, and passes each model
 * straight to the holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipAccInitStateBinding
import norbevel.novi.sportsbook.models.betslip.BetBuilderAccumulatorInitState

class BetBuilderInitStateBinder :
    BaseItemViewBinder<BetBuilderAccumulatorInitState, BetBuilderAccumulatorInitStateViewHolder>(
        BetBuilderAccumulatorInitState::class.java
    ) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return BetBuilderAccumulatorInitStateViewHolder(
            BetslipAccInitStateBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun bindViewHolder(
        model: BetBuilderAccumulatorInitState,
        viewHolder: BetBuilderAccumulatorInitStateViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: BetBuilderAccumulatorInitState,
        newItem: BetBuilderAccumulatorInitState
    ): Boolean {
        // Comparing only the class makes every init-state model the same row. A new instance with
        // a different title therefore keeps the row, and because equals then fails in
        // areContentsTheSame, the row is only rebound.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: BetBuilderAccumulatorInitState,
        newItem: BetBuilderAccumulatorInitState
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * Returns the same layout that createViewHolder inflates, and the base binder uses this id as
     * the item type.
     */
    override fun getItemType(): Int {
        return R.layout.betslip_acc_init_state
    }

}
