/*
 * Strokes a dashed border around the whole draw area in a fixed color, as a (DrawScope) -> Unit
 * that drawing code can call directly.
 */
package norbevel.novi.sportsbook.ui.view_factory

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

class IxrerexDocDashedBorder(private val color: Color) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // The dashes are 10 on and 10 off, so the phase of 20 is one full period and acts the same
        // as 0.
        drawScope.drawRoundRect(
                color = color,
                style = Stroke(
                        width = 4f,
                        pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 20f)
                )
        )
    }
}
