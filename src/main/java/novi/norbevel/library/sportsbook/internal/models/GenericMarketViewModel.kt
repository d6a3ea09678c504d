/*
 * The base that market view models extend so that their bet items receive composite ids.
 */
package novi.norbevel.library.sportsbook.internal.models

/**
 * Base of the market view models; each one gives its bet items their composite ids once parsed.
 */
abstract class GenericMarketViewModel {
    abstract fun calcCompositeId()
}
