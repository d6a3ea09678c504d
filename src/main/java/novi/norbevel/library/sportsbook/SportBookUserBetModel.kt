package novi.norbevel.library.sportsbook

/**
 * Marks a bet of the user as read from the sportsbook.
 */
interface SportBookUserBetModel
