package novi.norbevel.library.sportsbook.internal.models.novileagueX.history

/**
 * The player's history in the multiple-question novileague as the server sends it.
 */
class NovileagueHistory
