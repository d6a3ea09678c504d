/*
 * Creates OpenBetsTitleHolder views for OpenBetsTitleBinderModel items, and binding simply calls
 * the holder's bind. The three callbacks it receives (filter changes, arrow toggles with a
 * LeagueToggleState, and the spinner section position) are passed unchanged to every holder it
 * creates.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderUserBetsOpenTitleBinding
import norbevel.novi.sportsbook.models.enums.LeagueToggleState
import norbevel.novi.sportsbook.models.userbets.OpenBetsTitleBinderModel
import norbevel.novi.sportsbook.ui.views.OpenBetsFilterView

class OpenBetsTitleBinder(
    private val filterActionCallBack: (Pair<OpenBetsFilterView.BetsFilter, Boolean>) -> Unit,
    private val arrowActionCallback: (Pair<OpenBetsTitleBinderModel, LeagueToggleState>) -> Unit,
    private var spinnerSectionPosition: (Int) -> Unit
) : BaseItemViewBinder<OpenBetsTitleBinderModel, OpenBetsTitleHolder>(OpenBetsTitleBinderModel::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = HolderUserBetsOpenTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OpenBetsTitleHolder(binding, filterActionCallBack, arrowActionCallback, spinnerSectionPosition)
    }

    override fun bindViewHolder(
        model: OpenBetsTitleBinderModel,
        viewHolder: OpenBetsTitleHolder
    ) {
        viewHolder.bind(model)
    }

    override fun areItemsTheSame(
        oldItem: OpenBetsTitleBinderModel,
        newItem: OpenBetsTitleBinderModel
    ): Boolean {
        // Only the class is compared, so any two title models of the same class count as the same
        // item, and a changed title is found only through areContentsTheSame, which uses equals.
        return oldItem::class.java == newItem::class.java
    }

    override fun areContentsTheSame(
        oldItem: OpenBetsTitleBinderModel,
        newItem: OpenBetsTitleBinderModel
    ): Boolean {
        return oldItem == newItem
    }

    /**
     * The title layout's resource id also serves as the item type.
     */
    override fun getItemType(): Int {
        return R.layout.holder_user_bets_open_title
    }

}
