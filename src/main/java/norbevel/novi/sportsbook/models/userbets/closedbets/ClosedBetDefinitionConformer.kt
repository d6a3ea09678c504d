/*
 * The captions a settled leg row shows: bet type and competitors.
 */
package norbevel.novi.sportsbook.models.userbets.closedbets

/**
 * A leg row of a settled bet.
 */
interface ClosedBetDefinitionConformer {
    val betTypeCaption: String
    val competitorsCaption: String
}
