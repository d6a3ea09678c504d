package norbevel.novi.sportsbook.data_factories

/**
 * Alias of the filter that shows every market, the same sysname as MarketFilterViewModel.ALL.
 */
const val ALL_MARKET_ALIAS = "ALL"
