/*
 * Holds three filter cards (open, closed, cash-out) and leaves only the tapped one selected. Each
 * card's click goes through a proxy that clears all three cards, selects the tapped card, then
 * forwards it to this view's onFilterClick. Every constructor inflates the layout, sets the
 * captions from string resources and starts with the open card selected. openBetsCount feeds the
 * open card's count badge.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ViewUserBetsFiltersBinding

class UserBetsFilterView : LinearLayoutCompat {

    private lateinit var binding: ViewUserBetsFiltersBinding
    /**
     * Called after the selection has changed. When it is null, clicks still move the selection.
     */
    var onFilterClick: ((item: UserBetsFilterItem) -> Unit)? = null

    /**
     * Only the open card shows a count. For example, 2 shows "2" on it and 0 hides it.
     */
    var openBetsCount: Int = 0
        set(value) {
            field = value
            binding.filterOpen.count = field
        }

    constructor(context: Context) : super(context) {
        binding = ViewUserBetsFiltersBinding.inflate(LayoutInflater.from(context), this, true)

        with(binding) {
            filterOpen.title = context.getString(R.string.user_bets_open)
            filterClosed.title = context.getString(R.string.user_bets_closed)
            filterCashout.title = context.getString(R.string.user_bets_cashout)
            filterOpen.onFilterClick = onFilterClickProxy()
            filterClosed.onFilterClick = onFilterClickProxy()
            filterCashout.onFilterClick = onFilterClickProxy()
            // This default selection does not fire onFilterClick.
            filterOpen.isSelected = true
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = ViewUserBetsFiltersBinding.inflate(LayoutInflater.from(context), this, true)

        with(binding) {
            filterOpen.title = context.getString(R.string.user_bets_open)
            filterClosed.title = context.getString(R.string.user_bets_closed)
            filterCashout.title = context.getString(R.string.user_bets_cashout)
            filterOpen.onFilterClick = onFilterClickProxy()
            filterClosed.onFilterClick = onFilterClickProxy()
            filterCashout.onFilterClick = onFilterClickProxy()
            filterOpen.isSelected = true
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        binding = ViewUserBetsFiltersBinding.inflate(LayoutInflater.from(context), this, true)

        with(binding) {
            filterOpen.title = context.getString(R.string.user_bets_open)
            filterClosed.title = context.getString(R.string.user_bets_closed)
            filterCashout.title = context.getString(R.string.user_bets_cashout)
            filterOpen.onFilterClick = onFilterClickProxy()
            filterClosed.onFilterClick = onFilterClickProxy()
            filterCashout.onFilterClick = onFilterClickProxy()
            filterOpen.isSelected = true
        }
    }

    /**
     * Clearing all three cards before selecting the tapped one means a repeat tap on the selected
     * card still leaves just that card selected. For example, tapping Closed while Open is
     * selected leaves only Closed selected.
     */
    private fun onFilterClickProxy(): (item: UserBetsFilterItem) -> Unit {
        return {
            with(binding) {
                filterOpen.isSelected = false
                filterClosed.isSelected = false
                filterCashout.isSelected = false
                it.isSelected = true
            }
            // Runs after the selection update, so the listener sees the new state.
            onFilterClick?.invoke(it)
        }
    }
}
