/*
 * A ribbon badge that inflates its layout into itself, keeps the percent label and makes it bold
 * italic. Each constructor repeats the inflate-and-lookup because percent is a non-null val that
 * every constructor path must assign.
 */
package norbevel.novi.sportsbook.ui.views

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import norbevel.novi.sportsbook.R

class RibbonView : FrameLayout {
    private val percent: TextView

    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_ribbon_new, this, true)
        percent = view.findViewById(R.id.percent)

        setPercentBoldTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_ribbon_new, this, true)
        percent = view.findViewById(R.id.percent)

        setPercentBoldTypeface()
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.view_ribbon_new, this, true)

        percent = view.findViewById(R.id.percent)

        setPercentBoldTypeface()
    }

    /**
     * Applies bold italic on top of the label's current typeface, so it can be called again after
     * the typeface has been changed.
     */
    fun setPercentBoldTypeface() {
        percent.setTypeface(percent.typeface, Typeface.BOLD_ITALIC)
    }

}
