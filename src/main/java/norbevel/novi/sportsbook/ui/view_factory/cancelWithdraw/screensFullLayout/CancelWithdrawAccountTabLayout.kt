/*
 * Lays out the cancel-withdraw tab from a view-factory model, reading its coolOffMessage and
 * errorMessage values at composition. User actions leave through the pipelines object rather than
 * plain callbacks. The settings link posts on goToSettings, and the list below is handed the same
 * pipelines.
 */
package norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensFullLayout

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw.CancelWithdrawAccountPipelines
import norbevel.novi.sportsbook.models.account_menu.cancelWithdraw.CancelWithdrawAccountViewFactoryModel
import norbevel.novi.sportsbook.ui.view_factory.cancelWithdraw.screensBottomSheet.BottomErrorMessage

/**
 * The cancel-withdraw tab: during a cool-off period a notice with a link to the account settings
 * (posted on goToSettings), then the error line and the list of pending withdrawals.
 */
@Composable
fun CancelWithdrawAccountTabLayout(
    data: CancelWithdrawAccountViewFactoryModel,
    pipelines: CancelWithdrawAccountPipelines
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // The notice and the settings link show only during the cool-off period. Outside it, the
        // error line comes first.
        if (data.coolOffMessage.value) {
            Text(
                text = stringResource(id = R.string.account_settings_cancellation_description_disabled),
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, end = 16.dp, top = 16.dp),
                color = colorResource(id = R.color.colorPrimaryGreyDark),
                fontSize = 12.sp
            )
            // The whole full-width row is the link. Padding is applied after clickable, so the
            // touch area includes the 16 dp padding.
            Text(
                text = stringResource(id = R.string.account_withdraw_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { pipelines.goToSettings.postValue(Unit) }
                    .padding(16.dp),
                color = colorResource(id = R.color.colorPetrolBright),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // Placed above the list. When hidden, it takes no space.
        BottomErrorMessage(
            data.errorMessage.value.message,
            data.errorMessage.value.visibility,
        )
        // Gets the same model and pipelines, so its events come out on the same pipelines object
        // as the settings link.
        AccountPendingWithdrawsListView(data, pipelines)
    }
}
