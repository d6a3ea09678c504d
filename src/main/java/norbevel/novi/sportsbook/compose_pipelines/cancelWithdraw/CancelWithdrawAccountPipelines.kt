/*
 * Two independent one-shot events. cancelButton is typed Int?, so its observer may receive null
 * and must handle it.
 */
package norbevel.novi.sportsbook.compose_pipelines.cancelWithdraw

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent

import kotlin.Unit

/**
 * cancelButton carries the id of the withdrawal to cancel; goToSettings carries no payload.
 */
class CancelWithdrawAccountPipelines : PipelinesConformer {

    var cancelButton: SingleLiveEvent<Int?> = SingleLiveEvent()
    var goToSettings: SingleLiveEvent<Unit> = SingleLiveEvent()
}
