/*
 * Pager row with previous and next controls. Clicks are wired once in init to the supplied
 * callbacks. bind then enables or disables each side from the PageIndicator's hasPrevious and
 * hasNext, and greys out whichever side is disabled.
 */
package norbevel.novi.sportsbook.ui.holders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.models.LocalModel
import norbevel.novi.sportsbook.models.PageIndicator
import norbevel.novi.sportsbook.ui.holders.abstraction.AbstractViewHolder
import norbevel.novi.sportsbook.utils.extensions.setTextColorResource
import norbevel.novi.sportsbook.utils.extensions.setTintColor

class PageIndicatorViewHolder(
    itemView: View,
    previous: () -> Unit,
    next: () -> Unit
) : AbstractViewHolder(itemView) {

    /**
     * The listeners never change; disabling the text view in toggle is what keeps a click from
     * reaching its callback.
     */
    init {
        itemView.findViewById<TextView>(R.id.indicatorTxtPrevious)
            .setOnClickListener { previous.invoke() }
        itemView.findViewById<TextView>(R.id.indicatorTxtNext)
            .setOnClickListener { next.invoke() }
    }

    override fun bind(data: LocalModel) {

        if (data is PageIndicator) {

            val hasNext = data.hasNext
            itemView.apply {
                // The views are looked up by id on every bind rather than cached.
                val indicatorTxtNext: TextView = findViewById(R.id.indicatorTxtNext)
                val indicatorImgNext: ImageView = findViewById(R.id.indicatorImgNext)
                toggle(hasNext, indicatorTxtNext, indicatorImgNext)
            }

            val hasPrevious = data.hasPrevious
            itemView.apply {
                val indicatorTxtPrevious: TextView = findViewById(R.id.indicatorTxtPrevious)
                val indicatorImgPrevious: ImageView = findViewById(R.id.indicatorImgPrevious)
                toggle(hasPrevious, indicatorTxtPrevious, indicatorImgPrevious)
            }
        }
    }

    /**
     * An enabled side shows its text and icon in the primary colour, and a disabled side shows
     * them in dark grey. Only the text view's enabled flag is changed; the icon's stays as the
     * layout set it.
     */
    private fun toggle(enable: Boolean, txt: TextView, icon: ImageView) {
        txt.isEnabled = enable
        if (enable) {
            txt.setTextColorResource(R.color.colorPrimary)
            icon.setTintColor(R.color.colorPrimary)
        } else {
            txt.setTextColorResource(R.color.colorGreyDark)
            icon.setTintColor(R.color.colorGreyDark)
        }
    }
}
