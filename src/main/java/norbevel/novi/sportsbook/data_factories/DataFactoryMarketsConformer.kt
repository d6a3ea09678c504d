package norbevel.novi.sportsbook.data_factories

/**
 * An event data factory that keeps the markets it built last.
 */
interface DataFactoryMarketsConformer<T> {
    var markets: List<T>?

    /**
     * Keeps the markets it is given and passes them on unchanged.
     */
    fun setMarkets(): (List<T>?) -> List<T>? = {
        markets = it
        it
    }
}
