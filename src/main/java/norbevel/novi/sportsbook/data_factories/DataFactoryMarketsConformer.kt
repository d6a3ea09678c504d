/*
 * Nullable and settable, so readers must handle a factory that holds no markets.
 */
package norbevel.novi.sportsbook.data_factories

/**
 * An event data factory that keeps the markets it built last.
 */
interface DataFactoryMarketsConformer<T> {
    var markets: List<T>?
}
