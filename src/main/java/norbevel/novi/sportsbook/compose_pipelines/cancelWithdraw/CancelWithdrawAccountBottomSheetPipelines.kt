/*
 * Carries the bottom sheet's one-shot signals: Unit events for the cancel and continue-to-deposit
 * buttons, and an Int event for a checkbox click.
 */
package norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

import kotlin.Unit

class CancelWithdrawAccountBottomSheetPipelines : PipelinesConformer {


    var cancelButton : SingleLiveEvent<Unit> = SingleLiveEvent()
    var continueToDepositButton : SingleLiveEvent<Unit> = SingleLiveEvent()

    var checkBoxClick: SingleLiveEvent<Int> = SingleLiveEvent()
}
