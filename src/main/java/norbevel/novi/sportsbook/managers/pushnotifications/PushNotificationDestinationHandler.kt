/*
 * Two extension functions on HomeScreen each return a lambda that the caller invokes later with a
 * routing value. The notification lambda captures the push extras bundle. For each destination it
 * either switches a home tab or opens a screen or web view through ActivityRouter. Some
 * destinations check userViewModel authentication when the lambda runs and show the login dialog
 * first if needed. The event lambda picks the live or prelive event screen from a pair.
 */
package norbevel.novi.sportsbook.managers.pushnotifications

import android.os.Bundle

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations
import norbevel.novi.sportsbook.managers.NotificationRoutingDestinations.*
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.WebViewActionName

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage

/**
 * The handler label lets the casino branch leave the whole lambda early, not just the inner when.
 */
fun HomeScreen.handleNotificationDestination(extras:Bundle?): (NotificationRoutingDestinations) -> Unit = handler@{destination ->
    when (destination) {
        live -> {
            selectContent(R.id.livePage)
        }
        prelive -> {
            selectContent(R.id.preLivePage)
        }
        dailycoupon -> {
            selectContent(R.id.couponPage)
        }
        virtuals -> {
            ActivityRouter.gotoWebViewScreen(
                this,
                SportBookStorage.shared.virtuals?.url
            )
        }
        novileague -> {
            ActivityRouter.gotToNovileague(this)
        }
        betradio -> {
            // An unauthenticated user gets the login dialog, and the same navigation is registered
            // as its success callback. The noviboard and giftwheel branches below follow this
            // pattern.
            if (userViewModel.isAuthenticateUser) {
                ActivityRouter.goToBetRadio(this)
            } else {
                LoginFragment.showLogin(this).setFinishLoginSuccessFully {
                    ActivityRouter.goToBetRadio(this)
                }
            }
        }
        web->{
            // The URL comes straight from the "webdestination" extra, so a missing extra or a null
            // bundle passes null to the router.
            ActivityRouter.gotoWebViewScreen(this, extras?.getString("webdestination"))
        }
        noviboard -> {
            if (userViewModel.isAuthenticateUser) {
                ActivityRouter.gotoWebViewActionScreen(this,
                    WebViewActionName.NOVIBOARD.action)
            } else {
                LoginFragment.showLogin(this).setFinishLoginSuccessFully {
                    ActivityRouter.gotoWebViewActionScreen(this,
                        WebViewActionName.NOVIBOARD.action)
                }
            }
        }
        giftwheel -> {
            if (userViewModel.isAuthenticateUser) {
                ActivityRouter.gotoWebViewActionScreen(this,
                    WebViewActionName.GIFTWHEEL.action)
            } else {
                LoginFragment.showLogin(this).setFinishLoginSuccessFully {
                    ActivityRouter.gotoWebViewActionScreen(this,
                        WebViewActionName.GIFTWHEEL.action)
                }
            }
        }
        casino ->{
            val lastDestination = extras?.getString("casinourl")
            val casinoDestination = extras?.getString("casinodestination")

            when (casinoDestination) {
                "casinogame" -> {
                    // A "casinogame" destination with a casinourl opens the game and returns.
                    // Without a casinourl it falls through to the URL and tab handling below.
                    lastDestination?.let {
                        ActivityRouter.goToCasinoGame(this, it)
                        return@handler
                    }
                }
            }

            // A non-empty casinourl wins. Otherwise casinodestination is read as a
            // CasinoNavigationTabs name, defaulting to the casino tab when absent. valueOf throws
            // for an unknown name, so the catch just prints it and no navigation happens.
            if (lastDestination.isNullOrEmpty().not()){
                ActivityRouter.goToCasinoUrl(this,lastDestination!!)
            }else {
                try {
                    ActivityRouter.goToCasino(this, CasinoNavigationTabs.valueOf(casinoDestination?:CasinoNavigationTabs.casino.name))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        poker -> {
            // The web view route is the configured relative link with the enum name "poker"
            // appended.
            var destination = "${NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink}${poker.name}"
            val lastDestinationRaw = extras?.getString("destination")

            // This branch only navigates when the "destination" extra is exactly "poker".
            if (lastDestinationRaw == poker.name) {
                if(destination.isNotEmpty()){
                    ActivityRouter.gotoWebViewScreen(this, destination,
                        background = R.drawable.ic_gradient_background
                    )
                }
            }

        }
        else -> {
            // NOP
        }
    }
}
/**
 * The Int in first is passed to the router; second set to true opens the live event screen, and
 * false opens the prelive one.
 */
fun HomeScreen.handleEventDestination(): (Pair<Int, Boolean>) -> Unit = {
    if (it.second) {
        ActivityRouter.gotoLiveEventScreen(this, it.first)
    } else {
        ActivityRouter.gotoPreliveEventScreen(this, it.first)
    }
}
