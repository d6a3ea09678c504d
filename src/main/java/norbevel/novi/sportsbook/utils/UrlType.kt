/*
 * None is the outcome for a URL that matches no configured list.
 */
package norbevel.novi.sportsbook.utils

/**
 * What a promotion URL points to, as checkUrlType finds it in the configured URL lists.
 */
enum class UrlType {
    SportsBookUrl,
    SportsBookApp,
    CasinoUrl,
    CasinoApp,
    None
}
