/*
 * Nine screen identifiers, from live and prelive to the casino sections.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

enum class DeepLinkScreen{
    LIVE ,
    PRELIVE ,
    COUPON ,
    VIRTUALS,
    OFFERS,
    CASINO,
    LIVE_CASINO,
    NOVILEAGUE,
    NOVILADIES
}
