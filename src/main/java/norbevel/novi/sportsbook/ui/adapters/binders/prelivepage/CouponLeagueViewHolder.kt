/*
 * Binds one league row of a pre-live coupon list: a shared delegate handles the arrow's
 * expand/collapse, and bind fills the title, colors, spacer, background and flag from the item's
 * leagueModelItem. Every optional styling field falls back to a fixed default when null, so a
 * recycled row never keeps styling from the item it showed before.
 */
package norbevel.novi.sportsbook.ui.adapters.binders.prelivepage

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import norbevel.novi.binders_module.adapters.abstraction.BaseItemViewHolder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.HolderV2LeagueLightCouponBinding
import norbevel.novi.sportsbook.models.local.prelive.CouponLeagueModelItem
import norbevel.novi.sportsbook.ui.adapters.binders.utils.ExpandCollapseViewHolderDelegate
import norbevel.novi.sportsbook.utils.extensions.load

class CouponLeagueViewHolder(
    private val binding: HolderV2LeagueLightCouponBinding,
    onArrowClicked: (CouponLeagueModelItem) -> Unit
) : BaseItemViewHolder<CouponLeagueModelItem>(binding.root) {

    /**
     * Built once per holder around the arrow and the root view; bind hands it each new item before
     * the rest of the row is filled.
     */
    private val expandCollapseDelegate = ExpandCollapseViewHolderDelegate(
        binding.imgLeagueArrow,
        binding.root,
        onArrowClicked
    )

    override fun bind(data: CouponLeagueModelItem) {
        expandCollapseDelegate.bind(data)
        binding.apply {
            txtLeagueTitle.run {
                text = data.leagueModelItem.label
                // Keeps the current font family and changes only the style, using NORMAL when the
                // item gives none.
                setTypeface(
                    typeface,
                    data.leagueModelItem.typeface ?: Typeface.NORMAL
                )
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        data.leagueModelItem.textColor ?: R.color.listLeaguePreLiveTextColor
                    )
                )
                smallSpacerView.visibility = data.leagueModelItem.spacer ?: View.GONE
                parentContainerLeague.setBackgroundColor(
                    ContextCompat.getColor(
                        context,
                        data.leagueModelItem.backgroundColor ?: R.color.colorWhite
                    )
                )
            }
            // A missing region URL is passed as an empty string, and ic_no_flag is supplied for
            // both drawable arguments.
            leagueFlag.load(
                data.leagueModelItem.regionImageUrl ?: "",
                R.drawable.ic_no_flag,
                R.drawable.ic_no_flag
            )
            // Runs after the background color is set, so a drawable, when given, replaces that
            // color; when it is null the color set above stays.
            data.leagueModelItem.background?.let { parentContainerLeague.background = ContextCompat.getDrawable(context, it) }
        }
    }
}
