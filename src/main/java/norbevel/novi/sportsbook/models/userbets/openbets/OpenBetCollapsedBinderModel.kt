package norbevel.novi.sportsbook.models.userbets.openbets

/**
 * The row a collapsed open bet shows in place of its legs.
 */
data class OpenBetCollapsedBinderModel(val openBetId: Int)
