/*
 * Draws a collapsible casino bonus card in Jetpack Compose from a
 * CasinoHistoryAccountViewFactoryModel. A click on the header row hands the pipelines and the
 * model to ToggleBonusExpand, and the card reads `expandBonus.value` to choose the arrow icon and
 * to decide whether the body is shown. When expanded, the body shows the pair in
 * `bonusModel.value` as two side-by-side tabs. Each tab stacks a title, a progress bar, a points
 * summary and a prize list, all read from one CasinoBonusModel. In that model, `steps.listSize`
 * sets how many prize steps there are and `steps.numberOfBalls` sets how many of them are
 * highlighted. The composables here hold no state of their own.
 */
package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.CasinoHistoryAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.CasinoBonusModel
import norbevel.novi.sportsbook.models.account_menu.CasinoHistoryAccountViewFactoryModel

/**
 * Outer card that keeps the header always visible and shows the two bonus tabs only while
 * `expandBonus` is true. The toggle and the visibility both work through the shared model, so the
 * card does not track its open state itself.
 */
@Composable
fun BonusCard(
    data: CasinoHistoryAccountViewFactoryModel,
    pipelines: CasinoHistoryAccountPipelines,
) {
    Card(
        modifier = Modifier
            .padding(start = 8.dp, end = 8.dp, bottom = 8.dp)
            .fillMaxWidth()
            .wrapContentHeight(),
        backgroundColor = colorResource(id = R.color.backgroundColorItemListLight),
        elevation = Dp(0f)
    ) {
        Column {
            // The whole header row is the click target. `ToggleBonusExpand(pipelines, data)` is
            // built and then invoked immediately inside the click lambda, so nothing runs during
            // composition and the call happens only on a click.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .heightIn(min = 46.dp)
                    .padding(start = 14.dp, end = 14.dp)
                    .clickable { ToggleBonusExpand(pipelines, data)() },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_casino_history_bonus),
                        contentDescription = ""
                    )
                    Text(
                        text = stringResource(id = R.string.CASINOBONUS),
                        modifier = Modifier.padding(start = 13.dp),
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Image(
                    painter = painterResource(
                        id = when {
                            // This reads the same flag as the body check below, so the arrow and
                            // the body reflect the same value in a given composition: arrow up
                            // while expanded, arrow down while collapsed.
                            data.expandBonus.value -> R.drawable.ic_arrow_up_black
                            else -> R.drawable.ic_arrow_down_black
                        }
                    ),
                    contentDescription = "",
                    modifier = Modifier
                        .height(6.dp)
                        .width(9.dp)
                )
            }
            if (data.expandBonus.value) {
                // The two tabs share the row by weight. The first tab gets 0.53 / 1.03, about 51%
                // of the leftover width, and the second gets about 49%. The first tab also has
                // start padding, which the second tab lacks.
                Row(
                    horizontalArrangement = Arrangement.aligned(Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.Top
                ) {
                    BonusTab(
                        data = data.bonusModel.value.first,
                        modifier = Modifier
                            .padding(start = 13.dp, end = 13.dp, bottom = 13.dp)
                            .weight(0.53f)
                    )

                    BonusTab(
                        data = data.bonusModel.value.second,
                        modifier = Modifier
                            .padding(end = 13.dp, bottom = 13.dp)
                            .weight(0.5f)
                    )
                }
            }
        }
    }
}

/**
 * Lays out one bonus in four vertical sections. ProgressLine receives raw fields from `bonusInfo`
 * and `steps` instead of the whole model.
 */
@Composable
fun BonusTab(
    data: CasinoBonusModel,
    modifier: Modifier
) {
    Card(
        modifier = modifier.wrapContentHeight(),
        backgroundColor = Color.White,
    ) {
        Column(modifier = Modifier.padding(15.dp)) {
            TitleSection(data = data)
            // `steps.numberOfBalls` becomes the count of enabled balls and `steps.listSize`
            // becomes the total ball count. Prizes uses these same two values, so the bar and the
            // prize list highlight the same number of steps.
            ProgressLine(
                progress = data.bonusInfo.progress,
                numberOfEnabledBalls = data.steps.numberOfBalls,
                currentPoints = data.bonusInfo.totalPoints,
                maxPoints = data.bonusInfo.limit,
                prizesCounter = data.steps.listSize
            )
            InfoTab(data = data)
            Prizes(data = data)
        }
    }
}

/**
 * Draws the bonus icon and title on the left and an optional lock icon pushed to the right edge.
 */
@Composable
fun TitleSection(data: CasinoBonusModel) {
    Row(
        modifier = Modifier.padding(bottom = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Image(
                painter = painterResource(id = data.bonusTitle.titleIcon),
                contentDescription = "",
                modifier = Modifier
                    .padding(end = 12.dp)
                    .size(17.dp)
            )
            // The title joins two string resources with a single space. Both `title` and `value`
            // must therefore be valid string resource ids, not literal text.
            Text(
                text = stringResource(id = data.bonusTitle.title) + " " + stringResource(
                    id = data.bonusTitle.value
                ),
                color = Color.Black,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // `weight(1f)` makes this row take all remaining width, and `Arrangement.End` then puts
        // the lock at the far right. When `isLocked` is false the row stays empty but still takes
        // that space.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.Top
        ) {
            if (data.bonusTitle.isLocked) {
                Image(
                    painter = painterResource(id = R.drawable.ic_casino_bonus_gray_lock),
                    contentDescription = "",
                    modifier = Modifier
                        .size(15.dp)
                        .padding(end = 1.dp)
                )
            }
        }
    }
}

/**
 * Draws the bar with the current points below its left edge and the maximum below its right edge.
 * `progress` and `numberOfEnabledBalls` go straight to `customProgressBar` without any change
 * here.
 */
@Composable
private fun ProgressLine(
    progress: Int,
    numberOfEnabledBalls: Int,
    currentPoints: String,
    maxPoints: Int,
    prizesCounter: Int
) {
    Column(
        modifier = Modifier.padding(bottom = 12.dp)
    ) {
        // The bar is laid out inside a fixed 160.dp width and 12.dp height with 4.dp balls, one per
        // prize, regardless of how wide the tab is.
        customProgressBar(
            progress = progress,
            numberOfEnabledBalls = numberOfEnabledBalls,
            width = 160.dp,
            height = 12.dp,
            sizeOfBall = 4.dp,
            numberOfBalls = prizesCounter
        )
        // The first text keeps its natural width. The second text takes the rest of the row
        // through `weight(1f)` and is right-aligned. For example, `currentPoints = "120"` and
        // `maxPoints = 500` show "120" on the left and "500" on the right.
        Row(
            modifier = Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = currentPoints,
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold
            )
            Text(
                text = maxPoints.toString(),
                modifier = Modifier.weight(1f),
                fontSize = 10.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.End
            )
        }
    }
}

/**
 * Lists three point totals in a fixed order: previous month, this month, total. Each row takes its
 * label from the matching element of `titlesOfPoints` and uses the same `infoTabIcon`.
 */
@Composable
private fun InfoTab(data: CasinoBonusModel) {
    Card(
        backgroundColor = colorResource(id = R.color.backgroundColorItemListLight),
        elevation = Dp(0f)
    ) {
        Column(
            modifier = Modifier.padding(start = 8.dp, top = 8.dp, end = 8.dp)
        ) {
            // Bottom padding comes from each row's own `padding(bottom = 12.dp)`, which is why the
            // Column leaves out bottom padding.
            ItemRowForPoints(
                title = stringResource(id = data.bonusInfo.titlesOfPoints.first),
                value = data.bonusInfo.previousMonthPoints,
                icon = data.bonusInfo.infoTabIcon
            )
            ItemRowForPoints(
                title = stringResource(id = data.bonusInfo.titlesOfPoints.second),
                value = data.bonusInfo.monthPoints,
                icon = data.bonusInfo.infoTabIcon
            )
            ItemRowForPoints(
                title = stringResource(id = data.bonusInfo.titlesOfPoints.third),
                value = data.bonusInfo.totalPoints,
                icon = data.bonusInfo.infoTabIcon
            )
        }
    }
}

/**
 * Draws one label–value line with an icon in front.
 */
@Composable
private fun ItemRowForPoints(
    title: String,
    value: String,
    @DrawableRes icon: Int,
) {
    Row(
        modifier = Modifier.padding(bottom = 12.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Image(
            painter = painterResource(id = icon),
            contentDescription = "",
            modifier = Modifier
                .size(16.dp)
                .padding(end = 4.dp)
        )
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The bold span is nested inside the 11.sp span, so the value keeps the 11.sp size and
            // only adds weight. For example, title "Total" and value "300" give "Total: " in
            // regular weight followed by "300" in bold. `maxLines = 3` lets long labels wrap up to
            // three lines.
            Text(text = buildAnnotatedString {
                withStyle(
                    style = SpanStyle(fontSize = 11.sp)
                ) {
                    append("$title: ")
                    withStyle(
                        style = SpanStyle(fontWeight = FontWeight.Bold)
                    ) {
                        append(value)
                    }
                }
            }, maxLines = 3)
        }
    }
}

@Composable
private fun Prizes(data: CasinoBonusModel) {
    // Loops over steps 1 through `steps.listSize`. When `listSize` is 0 or negative, the range is
    // empty and only the "prizes" heading is drawn.
    Column(modifier = Modifier.padding(top = 18.dp)) {
        Text(
            text = stringResource(id = R.string.casino_history_prizes),
            modifier = Modifier.padding(bottom = 14.dp),
            color = Color.Black,
            fontSize = 11.sp,
            fontWeight = FontWeight.Bold
        )
        (1..data.steps.listSize).forEach { idx ->
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The left column holds a numbered circle and a vertical connector. Both are cyan
                // for steps up to `numberOfBalls` and gray after. For example, with `listSize = 4`
                // and `numberOfBalls = 2`, circles 1–2 are cyan and 3–4 are gray. The connectors
                // under steps 1 and 2 are cyan, the connector under step 3 is gray, and step 4 has
                // no connector.
                Column {
                    Card(
                        modifier = Modifier.size(22.dp),
                        shape = RoundedCornerShape(50.dp),
                        backgroundColor = colorResource(id = when {
                            idx <= data.steps.numberOfBalls -> R.color.casinoHistoryBonusCyan
                            else -> R.color.casinoHistoryBonusGray
                        }),
                        elevation = Dp(0f),
                    ) {
                        Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = idx.toString(), color = Color.White)
                        }
                    }
                    // No connector is drawn after the last step, so the line stops at the final
                    // circle.
                    if (idx != data.steps.listSize) {
                        Image(
                            painter = painterResource(
                                id = when {
                                    idx <= data.steps.numberOfBalls -> R.drawable.ic_casino_bonus_line_cyan
                                    else -> R.drawable.ic_casino_bonus_line_gray
                                }
                            ),
                            contentDescription = "",
                            modifier = Modifier
                                .height(38.dp)
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }
                Column(
                    modifier = Modifier.padding(start = 16.dp)
                ) {
                    // `idx` starts at 1, so `idx - 1` is the list index. When `amountSteps` or
                    // `pointSteps` is shorter than `listSize`, the missing entries show "0"
                    // instead of throwing.
                    Text(
                        text = data.steps.amountSteps.getOrNull(idx - 1) ?: "0",
                        color = Color.Black,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    // The point value is followed by a space and the text of the
                    // `steps.pointsText` string resource.
                    Text(
                        text = (data.steps.pointSteps.getOrNull(idx - 1) ?: "0") + " ${
                            stringResource(id = data.steps.pointsText)
                        }",
                        color = Color.Black,
                        fontSize = 10.sp,
                        fontWeight = FontWeight.Normal,
                    )
                }
            }
        }
    }
}

/**
 * Preview that renders the card from default-constructed model and pipelines objects. What it
 * shows depends on those defaults, including whether the body starts expanded.
 */
@Preview
@Composable
fun PreviewBonus() {
    BonusCard(
        data = CasinoHistoryAccountViewFactoryModel(),
        pipelines = CasinoHistoryAccountPipelines()
    )
}
