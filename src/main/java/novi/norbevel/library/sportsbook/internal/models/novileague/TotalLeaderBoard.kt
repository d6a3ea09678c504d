package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * The top players of the multiple-question novileague as the server sends them.
 */
class TotalLeaderBoard
