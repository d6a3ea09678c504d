/*
 * Fills the whole screen with the dark grey primary colour and centres a 100 by 100 dp logo image
 * in it, with no state or parameters.
 */
package norbevel.novi.sportsbook.ui.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R

@Composable
fun LoadingComposable() {
    // Centre arrangement on the vertical axis and centre alignment on the horizontal axis place
    // the single image in the middle both ways.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.colorPrimaryGreyDark)), verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ContentScale.Crop scales the drawable to cover the full square box and clips what
        // overflows, so a non-square logo loses its edges instead of leaving gaps.
        Image(
            modifier = Modifier
                .width(width = 100.dp)
                .height(height = 100.dp),
            painter = painterResource(R.drawable.ic_logo_toolbar_n),
            contentDescription = "",
            contentScale = ContentScale.Crop
        )
    }
}
