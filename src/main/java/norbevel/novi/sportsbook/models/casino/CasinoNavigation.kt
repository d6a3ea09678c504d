/*
 * Builds the relative link for a casino tab by appending a fixed path segment to a base link from
 * the account configuration. The webviews link is used first, and the casino link is the fallback.
 */
package norbevel.novi.sportsbook.models.casino

import novi.norbevel.library.account.NoviAccountStorage

fun CasinoNavigationTabs.getInternalCasinoNavigation(): String = when (this) {
    // Each branch reads the configuration again on every call, so the link follows the current
    // configuration.
    CasinoNavigationTabs.casino -> {
        // The locale is read here but not used in the link
        NoviAccountStorage.shared.currentLocale
        (NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink
            ?: NoviAccountStorage.shared.configuration?.navigationLinks?.casinoRelativeLink) + "casino"
    }
    CasinoNavigationTabs.liveCasino -> (NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink
        ?: NoviAccountStorage.shared.configuration?.navigationLinks?.casinoRelativeLink) + "live-casino"
    CasinoNavigationTabs.noviLadies -> (NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink
        ?: NoviAccountStorage.shared.configuration?.navigationLinks?.casinoRelativeLink) + "novi-ladies"
}
