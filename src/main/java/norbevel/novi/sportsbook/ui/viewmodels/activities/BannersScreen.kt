/*
 * Five screen kinds: live, prelive, coupon, virtuals and bet request.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

enum class BannersScreen{
    LIVE ,
    PRELIVE ,
    COUPON ,
    VIRTUALS,
    BETREQUEST
}
