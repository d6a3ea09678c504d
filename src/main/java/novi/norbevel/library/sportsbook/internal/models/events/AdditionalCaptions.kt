package novi.norbevel.library.sportsbook.internal.models.events

/**
 * Captions a coupon market view carries, kept as the server sends them.
 */
class AdditionalCaptions
