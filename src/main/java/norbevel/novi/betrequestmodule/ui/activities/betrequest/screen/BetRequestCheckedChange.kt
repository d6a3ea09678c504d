/*
 * Handles toggles of the match checkbox by launching on the supplied scope and writing pipeline
 * events or factory model state. Checking asks for search results and navigates to the search
 * screen; unchecking clears the checked flag and the selected match.
 */
package norbevel.novi.betrequestmodule.ui.activities.betrequest.screen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestPipelines
import norbevel.novi.betrequestmodule.ui.activities.betrequest.BetRequestViewModel.BetRequestDestinations
import norbevel.novi.betrequestmodule.ui.models.BetRequestViewFactoryModel

/**
 * The match checkbox: checking it opens the search to choose a match, unchecking it drops the
 * chosen match.
 */
class BetRequestCheckedChange(
    private val model: BetRequestViewFactoryModel,
    private val scope: CoroutineScope,
    private val pipelines: BetRequestPipelines
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        scope.launch {
            if (checked) {
                // initSearchResults is set before navigationValue, so its observer is dispatched
                // first.
                pipelines.initSearchResults.value = Unit
                pipelines.navigationValue.value = BetRequestDestinations.SEARCHVIEW
            } else {
                model.isChecked.value = false
                pipelines.selectedMatch.value = null
            }
        }
    }
}
