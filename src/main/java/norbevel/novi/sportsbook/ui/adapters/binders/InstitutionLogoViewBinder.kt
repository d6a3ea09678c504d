/*
 * Binds an IconInstitutionModel to an institution logo row: createViewHolder inflates the logo
 * layout through view binding into a LogoItemViewHolder, and bindViewHolder passes the model on.
 * Both comparisons answer true for any pair, so logo items are never reported as different or
 * changed, whatever their fields.
 */
package norbevel.novi.sportsbook.ui.adapters.binders

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderIconInstitutionBinding
import norbevel.novi.sportsbook.models.IconInstitutionModel

class InstitutionLogoViewBinder :
    BaseItemViewBinder<IconInstitutionModel, LogoItemViewHolder>(IconInstitutionModel::class.java) {

    override fun getItemType(): Int = R.layout.holder_icon_institution

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Inflated without attaching, since the RecyclerView adds the row.
        val view = HolderIconInstitutionBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LogoItemViewHolder(view)
    }

    override fun areItemsTheSame(
        oldItem: IconInstitutionModel,
        newItem: IconInstitutionModel
    ): Boolean {
        return true
    }

    override fun areContentsTheSame(
        oldItem: IconInstitutionModel,
        newItem: IconInstitutionModel
    ): Boolean {
        return true
    }

    override fun bindViewHolder(model: IconInstitutionModel, viewHolder: LogoItemViewHolder) {
        viewHolder.bind(model)
    }
}
