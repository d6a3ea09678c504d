/*
 * Deletes a swiped bet slip row by passing the adapter's current list and the row's position to
 * the fragment's view model.
 */
package norbevel.novi.sportsbook.fragments

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.utils.SwipeToDeleteCallback

class BetSlipSwipeHandler(ctx: Context, private val betSlipFragment: BetSlipFragment, deleteTitle: String)
    : SwipeToDeleteCallback(ctx, deleteTitle) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        // The list is null when the fragment has no adapter binder.
        betSlipFragment.viewModel.deleteItemBet(
                betSlipFragment.adapterBinder?.currentList,
                viewHolder.bindingAdapterPosition)
    }
}
