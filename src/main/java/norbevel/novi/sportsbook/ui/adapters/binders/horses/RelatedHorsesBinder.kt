/*
 * Creates and binds related race rows that show a caption and a selection; taps send the race's
 * betContextId to onRaceClick.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.horses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.horses.RelatedHorsesModel

/**
 * Binds the races of the related races drop-down; a tap hands the race's bet context id to
 * onRaceClick. The current race is shown selected.
 */
class RelatedHorsesBinder(private val onRaceClick: (id: Int) -> Unit) :
    BaseItemViewBinder<RelatedHorsesModel, RelatedHorsesBinder.RelatedHorseViewHolder>(RelatedHorsesModel::class.java) {

    /**
     * The holder receives the binder's callback once, at creation.
     */
    class RelatedHorseViewHolder(view: View, private val onRaceClick: (id: Int) -> Unit) :
        BaseItemViewHolder<RelatedHorsesModel>(view) {
        /**
         * Found once per holder and reused on every bind.
         */
        private val caption: TextView = view.findViewById(R.id.raceCaption)

        override fun bind(data: RelatedHorsesModel) {
            caption.text = data.caption
            // Selection is set on the row and the caption, so both views' selected-state resources
            // apply.
            itemView.isSelected = data.isSelected
            caption.isSelected = data.isSelected
            // The listener is replaced on each bind, so a recycled row reports the race it now
            // shows.
            itemView.setOnClickListener { onRaceClick(data.betContextId) }
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        RelatedHorseViewHolder(LayoutInflater.from(parent.context).inflate(getItemType(), parent, false), onRaceClick)

    override fun bindViewHolder(model: RelatedHorsesModel, viewHolder: RelatedHorseViewHolder) {
        viewHolder.bind(model)
    }

    override fun getItemType(): Int = R.layout.holder_related_horse

    /**
     * Models with betContextId 42 are the same race even if their caption or selection differ;
     * areContentsTheSame then decides whether to rebind.
     */
    override fun areItemsTheSame(oldItem: RelatedHorsesModel, newItem: RelatedHorsesModel): Boolean =
        oldItem.betContextId == newItem.betContextId

    override fun areContentsTheSame(oldItem: RelatedHorsesModel, newItem: RelatedHorsesModel): Boolean = oldItem == newItem
}
