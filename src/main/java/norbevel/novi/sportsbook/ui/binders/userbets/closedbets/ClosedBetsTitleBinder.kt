/*
 * Supplies the title row of the closed-bets list, which reports date, filter and arrow actions
 * through three callbacks. It inflates the closed title layout, passes the callbacks to a
 * ClosedBetsTitleHolder, and forwards each model to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.closedbets

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsClosedTitleBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.ClosedBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView

import java.util.Date

class ClosedBetsTitleBinder(
    private val onDateSelected: (Pair<Pair<Date, Date>, Int>) -> Unit,
    private val filterActionCallBack: (Pair<OpenBetsFilterView.BetsFilter, Boolean>) -> Unit,
    private val arrowActionCallback: (Pair<ClosedBetsTitleBinderModel, LeagueToggleState>) -> Unit,
) : BaseItemViewBinder<ClosedBetsTitleBinderModel, ClosedBetsTitleHolder>(
    ClosedBetsTitleBinderModel::class.java
) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder = HolderUserBetsClosedTitleBinding.inflate(
        LayoutInflater.from(parent.context),
        parent, false
    ).run {
        // The holder takes the callbacks in a different order from this constructor: arrow, then
        // date, then filter. Any change to either parameter list must keep these arguments
        // matched.
        ClosedBetsTitleHolder(
            this,
            arrowActionCallback,
            onDateSelected,
            filterActionCallBack
        )
    }

    override fun bindViewHolder(
        model: ClosedBetsTitleBinderModel,
        viewHolder: ClosedBetsTitleHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: ClosedBetsTitleBinderModel,
        newItem: ClosedBetsTitleBinderModel
    ): Boolean {
        // Any two models of the same runtime class count as the same item, so a new title row is
        // matched to the previous title row.
        return oldItem.javaClass == newItem.javaClass
    }

    override fun areContentsTheSame(
        oldItem: ClosedBetsTitleBinderModel,
        newItem: ClosedBetsTitleBinderModel
    ): Boolean {
        // The extra filterSelected check makes a changed filter selection count as new content,
        // even if the model's equals ignores that field.
        return (oldItem == newItem && (oldItem.filterSelected == newItem.filterSelected))
    }

    override fun getItemType(): Int = R.layout.holder_user_bets_closed_title
}
