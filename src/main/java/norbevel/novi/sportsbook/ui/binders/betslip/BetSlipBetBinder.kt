/*
 * Turns BetSlipBetModel entries into RecyclerView rows by inflating the single-bet layout and
 * building a BetSlipBetViewHolder. The six callbacks given to the constructor, for amount, delete,
 * banker, selection, keyboard and swipe state, are handed unchanged to every holder it creates.
 * Items are matched by the id of their betSlipItem.
 */
package norbevel.novi.sportsbook.ui.binders.betslip

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.BetslipBetHolderBinding
import norbevel.novi.sportsbook.models.betslip.BetSlipBetModel
import norbevel.novi.sportsbook.utils.SwipeState

class BetSlipBetBinder(
    private val saveAmountAction: (Pair<String, Double>) -> Unit,
    private val deleteAction: (Pair<String, Int>) -> Unit,
    private val bankerAction: (String) -> Unit,
    private val selectionAction: (String) -> Unit,
    private val keyBoardAction: (Pair<String?, Int?>) -> Unit,
    private val swipedState: (Pair<String, SwipeState>) -> Unit
) :
    BaseItemViewBinder<BetSlipBetModel, BetSlipBetViewHolder>(BetSlipBetModel::class.java) {

    /**
     * Holds only the most recently created holder; each createViewHolder call replaces it.
     */
    private var viewHolder: BetSlipBetViewHolder? = null

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            BetslipBetHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BetSlipBetViewHolder(
            binding,
            saveAmountAction,
            deleteAction,
            bankerAction,
            selectionAction,
            keyBoardAction,
            swipedState
        ).also {
            viewHolder = it
        }
    }

    override fun bindViewHolder(model: BetSlipBetModel, viewHolder: BetSlipBetViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int {
        return R.layout.betslip_bet_holder
    }

    /**
     * Rows are matched by betSlipItem id. Two models whose betSlipItem is null both yield null, so
     * they count as the same item.
     */
    override fun areItemsTheSame(oldItem: BetSlipBetModel, newItem: BetSlipBetModel): Boolean =
        oldItem.betSlipItem?.id == newItem.betSlipItem?.id

    /**
     * Uses the model's equals. When it returns false, the row is rebound through bindViewHolder.
     */
    override fun areContentsTheSame(oldItem: BetSlipBetModel, newItem: BetSlipBetModel): Boolean =
        oldItem == newItem

}
