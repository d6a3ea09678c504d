/*
 * System names that PromotionMenuItem.kind matches exactly against sysName; names with no match
 * give null.
 */
package novi.norbevel.library.sportsbook.response

enum class PromotionMenuKind(val value: String) {
    Novileague("novi_league"),
    Novigoal("novi_goal"),
    ΝoviGala("philanthropic_gala"),
    NovileagueEuro("novi_league_euro"),
    NoviBoard("novi_board"),
    GiftWheel("gift_wheel")
}
