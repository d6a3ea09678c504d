/*
 * Declares the SingleLiveEvent channels for the account details screen. Every event except
 * fetchPagination leads with a DetailsAccountViewModel.FlowTriggered value. Events about a
 * specific field also carry an InnerFlowTriggered value. These field events cover checkbox ticks,
 * lost focus, limit input and spinner choices, and each adds a Boolean or String payload.
 * Expand/collapse, button and password events pair the flow with a single payload.
 */
package norbevel.novi.sportsbook.compose_pipelines

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.DetailsAccountViewModel

import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

class DetailsAccountPipelines : PipelinesConformer {

    val expandCollapseEvent =
        SingleLiveEvent<Pair<DetailsAccountViewModel.FlowTriggered, Boolean>>()

    val buttonClicked =
        SingleLiveEvent<Pair<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.ButtonClicked>>()

    val passwordValue =
        SingleLiveEvent<Pair<DetailsAccountViewModel.FlowTriggered, String>>()

    val checkBoxClicked =
        SingleLiveEvent<Triple<DetailsAccountViewModel.FlowTriggered,
                DetailsAccountViewModel.InnerFlowTriggered, Boolean>>()

    val focusLostRunValidation =
        SingleLiveEvent<Pair<DetailsAccountViewModel.FlowTriggered, DetailsAccountViewModel.InnerFlowTriggered>>()

    val userInputLimitsHandler =
        SingleLiveEvent<Triple<DetailsAccountViewModel.FlowTriggered,
                DetailsAccountViewModel.InnerFlowTriggered, String>>()

    val spinnerClicked =
        SingleLiveEvent<Triple<DetailsAccountViewModel.FlowTriggered,
                DetailsAccountViewModel.InnerFlowTriggered, String>>()

    /**
     * Here the Int comes first and FlowTriggered second, the reverse of the other pairs in this
     * class.
     */
    val cancelLimits =
        SingleLiveEvent<Pair<Int, DetailsAccountViewModel.FlowTriggered>>()

    /**
     * This is the only member declared var, so the whole event object can be replaced, not just
     * posted to.
     */
    var fetchPagination : SingleLiveEvent<Unit> = SingleLiveEvent()
}
