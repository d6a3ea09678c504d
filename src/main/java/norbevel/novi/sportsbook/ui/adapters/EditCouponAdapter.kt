/*
 * Maps each row of a coupon-editing list to a layout resource and uses that resource ID as the
 * RecyclerView view type, so onCreateViewHolder can inflate it directly and pick the matching
 * holder. Coupons and categories get layouts by depth, the header and two loading placeholders get
 * their own, and anything else is left to AbstractAdapter. Taps inside holders are not handled
 * here: each holder gets a lambda that pushes onto one of the public PublishSubjects for outside
 * subscribers. getItemViewType and onCreateViewHolder must name the same layout IDs, or the row
 * falls through to the base adapter.
 */
package norbevel.novi.sportsbook.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.Coupon
import norbevel.novi.sportsbook.models.CouponCategory
import norbevel.novi.sportsbook.models.CouponHeader
import norbevel.novi.sportsbook.models.Loading
import norbevel.novi.sportsbook.models.Type
import norbevel.novi.sportsbook.ui.holders.CouponCategoryViewHolder
import norbevel.novi.sportsbook.ui.holders.CouponHeaderViewHolder
import norbevel.novi.sportsbook.ui.holders.CouponViewHolder
import norbevel.novi.sportsbook.ui.holders.LoadingViewHolder
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.ui.views.CouponSelectionState

import io.reactivex.subjects.PublishSubject

import kotlin.Pair
import kotlin.Unit

class EditCouponAdapter : AbstractAdapter() {
    /**
     * Fed by the header's first callback; a PublishSubject keeps no value, so subscribers attached
     * later miss earlier taps.
     */
    val clearSubject: PublishSubject<Unit> = PublishSubject.create()
    val previewSubject: PublishSubject<Unit> = PublishSubject.create()
    val selectCouponSubject: PublishSubject<Coupon> = PublishSubject.create()
    /**
     * Carries the selection state together with the category, as the category holder reports both
     * in one callback.
     */
    val selectCouponCategorySubject: PublishSubject<Pair<CouponSelectionState, CouponCategory>> =
        PublishSubject.create()
    /**
     * Fed by the category holder's second callback, kept apart from selectCouponCategorySubject so
     * subscribers can tell the two actions of a category row apart.
     */
    val selectArrowSubject: PublishSubject<CouponCategory> = PublishSubject.create()

    override fun getItemViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            is CouponHeader -> R.layout.holder_v2_header_coupon
            is Coupon -> {
                // Depth 0 and 1 have their own layouts; any other value, e.g. 2 or 5, uses the
                // depth-two layout.
                when (item.depth.value) {
                    0 -> R.layout.holder_v2_coupon
                    1 -> R.layout.holder_v2_coupon_depth_one
                    else -> R.layout.holder_v2_coupon_depth_two
                }
            }
            is CouponCategory -> {
                when (item.depth.value) {
                    0 -> R.layout.holder_v2_coupon_category
                    1 -> R.layout.holder_v2_coupon_category_depth_one
                    else -> R.layout.holder_v2_coupon_category_depth_two
                }
            }
            is Loading -> {
                // Loading rows are told apart by weight; a Loading item with any other weight goes
                // to the base adapter.
                when (item.weight) {
                    Type.LOADING_COUPON_FIRST -> R.layout.holder_loading_coupon_first
                    Type.LOADING_COUPON_SECOND -> R.layout.holder_loading_coupon_second
                    else -> super.getItemViewType(position)
                }
            }
            else -> super.getItemViewType(position)
        }
    }

    /**
     * viewType is the layout ID from getItemViewType, so it is inflated as-is; attachToRoot is
     * false because RecyclerView adds the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbstractViewHolder {
        return when (viewType) {
            R.layout.holder_v2_header_coupon -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    viewType,
                    parent,
                    false
                )
                CouponHeaderViewHolder(
                    view,
                    { clearSubject.onNext(Unit) },
                    { previewSubject.onNext(Unit) })
            }
            // All three coupon depths share one holder class; only the inflated layout differs.
            R.layout.holder_v2_coupon, R.layout.holder_v2_coupon_depth_one, R.layout.holder_v2_coupon_depth_two -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    viewType,
                    parent,
                    false
                )
                CouponViewHolder(
                    view
                ) { selectCouponSubject.onNext(it) }
            }
            R.layout.holder_v2_coupon_category, R.layout.holder_v2_coupon_category_depth_one, R.layout.holder_v2_coupon_category_depth_two -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    viewType,
                    parent,
                    false
                )
                CouponCategoryViewHolder(
                    view,
                    { state, data -> selectCouponCategorySubject.onNext(Pair(state, data)) },
                    { selectArrowSubject.onNext(it) })
            }
            // Both loading layouts use the same holder, which takes no callbacks.
            R.layout.holder_loading_coupon_first, R.layout.holder_loading_coupon_second -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    viewType,
                    parent,
                    false
                )
                LoadingViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }
}
