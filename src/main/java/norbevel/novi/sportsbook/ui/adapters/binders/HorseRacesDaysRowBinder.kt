/*
 * Turns a HorseRaceDaysModel into a single row of day tabs: createViewHolder inflates the row
 * through view binding and gives the holder the day-click callback, which receives a tab position,
 * and bindViewHolder passes the model on to rebuild the tabs. Both comparisons use the model's
 * equals.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseRacesDaysRowBinding

class HorseRacesDaysRowBinder(
    private val onDayTabClick: (Int) -> Unit
) : BaseItemViewBinder<HorseRaceDaysModel, HorseRacesDaysRowViewHolder>(HorseRaceDaysModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_horse_races_days_row

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = HolderHorseRacesDaysRowBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return HorseRacesDaysRowViewHolder(
            view,
            onDayTabClick
        )
    }

    override fun bindViewHolder(
        model: HorseRaceDaysModel,
        viewHolder: HorseRacesDaysRowViewHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: HorseRaceDaysModel,
        newItem: HorseRaceDaysModel
    ): Boolean {
        // Identity uses full equality too, so two rows count as the same item only when every
        // property matches.
        return oldItem == newItem
    }

    override fun areContentsTheSame(
        oldItem: HorseRaceDaysModel,
        newItem: HorseRaceDaysModel
    ): Boolean {
        return oldItem == newItem
    }
}
