/*
 * Supplies the competition title row for the binder-based adapter. It inflates
 * HolderCompetitionSingleBinding into a CompetitionSingleTitleHolder and passes each
 * CompetitionSingleTitleModel to that holder's bind.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderCompetitionSingleBinding
import norbevel.novi.sportsbook.models.local.prelive.CompetitionSingleTitleModel

class CompetitionSingleTitleBinder : BaseItemViewBinder<CompetitionSingleTitleModel,CompetitionSingleTitleHolder>(CompetitionSingleTitleModel::class.java){
    override fun getItemType(): Int {
        return R.layout.holder_competition_single
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderCompetitionSingleBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return CompetitionSingleTitleHolder(binding)
    }

    override fun bindViewHolder(model: CompetitionSingleTitleModel, viewHolder: CompetitionSingleTitleHolder) {
        viewHolder.bind(model)
    }

    /**
     * Identity and content both use model equality, so any change to a title model is seen as
     * removing one row and inserting another. areContentsTheSame is only reached for equal models,
     * so it always returns true there.
     */
    override fun areItemsTheSame(oldItem: CompetitionSingleTitleModel, newItem: CompetitionSingleTitleModel): Boolean {
        return oldItem == newItem
    }

    override fun areContentsTheSame(oldItem: CompetitionSingleTitleModel, newItem: CompetitionSingleTitleModel): Boolean {
        return oldItem == newItem
    }
}
