package novi.norbevel.library.sportsbook.internal.models

/**
 * Base of the bet view models a market view holds.
 */
open class GenericBetViewModel
