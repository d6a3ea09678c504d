/*
 * Maps banner kinds to the lowercase string keys that identify them in sportsbook responses; each
 * constant's value is the key, not its name.
 */
package novi.norbevel.library.sportsbook.response

enum class BannerItemType(val value: String) {
    BetRadio("betradio"),

    NoviLeague("novileague"),
    Offers("sb_offers"),

    Casino("casino"),
    LiveCasino("live-casino"),

    NoviLadies("novi-ladies"),

    Virtual("virtuals"),

    CasinoOffers("casino_offers"),
    Noviboard("noviboard"),
    prelive("prelive"),
    /**
     * Constant names need not match their keys: live carries "live-betting" and Virtual carries
     * "virtuals".
     */
    live("live-betting"),
    InternalLink("internal_link"),
    ExternalLink("external_link"),
    GiftWheel("giftwheel"),
    Register("register"),
    Deposit("deposit"),
    Event("event"),
    Coupon("coupon"),

    Sportsbook_Relative("sportsbook_relative_link"),
    Casino_Relative("casino_relative_link"),
    Info("info"),
    Poker("poker"),
    BetRequest("bet_request"),
}
