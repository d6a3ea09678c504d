/*
 * Adapts CouponTitleModelItem rows for a RecyclerView through the generic BaseItemViewBinder.
 * createViewHolder inflates the coupon header layout and passes the four callbacks to a new
 * PreLiveCouponViewHolder, and bindViewHolder hands each model to that holder's bind. The diff
 * hooks decide which rows are redrawn: identity is the competition text, and content is only the
 * deletion flag and the background color.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.data_factories.StateLeague
import norbevel.novi.sportsbook.databinding.PreLiveCouponEventsFragmentHeaderRecyclerItemBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelItem

class PreLiveCouponViewBinder(
    private val closeButtonClicked : (Pair<CouponTitleModelItem, StateLeague>) -> Unit,
    private val removeCompetition : (Int) -> Unit,
    private val itemClicked: (Int) -> Unit,
    private val loadRelatedAction: (Unit) -> Unit
) : BaseItemViewBinder<CouponTitleModelItem, PreLiveCouponViewHolder>(CouponTitleModelItem::class.java) {
    /**
     * The row is inflated with attachToRoot set to false because the RecyclerView attaches the
     * returned holder's view itself.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return PreLiveCouponViewHolder(
            PreLiveCouponEventsFragmentHeaderRecyclerItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            ), closeButtonClicked,removeCompetition,itemClicked,loadRelatedAction
        )
    }

    override fun bindViewHolder(
        model: CouponTitleModelItem,
        viewHolder: PreLiveCouponViewHolder
    ) {
        viewHolder.bind(model)
    }

    /**
     * The layout resource id serves as the view type, so each binder that uses a different layout
     * gets its own type.
     */
    override fun getItemType(): Int = R.layout.pre_live_coupon_events_fragment_header_recycler_item

    /**
     * Two rows with the same competition string count as the same item, so a change to that row is
     * handled as an update in place rather than as a removal and an insertion.
     */
    override fun areItemsTheSame(
        oldItem: CouponTitleModelItem,
        newItem: CouponTitleModelItem
    ): Boolean =oldItem.competition == newItem.competition

    /**
     * Only these two fields are compared. A change confined to other fields, such as alpha,
     * country or text size, is reported as unchanged and does not trigger a rebind.
     */
    override fun areContentsTheSame(
        oldItem: CouponTitleModelItem,
        newItem: CouponTitleModelItem
    ): Boolean =oldItem.isStateToBeDeleted == newItem.isStateToBeDeleted && oldItem.backgroundColor == newItem.backgroundColor
}
