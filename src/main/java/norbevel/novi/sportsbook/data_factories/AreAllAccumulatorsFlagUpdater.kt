/*
 * Folds cells one by one into two shared flags. Each flag can only go from true to false, so both
 * should start true before the pass.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.userbets.openbets.OpenBetsCell
import kotlin.jvm.internal.Ref

internal class AreAllAccumulatorsFlagUpdater(
    private val areAllAccumulatorsExpanded: Ref.BooleanRef,
    private val areAllAccumulatorsCollapsed: Ref.BooleanRef,
) : (OpenBetsCell) -> Unit {
    override fun invoke(it: OpenBetsCell) {
        // A cell with neither child cell clears both flags.
        if (areAllAccumulatorsExpanded.element) areAllAccumulatorsExpanded.element =
            it.accumulatorCell?.isExpanded == true || it.betBuilderCell?.isExpanded == true

        if (areAllAccumulatorsCollapsed.element) areAllAccumulatorsCollapsed.element =
            it.accumulatorCell?.isExpanded == false || it.betBuilderCell?.isExpanded == false
    }
}
