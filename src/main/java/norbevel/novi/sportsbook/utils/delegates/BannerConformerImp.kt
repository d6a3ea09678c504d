/*
 * Turns a tapped banner's action value into a navigation step and returns that behaviour as a
 * lambda for the BannerConformer contract. The lambda compares the banner's actionName with
 * BannerItemType values in a fixed order, and the first match decides the route. A route is either
 * a call on ActivityRouter, a BannersScreen target handed to the caller's callback, or a login
 * dialog whose success callback then opens the target. Some branches also fire an analytics event.
 * The activity is held only through a weak reference, so most branches read it at tap time and do
 * nothing once it has been cleared.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.BannersScreen
import java.lang.ref.WeakReference
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.response.BannerItemType
import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

/**
 * The activity is dereferenced on each tap rather than once. userViewModel.isAuthenticateUser
 * decides which targets are opened directly and which go through login first. actionBannerScreen
 * receives the in-app screens that need no activity from this class.
 */
class BannerConformerImp(
    val activity: WeakReference<FragmentActivity>,
    private val userViewModel: UserViewModel,
    private val actionVirtual: ((Unit) -> Unit)? = null,
    private val analytics: NoviAnalytics,
    private val actionBannerScreen: (BannersScreen) -> Unit
) : BannerConformer {

    // Opens the screen that matches the banner's action name; some targets require a login first.
    override fun showBannerAction(): (BannerActionsValues) -> Unit {
        // Each `?: return@showBanner` leaves the whole lambda, so nothing is routed when the
        // activity or a required value is null. An actionName that matches no branch falls through
        // the chain and the tap does nothing.
        return showBanner@{ bannerItemType ->
            if (bannerItemType.actionName == BannerItemType.CasinoOffers.value) {
                // The banner's actionLink is appended to a fixed base address, and the result is
                // opened as a casino page.
                ActivityRouter.goToCasinoUrl(
                    activity?.get() ?: return@showBanner,
                    "https://m.sportsbook.example/${bannerItemType.actionLink}"
                )
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.live.value) {
                // The live, prelive and coupon branches only report a BannersScreen to the caller,
                // so they still run after the activity is gone.
                actionBannerScreen(BannersScreen.LIVE)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.prelive.value) {
                actionBannerScreen(BannersScreen.PRELIVE)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.Coupon.value) {
                actionBannerScreen(BannersScreen.COUPON)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.ExternalLink.value) {
                // This branch needs both a live activity and a non-null actionLink before anything
                // opens.
                ActivityRouter.gotoBrowser(
                    activity?.get() ?: return@showBanner,
                    bannerItemType.actionLink ?: return@showBanner
                )
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.InternalLink.value) {
                // Unlike the external link branch, actionLink is passed on even when it is null.
                ActivityRouter.gotoWebViewScreen(
                    activity?.get() ?: return@showBanner,
                    bannerItemType.actionLink
                )
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.BetRadio.value) {
                // The activity is read once and captured by the login success callback. That
                // callback therefore opens the radio screen on the same activity that showed the
                // dialog.
                val activityContext = activity?.get()
                activityContext?.let {
                    if (userViewModel.isAuthenticateUser) {
                        ActivityRouter.goToBetRadio(activityContext)
                        return@let
                    } else {
                        LoginFragment.showLogin(activityContext)
                            .setFinishLoginSuccessFully {
                                ActivityRouter.goToBetRadio(activityContext)
                            }
                    }
                }
                // This event fires on every match of this branch. That includes a cleared activity
                // and a login that is only shown and not yet completed.
                analytics.fireEvent(EVENTS.NOVI_RADIO_MINI_BANNER)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.Offers.value) {
                // The promotions URL comes from SportBookStorage and may be null. The event below
                // fires even when the activity is gone.
                activity?.get()?.let {
                    ActivityRouter.gotoWebViewScreen(
                        it,
                        SportBookStorage.shared.promotions?.url
                    )
                }
                analytics.fireEvent(EVENTS.OFFERS_MINI_BANNER)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.Casino.value) {
                // The casino, live casino and NoviLadies branches share one route and differ only
                // in the tab. Their events fire only after routing, because a cleared activity
                // returns first.
                ActivityRouter.goToCasino(
                    activity?.get() ?: return@showBanner,
                    CasinoNavigationTabs.casino
                )
                analytics.fireEvent(EVENTS.CASINO_MINI_BANNER)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.LiveCasino.value) {
                ActivityRouter.goToCasino(
                    activity?.get() ?: return@showBanner,
                    CasinoNavigationTabs.liveCasino
                )
                analytics.fireEvent(EVENTS.LIVE_CASINO_MINI_BANNER)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.NoviLadies.value) {
                ActivityRouter.goToCasino(activity?.get()
                    ?: return@showBanner, CasinoNavigationTabs.noviLadies)
                analytics.fireEvent(EVENTS.NOVILADIES_MINI_BANNER)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.NoviLeague.value) {
                // This target opens without a login check and without an analytics event.
                ActivityRouter.gotToNovileague(activity?.get() ?: return@showBanner)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.Virtual.value) {
                // The virtuals screen goes through the caller's callback, so it opens and logs its
                // event whether or not the activity still exists.
                actionBannerScreen(BannersScreen.VIRTUALS)
                analytics.fireEvent(EVENTS.VIRTUALS_MINI_BANNER)
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.Noviboard.value) {
                if (userViewModel.isAuthenticateUser) {
                    ActivityRouter.gotoWebViewActionScreen(
                        activity?.get() ?: return@showBanner,
                        WebViewActionName.NOVIBOARD.action
                    )
                } else {
                    // The success callback reads the weak reference again when login finishes, so
                    // it may pass a null activity to the router.
                    LoginFragment.showLogin(activity?.get() ?: return@showBanner)
                        .setFinishLoginSuccessFully {
                            ActivityRouter.gotoWebViewActionScreen(
                                activity?.get(),
                                WebViewActionName.NOVIBOARD.action
                            )
                        }
                }
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.GiftWheel.value) {
                // Same pattern as the radio branch: the activity read at tap time is reused after
                // login.
                val activityContext = activity?.get()
                activityContext?.let {
                    if (userViewModel.isAuthenticateUser) {
                        ActivityRouter.gotoWebViewActionScreen(
                            activityContext,
                            WebViewActionName.GIFTWHEEL.action
                        )
                    } else {
                        LoginFragment.showLogin(activityContext)
                            .setFinishLoginSuccessFully {
                                ActivityRouter.gotoWebViewActionScreen(
                                    activityContext,
                                    WebViewActionName.GIFTWHEEL.action
                                )
                            }
                    }
                }
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.BetRequest.value) {
                // The bet request form opens directly for logged-in users; otherwise it opens
                // after a successful login on the same activity.
                val activityContext = activity?.get()
                activityContext?.let {
                    if (userViewModel.isAuthenticateUser) {
                        ActivityRouter.gotoBetRequestForm(activityContext)
                    } else {
                        LoginFragment.showLogin(activityContext)
                            .setFinishLoginSuccessFully {
                                ActivityRouter.gotoBetRequestForm(activityContext)
                            }
                    }
                }
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.Sportsbook_Relative.value) {
                // The configured relative base link and actionLink are joined with no separator.
                // For example, a base of "B/" and a link of "x" give "B/x". With %s, a null part
                // is formatted as the text "null".
                ActivityRouter.gotoWebViewScreen(
                    activity?.get() ?: return@showBanner,
                    String.format(
                        "%s%s",
                        NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink,
                        bannerItemType.actionLink
                    )
                )
            } else if (bannerItemType.actionName == BannerItemType.Casino_Relative.value) {
                // This uses the same joined address as the sportsbook-relative branch but opens it
                // as a casino page.
                ActivityRouter.goToCasinoUrl(
                    activity?.get() ?: return@showBanner,
                    String.format(
                        "%s%s",
                        NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink,
                        bannerItemType.actionLink
                    )
                )
            } else if (bannerItemType.actionName == BannerItemType.Poker.value) {
                // This uses the same joined address as the sportsbook-relative branch, shown in a
                // web view with the gradient background drawable.
                ActivityRouter.gotoWebViewScreen(
                    activity?.get() ?: return@showBanner,
                    String.format(
                        "%s%s",
                        NoviAccountStorage.shared.configuration?.navigationLinks?.webviewsRelativeLink,
                        bannerItemType.actionLink
                    ),
                    background = R.drawable.ic_gradient_background
                )
            } else if (bannerItemType.actionName == BannerItemType.Deposit.value) {
                // Deposit needs a login first. Inside the success callback, the labelled return
                // leaves only that callback when the activity has since been cleared.
                if (userViewModel.isAuthenticateUser) {
                    ActivityRouter.gotoDeposit(activity?.get() ?: return@showBanner)
                } else {
                    LoginFragment.showLogin(activity?.get() ?: return@showBanner)
                        .setFinishLoginSuccessFully {
                            ActivityRouter.gotoDeposit(
                                activity?.get() ?: return@setFinishLoginSuccessFully
                            )
                        }
                }
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.Register.value) {
                // Registration opens only for users who are not logged in. For a logged-in user,
                // this branch ends without any action.
                if (!userViewModel.isAuthenticateUser) {
                    ActivityRouter.gotToRegistrationScreen(activity?.get() ?: return@showBanner)
                }
                return@showBanner
            } else if (bannerItemType.actionName == BannerItemType.Info.value) {
                // The terms page opens without the notification popup. The URL comes from
                // configuration and may be null.
                ActivityRouter.gotoWebViewScreen(
                    activity?.get() ?: return@showBanner,
                    NoviAccountStorage.shared.configuration?.infoPages?.termsAndConditions,
                    showRgNotificationPopup = false
                )
                return@showBanner
            }
        }
    }

}
