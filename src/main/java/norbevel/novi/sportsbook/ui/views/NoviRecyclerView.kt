/*
 * A RecyclerView whose constructors turn off change animations when the item animator supports
 * them, so an item changed in place is rebound without a crossfade. stopTimers hands each attached
 * child's holder to the adapter's onViewRecycled.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

open class NoviRecyclerView : RecyclerView {
    constructor(context: Context) : super(context) {

        itemAnimator.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        itemAnimator.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        itemAnimator.let {
            if (it is SimpleItemAnimator) {
                it.supportsChangeAnimations = false
            }
        }
    }

    /**
     * The views are not detached or reused; only the adapter's cleanup hook runs, and nothing
     * happens when there is no adapter.
     */
    fun stopTimers() {
        for (i in 0 until childCount) {
            val childViewHolder =
                getChildViewHolder(getChildAt(i))
            (this.adapter as Adapter<ViewHolder>?)?.onViewRecycled(childViewHolder)
        }
    }
}
