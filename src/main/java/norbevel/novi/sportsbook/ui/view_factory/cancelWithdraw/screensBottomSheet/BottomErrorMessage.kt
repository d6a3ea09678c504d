/*
 * Draws the single error line shared by the cancel-withdraw screens. It is red, small and centred
 * across the full width.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R

/**
 * The error line under the withdraw list: shown only while visibility is true; a null message
 * shows as an empty line.
 */
@Composable
fun BottomErrorMessage(message: String?, visibility: Boolean) {
    // When visibility is false nothing is composed. The 16 dp bottom padding goes too, so the
    // content below moves up.
    if (visibility) {
        Text(
            text = message ?: "",
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            color = colorResource(id = R.color.red),
            fontSize = 12.sp,
            textAlign = TextAlign.Center
        )
    }
}
