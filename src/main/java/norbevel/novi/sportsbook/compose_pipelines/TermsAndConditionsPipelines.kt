/*
 * MutableSharedFlow() has no replay and no buffer. So emit suspends until every current collector
 * has taken the value, and a value emitted while nobody collects is lost.
 */
package norbevel.novi.sportsbook.compose_pipelines

import kotlinx.coroutines.flow.MutableSharedFlow
import norbevel.novi.compose_arch_module.PipelinesConformer
import norbevel.novi.sportsbook.ui.viewmodels.TermsAndConditionsViewModel

/**
 * The view emits the pressed button here and the view model collects it; a null value is skipped
 * by the collector.
 */
class TermsAndConditionsPipelines : PipelinesConformer {

    var termsClicked: MutableSharedFlow<TermsAndConditionsViewModel.TypeOfButtonClicked?> = MutableSharedFlow()
}
