/*
 * Bundles the transaction history screen's events as separate SingleLiveEvent fields, one per kind
 * of action, each typed by what its observer receives.
 */
package norbevel.novi.sportsbook.compose_pipelines

import android.content.Context

import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.compose_arch_module.utils.SingleLiveEvent
import norbevel.novi.sportsbook.managers.CalendarIntention

import kotlin.Unit

/**
 * Each field is a one-shot event channel; SingleLiveEvent delivers a posted value once rather than
 * replaying it to later observers.
 */
class TransactionHistoryAccountPipelines : PipelinesConformer {

    /**
     * Carries a Context so the observer can open the calendar with it.
     */
    var calendarContext: SingleLiveEvent<Context> = SingleLiveEvent()
    var clickForDate: SingleLiveEvent<CalendarIntention> = SingleLiveEvent()
    /**
     * Typed Unit, so the event carries nothing but the moment it fires.
     */
    var fetchPagination: SingleLiveEvent<Unit> = SingleLiveEvent()
    var sowCollapsingView: SingleLiveEvent<Boolean> = SingleLiveEvent()
}
