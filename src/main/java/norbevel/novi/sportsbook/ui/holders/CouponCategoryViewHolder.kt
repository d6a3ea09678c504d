/*
 * Binds a CouponCategory row: it shows the label, sets a three-state checkbox from couponType and
 * styles the row as expanded or collapsed. Both click listeners are attached once in init and read
 * localData, which bind sets, so clicks do nothing until a CouponCategory has been bound. A
 * checkbox click reports the checkbox's current state and the category to selectCategory. A
 * container click flips isExpanded on the bound model, restyles the row and animates the arrow,
 * then calls selectArrow.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.view.animation.BounceInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.CouponCategory
import norbevel.novi.sportsbook.models.CouponType
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.ui.views.CouponImageView
import norbevel.novi.sportsbook.ui.views.CouponSelectionState
import norbevel.novi.sportsbook.utils.extensions.semiRotateClockWise
import norbevel.novi.sportsbook.utils.extensions.semiRotateCounterClockWise

class CouponCategoryViewHolder(itemView: View,
                               selectCategory: (CouponSelectionState, CouponCategory) -> Unit,
                               selectArrow: (CouponCategory) -> Unit) :
    AbstractViewHolder(itemView) {
    /**
     * Holds the category used by both click listeners; it stays null until bind receives a
     * CouponCategory.
     */
    private var localData: CouponCategory? = null
    private val txtTitle: TextView = itemView.findViewById(R.id.txt_coupon)
    private val checkBox: CouponImageView = itemView.findViewById(R.id.img_check_coupon)
    private val arrow: ImageView = itemView.findViewById(R.id.img_coupon_arrow) as ImageView
    private val containerView: ConstraintLayout = itemView.findViewById(R.id.couponCategoryDetailsView)
    private val spaceView: View = itemView.findViewById(R.id.spaceView)

    init {
        // Listeners are set here rather than in bind, so a recycled holder acts on whatever
        // localData holds at the moment of the click.
        toggleContainer(selectArrow)

        checkBox.setOnClickListener {
            // Sends the checkbox state as it is at click time, together with the bound category.
            localData?.let { data ->
                selectCategory(checkBox.state, data)
            }
        }
    }

    override fun bind(data: LocalModel) {
        // Other LocalModel types return early and leave the previous title, checkbox state and
        // localData in place.
        if (data !is CouponCategory) {
            return
        }
        localData = data
        txtTitle.text = data.label

        // Maps all three coupon types to a checkbox state; for example, HALF shows as PARTIAL.
        when (data.couponType) {
            CouponType.NONE -> checkBox.state = CouponSelectionState.UNSELECTED
            CouponType.FULL -> checkBox.state = CouponSelectionState.SELECTED
            CouponType.HALF -> checkBox.state = CouponSelectionState.PARTIAL
        }

        // Applies the same look as the toggle, but sets the arrow rotation directly without
        // animation; expanded rows round only the top corners and hide the spacer.
        when (data.isExpanded) {
            true -> {
                containerView.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_rounded_top)
                arrow.rotation = 180f
                spaceView.visibility = View.GONE
            }
            false -> {
                containerView.background =
                    ContextCompat.getDrawable(context, R.drawable.shape_rounded_full)
                // 360 degrees is the same orientation as 0, so the arrow sits upright when
                // collapsed.
                arrow.rotation = 360f
                spaceView.visibility = View.VISIBLE
            }
        }
    }

    private fun toggleContainer(action: (CouponCategory) -> Unit) {
        // Flips the expansion on the bound model object itself, so the new value is kept when the
        // same object is bound again.
        containerView?.apply {
            containerView.setOnClickListener {
                localData?.let {
                    it.isExpanded = !it.isExpanded

                    when (it.isExpanded) {
                        true -> {
                            containerView.background =
                                ContextCompat.getDrawable(this@CouponCategoryViewHolder.context, R.drawable.shape_rounded_top)
                            // Each arrow animation runs for 800 ms with a bounce interpolator.
                            arrow?.semiRotateCounterClockWise()?.duration(800)
                                ?.interpolate(BounceInterpolator())?.start()
                            spaceView.visibility = View.GONE
                        }
                        false -> {
                            containerView.background =
                                ContextCompat.getDrawable(this@CouponCategoryViewHolder.context, R.drawable.shape_rounded_full)
                            arrow?.semiRotateClockWise()?.duration(800)
                                ?.interpolate(BounceInterpolator())?.start()
                            spaceView.visibility = View.VISIBLE
                        }
                    }
                    // Called after the flip, so the callback sees the updated isExpanded value.
                    action(it)
                }
            }
        }
    }
}
