/*
 * Opens the stored casino URL through the router with the live casino navigation tab, otherwise
 * matching OpenCasinoTab.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs

internal class OpenLiveCasinoTab(private val casinoUrl: String) : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        ActivityRouter.goToCasinoActionUrl(it, casinoUrl, CasinoNavigationTabs.liveCasino)
    }
}
