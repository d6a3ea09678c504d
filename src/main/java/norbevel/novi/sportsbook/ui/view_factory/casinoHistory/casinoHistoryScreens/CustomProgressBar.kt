/*
 * Draws a segmented progress bar from three stacked layers: a grey rounded track, a
 * petrol-coloured fill, and one small ball image per segment. The enabled-ball count sets both the
 * fill width and which image each ball gets, so changing numberOfEnabledBalls moves both together.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import norbevel.novi.sportsbook.R

@Composable
fun customProgressBar(
    progress: Int = 75,
    numberOfEnabledBalls:Int = 4,
    width: Dp = 160.dp,
    height: Dp = 12.dp,
    sizeOfBall: Dp = 4.dp,
    numberOfBalls:Int = 4
) {

    // width of the segment each ball sits in
    var ballPadding = width/numberOfBalls


    // The fill width is the enabled share of the track. For example, 160dp with 3 of 4 balls
    // enabled gives 480/4 = 120dp.
    var widthSpendy = (width*numberOfEnabledBalls)/numberOfBalls

    // Clip comes before background, so the grey track is painted inside the rounded corners.
    val outerModifier = Modifier
        .clip(RoundedCornerShape(15.dp))
        .height(height)
        .background(colorResource(R.color.colorGreyLight))
        .width(width)

    // Children are drawn in order, so the balls sit above the fill. TopStart makes each ball's
    // padding an offset from the track's top-left corner.
    Box(
        modifier = outerModifier,
        contentAlignment = Alignment.TopStart
    ) {

        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(15.dp))
                .height(height)
                .background(colorResource(R.color.colorPetrolBright))
                .width(widthSpendy)
        )

        // each ball is centered in its segment and vertically within the bar
        for (item in 1..numberOfBalls){
                Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    // Balls whose index is past the enabled count get the white image. With the
                    // defaults each segment is 40dp, so ball 1 starts at 20dp, ball 4 starts at
                    // 140dp, and the top padding is (12-4)/2 = 4dp.
                    Image(painterResource(id = if(item>numberOfEnabledBalls) R.drawable.ic_casino_bonus_progress_bar_llipse_white else R.drawable.ic_casino_bonus_progress_bar_llipse_grey),"",modifier = Modifier.padding(start = (ballPadding/2)+ (ballPadding*(item-1)),top = (height-sizeOfBall)/2).size(sizeOfBall))
                }
            }
    }
}
@Preview
@Composable
fun previewProgressBar() {
    // Only progress is overridden here; every other parameter keeps its default.
    customProgressBar(progress = 79)
}
