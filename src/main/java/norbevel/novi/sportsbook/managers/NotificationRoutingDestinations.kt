/*
 * Declares seventeen plain enum constants with no fields; each name is lowercase except
 * liveCasino.
 */
package norbevel.novi.sportsbook.managers

enum class NotificationRoutingDestinations {
    live,
    prelive,
    dailycoupon,
    prelivecoupon,
    virtuals,
    event,
    charitygala,
    novileague,
    euronovileague,
    betradio,
    web,
    casino,
    liveCasino,
    noviladies,
    noviboard,
    giftwheel,
    poker
}
