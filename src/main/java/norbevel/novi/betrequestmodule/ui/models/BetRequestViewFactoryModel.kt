/*
 * Holds the Compose state the bet request screens read; each field is a MutableState, so writing
 * it recomposes whatever read it. Everything starts empty: no match, unchecked, no text, no
 * results, no destination, send DISABLED, no dialog and not sent.
 */
package norbevel.novi.betrequestmodule.ui.models

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestButtonState
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel.BetRequestDestinations
import norbevel.novi.compose_arch_module.ViewFactoryModel

/**
 * What the bet request sheet draws: the form (text, chosen match, send button), the search and
 * its matches, the screen to show and the result of the send.
 */
class BetRequestViewFactoryModel : ViewFactoryModel {
    val selectedMatchModel: MutableState<BetRequestMatchModel?> = mutableStateOf(null)
    val isChecked: MutableState<Boolean> = mutableStateOf(false)
    val freeTextForBetRequest: MutableState<String?> = mutableStateOf(null)
    val searchedText: MutableState<String?> = mutableStateOf(null)
    /**
     * Entries may be null; the search screen treats a non-empty list of only nulls as no results.
     */
    val matchModels: MutableState<List<BetRequestMatchModel?>> = mutableStateOf(listOf())
    val navDestination: MutableState<BetRequestDestinations?> = mutableStateOf(null)
    val buttonState: MutableState<BetRequestButtonState> = mutableStateOf(BetRequestButtonState.DISABLED)
    val showAlertDialog: MutableState<Boolean> = mutableStateOf(false)
    val sendRequestSuccess: MutableState<Boolean> = mutableStateOf(false)
}
