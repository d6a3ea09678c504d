/*
 * Groups the data for one closed bet: optional header and summary, a required footer, and separate
 * displayed and shared definition lists.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

import norbevel.novi.sportsbook.models.userbets.openbets.BetSummaryModel

data class ClosedBetsCell(
    val header: ClosedBetHeaderBinderModel?,
    val betDefinitionsInfo: List<ClosedBetDefinitionConformer>,
    val betSummary: BetSummaryModel?,
    val footer: ClosedBetsFooterInfoBinderModel,
    val betDefinitionsInfoToShare: List<ClosedBetDefinitionConformer>
)
