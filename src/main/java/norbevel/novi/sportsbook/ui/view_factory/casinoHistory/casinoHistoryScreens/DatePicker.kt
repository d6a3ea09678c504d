package norbevel.novi.sportsbook.ui.view_factory.casinoHistory.casinoHistoryScreens

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.CalendarIntention
import norbevel.novi.sportsbook.models.account_menu.DatePickerModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DatePickerIntention
import kotlinx.coroutines.launch

/**
 * Lays out two equal-width date fields side by side, the left for the start date and the right for
 * the end date. Tapping either one reports the matching CalendarIntention to the caller, and with
 * a null callback the tap does nothing.
 */
@Composable
fun datePickerLayout(
    data: DatePickerModel,
    pipelinesClickForDate: ((CalendarIntention) -> Unit)?,
    pipelineCalendarContext: ((Context) -> Unit)?,
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current

    // Hand the context to the caller whenever the lifecycle starts
    lifecycleOwner.lifecycle.observeStateLocal {
        // Only ON_START passes the context on, so it is handed over again each time the owner
        // returns to started. A newly added observer is brought up to the current state, so this
        // also runs on first composition when the owner is already started.
        if (it == Lifecycle.Event.ON_START) {
            pipelineCalendarContext?.let { it1 -> it1(context) }
        }
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 8.dp, end = 8.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // Both columns use weight(1f), so they split the width left after the 4 dp spacer evenly
        // and keep the same width whatever date they show.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = 16.dp
                )
        ) {
            // Both fields read the same model; the DatePickerIntention picks which date this one
            // shows, and the click sends the matching CalendarIntention.
            datePicker(
                callbackForDate = {
                    pipelinesClickForDate?.invoke(CalendarIntention.FROM)

                },
                data,
                DatePickerIntention.FROM
            )
        }
        Spacer(Modifier.size(4.dp))
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(
                    top = 16.dp
                )
        ) {
            datePicker(
                callbackForDate = {
                    pipelinesClickForDate?.invoke(CalendarIntention.TO)
                },
                data,
                DatePickerIntention.TO
            )
        }
    }
}

/**
 * Draws a label above a tappable card holding one date. The type picks both the label and which
 * date is shown; any value other than FROM is treated as TO.
 */
@Composable
fun datePicker(
    callbackForDate: () -> Unit,
    data: DatePickerModel,
    type: DatePickerIntention,
) {
    val scope = rememberCoroutineScope()
    Text(
        text = stringResource(
            id = if (type == DatePickerIntention.FROM)
                R.string.user_account_filter_from
            else
                R.string.user_account_filter_to
        )
    )
    Card(

        modifier = Modifier
            .fillMaxWidth()
            .clickable
            {
                // The callback runs in a coroutine from rememberCoroutineScope, which is cancelled
                // when this composable leaves composition.
                scope.launch {
                    callbackForDate()
                }
            },
        backgroundColor = colorResource(id = R.color.datePickerBackground),
        elevation = 0.dp
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = if (type == DatePickerIntention.FROM)
                    data.dateFrom.value
                else
                    data.dateTo.value,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
            Icon(
                painterResource(
                    id = R.drawable.icon_calendar_casino_history_new_design
                ),
                contentDescription = "",
                modifier = Modifier
                    .padding(start = 30.dp)
                    .size(20.dp)
            )
        }
    }
}


/**
 * Keeps a lifecycle observer registered while the calling composable stays in composition,
 * forwarding every event to callBack.
 */
@Composable
fun Lifecycle.observeStateLocal(
    callBack: (state: Lifecycle.Event) -> Unit,
) {
    // Keyed on the lifecycle itself, so a different lifecycle gets the old observer removed and a
    // new one added.
    DisposableEffect(this) {
        val observer = LifecycleEventObserver { _, event ->
            callBack(event)
        }
        this@observeStateLocal.addObserver(observer)
        // Removing the observer here stops callbacks once the composable leaves composition.
        onDispose {
            this@observeStateLocal.removeObserver(observer)
        }
    }
}


@Preview
@Composable
fun previewDatePicker() {
    // Null callbacks let the fields render while taps and lifecycle starts do nothing.
    datePickerLayout(data = DatePickerModel(), pipelinesClickForDate = null, pipelineCalendarContext = null)
}
