/*
 * cloneForPin returns a leg row copy with the new pinned state.
 */
package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * A row that follows the pinned state of its bet.
 */
interface OpenBetsPinConformer {
    fun cloneForPin(isPinned: Boolean): OpenBetsDefinitionConformer
}
