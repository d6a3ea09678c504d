/*
 * Creates HorseInfoForecastModelViewHolder rows from the forecast layout, passes both tap
 * callbacks into each holder, and sets how list updates match and compare forecast rows.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses.horseInfo

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderHorseEventBetForecastBinding
import norbevel.novi.sportsbook.models.HorseInfoModel
import norbevel.novi.sportsbook.models.HorseInfoForecastModel

/**
 * Binds HorseInfoForecastModel rows; taps on the info area and the two position cells are
 * forwarded through the two callbacks.
 */
class HorseEventForecastBetInfoBinder(
    private val onInfoClick: ((HorseInfoModel) -> Unit),
    private val positionClicked: ((Pair<HorseInfoForecastModel, String>) -> Unit)
) : BaseItemViewBinder<HorseInfoForecastModel, HorseInfoForecastModelViewHolder>(HorseInfoForecastModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated with the parent for layout params but not attached; the list attaches it.
        val binding = HolderHorseEventBetForecastBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Both callbacks are given once at creation, so every holder reports taps to the same two
        // functions.
        return HorseInfoForecastModelViewHolder(binding, onInfoClick, positionClicked)
    }

    /**
     * Binding is left entirely to the holder.
     */
    override fun bindViewHolder(model: HorseInfoForecastModel, viewHolder: HorseInfoForecastModelViewHolder) {
        viewHolder.bind(model)
    }

    /**
     * Full equality is used as identity, so any change to a model makes it a different item rather
     * than a changed one.
     */
    override fun areItemsTheSame(oldItem: HorseInfoForecastModel, newItem: HorseInfoForecastModel): Boolean {
        return oldItem == newItem
    }

    /**
     * Only infoModel is compared, so a change limited to positionsList does not count as changed
     * content here.
     */
    override fun areContentsTheSame(oldItem: HorseInfoForecastModel, newItem: HorseInfoForecastModel): Boolean {
        return oldItem.infoModel == newItem.infoModel
    }

    /**
     * The forecast layout id also serves as this binder's view type.
     */
    override fun getItemType(): Int = R.layout.holder_horse_event_bet_forecast

}
