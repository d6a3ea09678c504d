/*
 * Supplies a composable function object that draws the given painter as an Icon, with one fixed
 * accessibility description for every instance.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter

class ParentTextFieldIconContent(
    private val icon: Painter
) : @Composable () -> Unit{
    @Composable
    override fun invoke() {
        Icon(
            painter = icon,
            contentDescription = "Visibility Icon"
        )
    }
}
