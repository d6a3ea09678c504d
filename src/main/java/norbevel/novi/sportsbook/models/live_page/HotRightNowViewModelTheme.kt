/*
 * Lets a hot-right-now row get its colours and favourite icon visibility from whichever theme it
 * is given.
 */
package norbevel.novi.sportsbook.models.live_page

/**
 * Colours a hot-right-now game row takes, which differ between the live page and elsewhere.
 */
interface HotRightNowViewModelTheme {
    val backgroundColor: Int
    val textOddsColor: Int
    /**
     * An Android view visibility value.
     */
    val favouriteImgVisibility: Int
}
