/*
 * Declares three constants; their declaration order sets their ordinals, with FORECAST at 0.
 */
package norbevel.novi.sportsbook.data_factories

enum class ForecastTricast {
    FORECAST,
    TRICAST,
    OTHER
}
