/*
 * Shows a product menu as a RecyclerView whose rows are drawn by four binders, each given a lambda
 * that sends a tapped item to another screen through ActivityRouter and then calls onBackPressed
 * on the host activity. Menu data comes from the shared UserViewModel. onResume observes its
 * product menu list, submits each emission to the adapter and then asks for a fetch. The remote
 * config callback set in onViewCreated also triggers a fetch. A Custom Tabs service is bound on
 * resume and unbound on pause. The bet radio button's visibility follows a view model flag, and
 * its clicks arrive in onClick.
 */
package norbevel.novi.sportsbook.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.FragmentProductMenuBinding
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.EVENTS
import norbevel.novi.sportsbook.managers.NoviAnalytics
import norbevel.novi.sportsbook.managers.SocialMediaManager
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.models.enums.ProductCasino
import norbevel.novi.sportsbook.models.enums.ProductMenuDestinations
import norbevel.novi.sportsbook.models.enums.ProductSocial
import norbevel.novi.sportsbook.models.enums.WebViewActionName
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuHorizontalSectionBinder
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuSettingsBinder
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuSocialBinder
import norbevel.novi.sportsbook.ui.adapters.binders.product_menu.ProductMenuTitleBinder
import norbevel.novi.sportsbook.ui.viewmodels.UserViewModel
import norbevel.novi.sportsbook.utils.customtabs.CustomTabActivityHelper
import norbevel.novi.sportsbook.utils.extensions.getAdapterBinder
import norbevel.novi.sportsbook.utils.extensions.load
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.sportsbook.SportBookStorage
import org.koin.android.ext.android.inject
import org.koin.android.viewmodel.ext.android.sharedViewModel
import java.lang.ref.WeakReference

class ProductMenuFragment : Fragment(), View.OnClickListener, CustomTabActivityHelper.ConnectionCallback {

    /**
     * Set in onCreateView. Every view access below uses safe calls, so that work is skipped while
     * this is null.
     */
    private var binding: FragmentProductMenuBinding? = null
    /**
     * Built once by initAdapter and kept on the fragment, so a recreated view reuses the same
     * binders and the list already submitted.
     */
    private var adapterBinder: AdapterBinder? = null
    private val userViewModel by sharedViewModel<UserViewModel>()
    private var customTabActivityHelper: CustomTabActivityHelper? = null
    private val analytics by inject<NoviAnalytics>()
    /**
     * Replaced each time onViewCreated runs; the previous lambda's weak reference in NoviLibrary
     * is overwritten at the same time.
     */
    private var remoteConfigCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentProductMenuBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.betradioLogo?.load(R.drawable.gif_radio)

        initAdapter()
        // Reload the menu once the remote config has been fetched; the library holds the callback
        // weakly, so the fragment keeps it.
        remoteConfigCallback = { userViewModel.fetchProductMenu() }.also {
            NoviLibrary.remoteConfigCallback = WeakReference(it)
        }
        // The return value is not used here. Menu rows reach the adapter only through the view
        // model observer registered in onResume.
        NoviLibrary.getMenuItems()
        // Runs again in onResume, so the button is shown or hidden from the flag's value at that
        // time.
        handleBetRadioVisibility()
    }

    private fun initAdapter() {
        // The null check stops a second view creation from building new binders and discarding the
        // submitted list.
        if (adapterBinder == null) {
            adapterBinder = getAdapterBinder(
                ProductMenuHorizontalSectionBinder(goToCasino),
                ProductMenuTitleBinder(actionProduct),
                ProductMenuSocialBinder(goToSocial),
                ProductMenuSettingsBinder(goToSettings)
            )
        }

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
        }

        // The adapter is attached only when none is set. This avoids resetting an adapter that is
        // already in place.
        if (binding?.recyclerView?.adapter == null)
            binding?.recyclerView?.adapter = adapterBinder
    }

    override fun onResume() {
        super.onResume()

        // The observer is registered on every resume. It is tied to viewLifecycleOwner, which
        // keeps it from outliving the view.
        userViewModel.observeProductMenuList(viewLifecycleOwner, Observer {
            adapterBinder?.submitList(it)
        })
        // The fetch is requested after the observer is registered, so its result is delivered to
        // this fragment's adapter.
        userViewModel.fetchProductMenu()

        activity?.let {
            // A new helper is made on each resume. onPause unbinds whichever helper the field
            // holds at that time.
            customTabActivityHelper = CustomTabActivityHelper()
            customTabActivityHelper?.setConnectionCallback(this)
            customTabActivityHelper?.bindCustomTabsService(it)
            handleBetRadioVisibility()
        }
    }

    override fun onPause() {
        super.onPause()

        activity?.let {
            customTabActivityHelper?.unbindCustomTabsService(it)
        }
    }

    /**
     * The Triple holds the destination, a URL used only by WebViewAction, and a login request code
     * that becomes 0 when null. For example, (Login, null, null) opens the login screen with code
     * 0 and then closes the menu.
     */
    private val actionProduct = { tripleAction: Triple<ProductMenuDestinations, String?, Int?> ->
        activity?.let {
            val (action, goToUrl, requestCode) = tripleAction
            when (action) {
                ProductMenuDestinations.NoviLeague -> ActivityRouter.gotToNovileague(it)
                ProductMenuDestinations.GiftGala -> ActivityRouter.goToGiftCharity(it)
                ProductMenuDestinations.Support -> ActivityRouter.gotoSupportScreen(it)
                ProductMenuDestinations.WebViewAction -> ActivityRouter.gotoWebViewScreen(it, goToUrl)
                ProductMenuDestinations.Login -> ActivityRouter.gotoLoginScreen(it, requestCode ?: 0)
                ProductMenuDestinations.LiveChat -> ActivityRouter.gotoChatForm(it)
                ProductMenuDestinations.NoviBoard -> {
                    // NoviBoard, GiftWheel and WebViewActionWithLogin need the stored user to be a
                    // UserModel. Otherwise a no-login alert is shown, and its action opens login
                    // with the same request code.
                    if (NoviAccountStorage.shared.user is UserModel) {
                        ActivityRouter.gotoWebViewActionScreen(it, WebViewActionName.NOVIBOARD.action)
                    } else {
                        ActivityRouter.showNoLoginAlert(it) {
                            ActivityRouter.gotoLoginScreen(it,  requestCode ?: 0)
                        }?.show()
                    }
                }
                ProductMenuDestinations.GiftWheel -> {
                    if (NoviAccountStorage.shared.user is UserModel) {
                        ActivityRouter.gotoWebViewActionScreen(it, WebViewActionName.GIFTWHEEL.action)
                    } else {
                        ActivityRouter.showNoLoginAlert(it) {
                            ActivityRouter.gotoLoginScreen(it,  requestCode ?: 0)
                        }?.show()
                    }
                }
                ProductMenuDestinations.WebViewActionWithLogin -> {
                    if (NoviAccountStorage.shared.user is UserModel) {
                        ActivityRouter.gotoWebViewScreen(it, SportBookStorage.shared.promotions?.url)
                    } else {
                        ActivityRouter.showNoLoginAlert(it) {
                            ActivityRouter.gotoLoginScreen(it,  requestCode ?: 0)
                        }?.show()
                    }
                }
                else -> {
                }
            }
            // Runs after every branch, including the unhandled else and the alert case, so the
            // menu is closed even while the alert is open.
            it.onBackPressed()
        }
        Unit
    }
    private val goToSettings: () -> Unit = {
        activity?.let {
            ActivityRouter.gotoSettingsScreen(it)
        }
    }

    private val goToSocial: (ProductSocial) -> Unit = { productSocial: ProductSocial ->
        activity?.let {
            when (productSocial) {
                ProductSocial.LinkedIn -> SocialMediaManager.handleLinkedInClick(it)
                // The blog is opened in a Chrome tab with a URL read from a string resource. The
                // other networks go through SocialMediaManager.
                ProductSocial.Blog -> ActivityRouter.gotoChromeTabs(it, getString(R.string.social_blog))
                ProductSocial.Facebook -> SocialMediaManager.handleFacebookClick(it)
                ProductSocial.Twitter -> SocialMediaManager.handleTwitterClick(it)
                ProductSocial.Instagram -> SocialMediaManager.handleInstagramClick(it)
                else -> {
                }
            }
            it.onBackPressed()
        }
    }

    private val goToCasino: (ProductCasino) -> Unit = { casinoProduct: ProductCasino ->
        activity?.let {
            when (casinoProduct) {
                ProductCasino.Casino -> {
                    // Only the Casino entry fires an analytics event; LiveCasino opens a different
                    // casino tab without one.
                    analytics.fireEvent(EVENTS.CASINO_BUTTON_LEFT)
                    ActivityRouter.goToCasino(it, CasinoNavigationTabs.casino)
                }
                ProductCasino.LiveCasino -> ActivityRouter.goToCasino(it, CasinoNavigationTabs.liveCasino)
                // The virtuals URL may be null and is passed to the router unchanged.
                ProductCasino.Virtuals -> ActivityRouter.gotoWebFragmentScreen(
                    it,
                    SportBookStorage.shared.virtuals?.url
                )
                else -> {}
            }
            it.onBackPressed()
        }
    }

    override fun onClick(v: View?) {
        activity?.let {
            when (v?.id) {
                R.id.betradio_logo_container -> {
                    // The analytics event fires only on the direct path. When the user is not
                    // authenticated, bet radio opens from the login success callback instead, and
                    // no event is fired there.
                    if (userViewModel.isAuthenticateUser) {
                        ActivityRouter.goToBetRadio(it)
                        analytics.fireEvent(EVENTS.NOVI_RADIO_BURGER_MENU)
                    } else {
                        LoginFragment.showLogin(it).finishLoginSuccessFully = { _ ->
                            ActivityRouter.goToBetRadio(it)
                        }
                    }
                }
            }
            // Runs for any clicked view once the activity exists, including right after the login
            // dialog is shown.
            it.onBackPressed()
        }

    }

    private fun handleBetRadioVisibility() {
        // The flag is read again on each call, and the listener is set again each time, so this
        // fragment stays the click target.
        binding?.betradioLogoContainer?.visibility = if (userViewModel.shouldShowBetRadioButton) View.VISIBLE else View.GONE
        binding?.betradioLogoContainer?.setOnClickListener(this)
    }

    /**
     * Left empty; the methods exist only to satisfy CustomTabActivityHelper.ConnectionCallback.
     */
    override fun onCustomTabsConnected() {

    }

    override fun onCustomTabsDisconnected() {

    }
}
