/*
 * Shows a one-line red warning card with an error icon when the caller's condition is true, and
 * composes nothing when it is false. The card is flat, with zero elevation, and fixed at 48dp
 * high. The icon and text are grouped in an inner row so they stay together while the outer row
 * spreads its children.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R

@Composable
fun DurationExceededMessage(condition: Boolean){
    if(condition){
        // The side padding keeps the card 8dp off each edge, and the bottom padding separates it
        // from whatever is laid out below.
        Card(
            modifier = Modifier
                .padding(start = 8.dp, end = 8.dp, bottom = 10.dp)
                .fillMaxWidth()
                .height(48.dp),
            elevation = 0.dp
        ) {
            // With three children, SpaceBetween puts the 10dp spacer at the start, the 5dp spacer
            // at the end, and equal free space on either side of the message group. Because the
            // spacers differ in width, the message sits slightly off centre.
            Row(
                modifier = Modifier.fillMaxSize(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Spacer(modifier = Modifier.width(10.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painterResource(id = R.drawable.ic_casino_bonus_error_message),
                        contentDescription = "",
                    )
                    Spacer(modifier = Modifier.width(10.dp))
                    Text(
                        text = "The Bonus wagering exceeded the Duration",
                        color = colorResource(id = R.color.colorButtonRed)
                    )

                }
                Spacer(modifier = Modifier.width(5.dp))


            }
        }
    }
}
@Preview
@Composable
fun previewError(){
    // Passing true makes the preview render the card rather than an empty composition.
    DurationExceededMessage(true)
}
