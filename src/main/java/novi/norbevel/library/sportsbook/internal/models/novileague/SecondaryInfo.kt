package novi.norbevel.library.sportsbook.internal.models.novileague

/**
 * Secondary texts of the novileague as the server sends them.
 */
class SecondaryInfo
