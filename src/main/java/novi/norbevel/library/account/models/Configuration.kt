/*
 * Holds the account configuration. Every field is nullable with a null default, so an instance can
 * exist with any section or key missing, and readers must handle null at each level.
 */
package novi.norbevel.library.account.models

/**
 * The account configuration (configuration/account): the links that the web pages are opened
 * with, the validation settings of the site and the affiliate expiry.
 */
data class Configuration(
    val navigationLinks: NavigationLinks? = null,
    val accountPages: AccountPages? = null,
    val infoPages: InfoPages? = null,
    val userValidationAppSettings: AccountUserValidationAppSettingsConfig? = null,
    val genericSiteFlowsSettings: GenericSiteFlowSettings? = null,
    val affiliateExpirationDate: Int? = null
) {
    /**
     * The relative links are put in front of a page path to make its address.
     */
    data class NavigationLinks(
        val webviewsRelativeLink: String? = null,
        val casinoRelativeLink: String? = null
    )

    /**
     * The page paths of the deposit and withdraw pages.
     */
    data class AccountPages(
        val deposit: String? = null,
        val withdraw: String? = null
    )

    /**
     * One path per information page; a null field means no path was given for that page.
     */
    data class InfoPages(
        val termsAndConditions: String? = null,
        val privacyPolicy: String? = null,
        val taxOnWinnings: String? = null,
        val sow: String? = null,
        val rules: String? = null,
        val responsibleGambling: String? = null,
        val promotionsTermsAndConditions: String? = null,
        val kyc: String? = null,
        val info: String? = null,
        val complaints: String? = null,
        val aboutUs: String? = null,
        val support: String? = null
    )
}
