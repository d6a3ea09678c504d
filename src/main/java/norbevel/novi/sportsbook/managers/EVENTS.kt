/*
 * Lists analytics events, each paired with the string that is actually reported, so the constant
 * name and the recorded value can differ.
 */
package norbevel.novi.sportsbook.managers

/**
 * Changing a value changes the event name that gets recorded, while renaming a constant only
 * affects code.
 */
enum class EVENTS(val value: String) {
    /**
     * Verification, registration, KYC and deposit steps, each reported when its screen is entered
     * and again when it completes.
     */
    VERIFICATION_STARTED("verification_screen_entered"),
    VERIFICATION_COMPLETE_VERIFY_ONLY("verification_complete_verify"),
    VERIFICATION_COMPLETE("verification_complete"),
    REGISTRATION_STARTED("registration_start"),
    REGISTRATION_COMPLETE("registration_complete"),
    POST_REGISTRATION_STARTED("post_registration_entered"),
    POST_REGISTRATION_COMPLETE("post_registration_complete"),
    KYC_SCREEN_ENTERED("kyc_screen_entered"),
    KYC_COMPLETE("kyc_complete"),
    DEPOSIT_SCREEN_ENTERED("deposit_screen_entered"),
    FIRST_DEPOSIT_COMPLETE("first_deposit_complete"),
    DEPOSIT_COMPLETE("deposit_complete"),
    DAILY_COUPON_FILTERING("daily_coupon_filtering_enabled"),
    /**
     * Picture-in-picture player events: start, overlay permission request, close and double tap.
     */
    PIP_STARTED("pip_started"),
    PIP_OVERLAY_PERMISSION_ASKED("pip_overlay_permission_asked"),
    PIP_CLOSED("pip_closed"),
    PIP_DOUBLE_TAP("pip_double_tap"),
    FAVOURITES_LIVE("favourites_live_in_play"),
    /**
     * Reported under a value naming the deposit screen reached after registration rather than the
     * constant's own wording.
     */
    DEPOSIT_SCREEN_UNIQUE_USER("deposit_screen_after_register"),
    ACCESS_COUPON("access_coupon"),
    /**
     * Coupon filter events record which filter was used, by odds or by date.
     */
    COUPON_FILTER_ODDS("coupon_odds"),
    COUPON_FILTER_DATE("coupon_dates"),
    NOVI_RADIO_MINI_BANNER("promo_banner_novi_radio_banner"),
    OFFERS_MINI_BANNER("promo_banner_offers_banner"),
    CASINO_MINI_BANNER("novi_radio_banner"),
    CASINO_BUTTON("casino_button"),
    CASINO_BUTTON_LEFT("livecasino_button_left"),
    LIVE_CASINO_MINI_BANNER("promo_banner_liveCasino"),
    NOVILADIES_MINI_BANNER("promo_banner_noviladies"),
    VIRTUALS_MINI_BANNER("promo_banner_virtuals"),
    GIANT_HEART_MINI_BANNER("promo_banner_giant"),
    NOVI_RADIO_BURGER_MENU("betradio_left"),
    INBOX("inbox"),
    VIRTUALS_PRE_LIVE("virtuals_prelive"),
    SEARCH("search_icon"),
    SEARCH_ITEM("search_item_selected"),
    VOICE_SEARCH("voice_search"),
    BET_BUILDER("bet_builder_enabled"),
    NOVILEAGUE("novileague"),
    PRELIVE_STATISTICS("prelive_stats"),
    CASINO_BOTTOM("casino_page_bottom_bar"),
    CASINO_LIVE_BOTTOM("casino_live_page_bottom_bar"),
    NOVILADIES_BOTTOM("noviladies_page_bottom_bar"),

}
