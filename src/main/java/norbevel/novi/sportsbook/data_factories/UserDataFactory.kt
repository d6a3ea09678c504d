/*
 * Builds the mixed-type lists behind the product menu and the user menu. The product menu is built
 * in a fixed order: a communication title holding live chat and support options, a legal title
 * whose options carry page URLs read from the account configuration, a settings row and a social
 * row. Each option pairs a string resource with a Triple of destination, optional URL and a third
 * value that is always null here. The user menu holds a single entry that opens the inbox through
 * ActivityRouter and passes its badge flag along.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.product_menu.ProductMenuOption
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSettings
import norbevel.novi.sportsbook.models.product_menu.ProductMenuSocial
import norbevel.novi.sportsbook.models.product_menu.ProductMenuTitle
import norbevel.novi.sportsbook.models.user_menu.UserMenuItemModel
import novi.norbevel.library.account.NoviAccountStorage

/**
 * Holds no state, so each call builds fresh lists that callers may change freely.
 */
class UserDataFactory {

    companion object {
        //, Client URLs
        const val URL_WEBVIEW_PRODUCT = "https://sportsbook-staging.example/product/"
    }

    //, Product Menu
    fun createProductMenu(isNoviLeagueAvailable: Boolean, shouldShowNoviBoard: Boolean = false, shouldShowGiftWheel: Boolean = false): ArrayList<Any> {
        // The top-level list holds only four entries, because options sit inside their section
        // titles rather than directly in it.
        val products = arrayListOf<Any>()

        // Live Chat & support section
        val liveChatsSupport = arrayListOf<Any>(
                ProductMenuOption(R.string.product_menu_communication_section_live, Triple(ProductMenuDestinations.LiveChat, null, null), null),
                ProductMenuOption(R.string.product_menu_communication_section_other, Triple(ProductMenuDestinations.Support, null, null), null),
                )
        // The communication options carry no URL, since their destinations are LiveChat and
        // Support rather than a web view.
        products.add(
                ProductMenuTitle(R.string.product_menu_communication_section, liveChatsSupport)
        )

        // Legal section
        val legal = arrayListOf<Any>(
                ProductMenuOption(R.string.product_menu_about, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.aboutUs, null), null),
                ProductMenuOption(R.string.product_menu_terms, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions, null), null),
                ProductMenuOption(R.string.product_menu_promotions, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.promotionsTermsAndConditions, null), null),
                ProductMenuOption(R.string.product_menu_rules, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.rules, null), null),
                ProductMenuOption(R.string.product_menu_responsible, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.responsibleGambling, null), null),
                ProductMenuOption(R.string.product_menu_kyc, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.kyc, null), null),
                ProductMenuOption(R.string.product_menu_privacy_policy, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.privacyPolicy, null), null),
                ProductMenuOption(R.string.product_menu_complaints, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.complaints, null), null),
                ProductMenuOption(R.string.product_menu_tax, Triple(ProductMenuDestinations.WebViewAction, NoviAccountStorage.shared.configuration?.infoPages?.taxOnWinnings, null), null),
        )
        // The legal URLs are read with safe calls, so if the configuration or its info pages are
        // missing, each option is still added with a null URL.
        products.add(
                ProductMenuTitle(R.string.product_menu_legal_section, legal)
        )

        // Settings and social rows come after both titled sections.
        products.add(
                ProductMenuSettings(R.string.menu_settings)
        )

        // The social row is always the last entry.
        products.add(
                ProductMenuSocial(R.string.social_blog)
        )

        // For example, this list holds the communication title, the legal title, the settings row
        // and the social row, in that order.
        return products
    }

    //, User Menu
    // The messages entry opens the inbox; its badge shows while there are unread messages.
    fun createUserMenu(isNotKycVerified: Boolean, withdrawUrl: String?, inboxIndicator: Boolean? = false) =
        arrayListOf<Any>(UserMenuItemModel(null, R.string.account_menu_quick_messages, inboxIndicator) { ActivityRouter.gotoInboxActivity(it.first) })
}
