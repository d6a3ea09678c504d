/*
 * Renders special coupon rows: each holder gets the view binding and two callbacks, one to remove
 * a competition by offset and one for an item click by id. Rows keep their identity by competition
 * and redraw only when the deletion state or background changes.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.PreLiveCouponSpecialHolderBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponTitleModelSpecial

class PreLiveCouponBinderSpecial(
    private val removeCompetition: (offOfFset: Int) -> Unit,
    private val itemClicked: (id: Int) -> Unit
) :
    BaseItemViewBinder<CouponTitleModelSpecial, PreLiveSpecialCouponViewHolder>(
        CouponTitleModelSpecial::class.java
    ) {
    /**
     * The holder's callbacks take nullable values; these wrappers drop null, so removeCompetition
     * and itemClicked only ever run with a non-null Int.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        PreLiveSpecialCouponViewHolder(
            (PreLiveCouponSpecialHolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)),
            { offset -> offset?.let(removeCompetition) },
            { id -> id?.let(itemClicked) }
        )


    override fun bindViewHolder(
        model: CouponTitleModelSpecial,
        viewHolder: PreLiveSpecialCouponViewHolder
    ) = viewHolder.bind(model)

    override fun areItemsTheSame(
        oldItem: CouponTitleModelSpecial,
        newItem: CouponTitleModelSpecial
    ): Boolean = oldItem.competition == newItem.competition

    /**
     * Other fields of the model are not compared, so a change limited to them does not rebind the
     * row.
     */
    override fun areContentsTheSame(
        oldItem: CouponTitleModelSpecial,
        newItem: CouponTitleModelSpecial
    ): Boolean =
        oldItem.isStateToBeDeleted == newItem.isStateToBeDeleted
                && oldItem.backgroundColor == newItem.backgroundColor

    @LayoutRes
    override fun getItemType(): Int = R.layout.pre_live_coupon_special_holder
}
