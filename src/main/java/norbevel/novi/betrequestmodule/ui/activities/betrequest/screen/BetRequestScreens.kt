/*
 * Draws the bet request screens in Compose: the form, the match search, the confirmation page and
 * a loading spinner, with Header and MatchRow shared between them. What they show comes from the
 * Compose state in BetRequestViewFactoryModel, plus the match passed to the form. What the user
 * does goes out as values set on BetRequestPipelines: the typed text, the chosen match, a
 * destination, a send request or a dialog answer.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import norbevel.novi.betrequestmodule.R
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestButtonState
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel.BetRequestDestinations
import norbevel.novi.betrequestmodule.ui.models.BetRequestMatchModel
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel
import norbevel.novi.betrequestmodule.ui.theme.colorForText
import norbevel.novi.betrequestmodule.ui.theme.colorLightCyan

/**
 * The form: the free text, the optional match (checkbox and the chosen match), and the send
 * button. A failed send shows a dialog to cancel or to try again.
 */
@Composable
fun BetRequest(
    matchModel: BetRequestMatchModel?,
    pipelines: BetRequestPipelines,
    factoryModel: BetRequestViewFactoryModel,
    closeDialog: () -> Unit
) {
    // The scope is remembered for this composable and handed to BetRequestCheckbox; coroutines
    // launched on it are cancelled when the form leaves composition.
    val scope = rememberCoroutineScope()
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        Header(stringResource(R.string.betrequest_event_title), closeDialog)
        // Typing only writes the pipeline, so the shown text changes once freeTextForBetRequest is
        // updated; a null text shows as empty.
        TextField(
            value = factoryModel.freeTextForBetRequest.value.orEmpty(),
            onValueChange = { pipelines.textFieldLiveDataBetRequestText.value = it },
            modifier = Modifier.fillMaxWidth().height(120.dp).padding(vertical = 8.dp),
            placeholder = { Text(stringResource(R.string.betrequest_hint), fontSize = 12.sp) }
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The box's own unchecked colour is white, so a grey square behind it shows it on the sheet.
            Box(Modifier.background(Color.LightGray, RoundedCornerShape(2.dp))) { BetRequestCheckbox(factoryModel, scope, pipelines) }
            // The matchModel argument, not selectedMatchModel in the factory model, decides
            // between the match row and the choose prompt.
            if (matchModel != null) {
                MatchRow(matchModel, Modifier.padding(start = 8.dp))
            } else {
                Text(
                    text = stringResource(R.string.betrequest_choose_match),
                    color = colorForText,
                    modifier = Modifier.padding(start = 8.dp)
                )
            }
        }
        // The button is clickable only in ENABLED, so a send cannot be posted again while LOADING
        // or before the form allows it.
        Button(
            onClick = { pipelines.sendBetRequest.value = Unit },
            enabled = factoryModel.buttonState.value == BetRequestButtonState.ENABLED,
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp)
        ) {
            // LOADING swaps the label for a 20 dp spinner inside the same button.
            if (factoryModel.buttonState.value == BetRequestButtonState.LOADING) {
                CircularProgressIndicator(modifier = Modifier.size(20.dp))
            } else {
                Text(stringResource(R.string.betrequest_send))
            }
        }
    }
    // The dialog shows while showAlertDialog is true; tapping outside it or pressing Back posts
    // the same event as the cancel button.
    if (factoryModel.showAlertDialog.value) {
        AlertDialog(
            onDismissRequest = { pipelines.alertDialogClickLeft.value = Unit },
            text = { Text(stringResource(R.string.betrequest_failed)) },
            dismissButton = {
                TextButton(onClick = { pipelines.alertDialogClickLeft.value = Unit }) {
                    Text(stringResource(R.string.cancel))
                }
            },
            confirmButton = {
                TextButton(onClick = { pipelines.alertDialogClickRight.value = Unit }) {
                    Text(stringResource(R.string.betrequest_retry))
                }
            }
        )
    }
}

/**
 * The search: the search field and the matches found (or the top matches); choosing one takes
 * it into the form.
 */
@Composable
fun SearchViewLayout(model: BetRequestViewFactoryModel, pipelines: BetRequestPipelines) {
    // The scope is handed to SearchView and is cancelled when this layout leaves composition.
    val scope = rememberCoroutineScope()
    // Each keystroke of the search field is handed on to the view model's search.
    LaunchedEffect(pipelines) {
        // The effect is keyed on pipelines, so collection restarts only for a new pipelines object
        // and stops when the layout leaves composition. Since searchText keeps no replay,
        // keystrokes emitted while nothing collects are lost.
        pipelines.searchText.collect { pipelines.searchedText.value = it }
    }
    Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
        SearchView(pipelines, scope)
        val matches = model.matchModels.value
        // A non-empty list of only nulls is the no-results case: listOf(null) shows the message
        // and no rows, while an empty list shows neither.
        if (matches.isNotEmpty() && matches.all { it == null }) {
            Text(
                text = stringResource(R.string.search_message_no_results),
                color = colorForText,
                modifier = Modifier.padding(vertical = 16.dp)
            )
        }
        LazyColumn {
            // Null entries are skipped, so only real matches become clickable rows.
            items(matches.filterNotNull()) { match ->
                MatchRow(
                    match,
                    Modifier.fillMaxWidth().padding(vertical = 8.dp).clickable {
                        // selectedMatch is set before navigationValue, so its observers run before
                        // those of the navigation.
                        pipelines.selectedMatch.value = match
                        pipelines.navigationValue.value = BetRequestDestinations.BETREQUEST
                    }
                )
            }
        }
    }
}

/**
 * Shown once the request was sent.
 */
@Composable
fun FinishBetRequestPage(
    model: BetRequestViewFactoryModel,
    pipelines: BetRequestPipelines,
    closeDialog: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Header(stringResource(R.string.betrequest_event_title), closeDialog)
        Text(
            text = stringResource(R.string.betrequest_done),
            color = colorForText,
            modifier = Modifier.padding(vertical = 24.dp)
        )
        // This button returns navigation to the form and then closes the dialog; the close icon in
        // Header only closes it.
        Button(onClick = {
            pipelines.navigationValue.value = BetRequestDestinations.BETREQUEST
            closeDialog()
        }) {
            Text(stringResource(R.string.reset_password_success_reset_close_btn_text))
        }
    }
}

/**
 * Shown while the sheet loads.
 */
@Composable
fun LoadingComposable() {
    // The box fills all the space it is given and centres the spinner in it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = colorLightCyan)
    }
}

/**
 * SpaceBetween keeps the bold title at the start and the 24 dp close icon at the end; tapping the
 * icon calls closeDialog.
 */
@Composable
private fun Header(title: String, closeDialog: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = title, fontWeight = FontWeight.Bold, fontSize = 16.sp, color = colorForText)
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "",
            modifier = Modifier.size(24.dp).clickable { closeDialog() }
        )
    }
}

/**
 * urlForImage is used as a drawable resource id. A null caption, path or date shows as empty, so
 * with path null and dateTime "20:00" the second line is " 20:00", with a leading space.
 */
@Composable
private fun MatchRow(match: BetRequestMatchModel, modifier: Modifier) {
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(match.urlForImage),
            contentDescription = "",
            modifier = Modifier.size(20.dp)
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            Text(text = match.caption.orEmpty(), color = colorForText, fontSize = 14.sp)
            Text(text = "${match.path.orEmpty()} ${match.dateTime.orEmpty()}", color = colorForText, fontSize = 12.sp)
        }
    }
}
