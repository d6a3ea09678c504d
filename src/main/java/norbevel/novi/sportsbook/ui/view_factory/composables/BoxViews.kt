/*
 * Wraps caller content in a Material Card with rounded corners, elevation and a background color
 * taken from a resource.
 */
package norbevel.novi.sportsbook.ui.view_factory.composables

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

/**
 * Both int sizes are read as dp, so roundCorners 8 gives an 8.dp corner radius; backgroundColor is
 * a color resource id resolved through colorResource, not a raw color value.
 */
@Composable
fun BoxWithBackgroundAndRoundItCorners(
    backgroundColor: Int,
    roundCorners: Int,
    modifier: Modifier? = null,
    elevation: Int = 0,
    viewInside: @Composable () -> Unit
) {
    Card(
        // Without a modifier the card fills the width and wraps its content height
        modifier = modifier ?: Modifier.fillMaxWidth().wrapContentHeight(),
        shape = RoundedCornerShape(roundCorners.dp),
        backgroundColor = colorResource(backgroundColor),
        elevation = elevation.dp
    ){
        viewInside()
    }
}
