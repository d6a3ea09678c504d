package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.sportsbook.R

/**
 * Stored as a composable lambda rather than a function so it can be passed directly as a button's
 * content slot. maxLines = 1 keeps the label on one line. The 9.dp vertical padding sets the
 * button's height.
 */
val continueButtonLabel: @Composable () -> Unit = {
    Text(
        modifier = Modifier.padding(top = 9.dp, bottom = 9.dp),
        text = stringResource(R.string.withdraw_cancellation_button_continue),
        fontSize = 11.sp,
        fontWeight = FontWeight.Normal,
        color = colorResource(R.color.grey_light),
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
