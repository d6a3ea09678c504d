/*
 * Theme values include live, prelive, promo, horse and top variants.
 */
package norbevel.novi.sportsbook.models

/**
 * Theme supportable parameters
 */
enum class Theme {
    UNDEFINED, LIVE, PRE_LIVE, HOT, LIVE_PROMO, PRE_LIVE_PROMO, HORSES, PRE_LIVE_TOP
}
