package norbevel.novi.sportsbook.ui.views

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.MetricAffectingSpan

class CustomTypefaceSpan(
    val font: Typeface?,
) : MetricAffectingSpan() {

    override fun updateMeasureState(textPaint: TextPaint) = update(textPaint)
    override fun updateDrawState(textPaint: TextPaint?) = update(textPaint)

    private fun update(tp: TextPaint?) {
        // Keeps the style, bold or italic, of the current typeface and swaps only the family; a
        // paint with no typeface takes the normal style.
        if (tp == null) return
        val typeface = tp.typeface
        val style = typeface?.style ?: Typeface.NORMAL
        val newTypeface = Typeface.create(font, style)
        tp.typeface = newTypeface
    }

}
