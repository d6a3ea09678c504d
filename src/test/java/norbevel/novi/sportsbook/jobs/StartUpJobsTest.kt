/*
 * Checks the path from the splash screen to home and the replies that turn it aside: session
 * fetch, version checks, maintenance, country refusal and the location a login may need. It also
 * covers deep links and an analytics event reached from a push. Each test first sets what the
 * backend will answer, through fields such as forceUpdateBelow, maintenance and bannedCountry or
 * through added users. It then launches a screen with AppRun and reads the intent of the next
 * started activity with app.nextScreen. Later screens are built from those intents with app.open,
 * so a test walks the same chain the system would. Where the next intent must come from one step
 * only, clearScreens runs before that step.
 */
package norbevel.novi.sportsbook.jobs

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import android.content.DialogInterface
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.RemoteMessage
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.BannedCountryActivity
import norbevel.novi.sportsbook.activities.GenericErrorActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.LocationRequestActivity
import norbevel.novi.sportsbook.activities.MaintenanceActivity
import norbevel.novi.sportsbook.activities.RegistrationActivity
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.activities.UpdateActivity
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.fragments.userbets.OpenBetsFragment
import norbevel.novi.sportsbook.fragments.ProductMenuFragment
import norbevel.novi.sportsbook.managers.PushManager
import norbevel.novi.sportsbook.storage.LocalStorage
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import java.io.File

/**
 * Jobs 1-6: the start from the splash screen, the home shell, updates and the gatekeeping screens (with the location a login needs);
 * 60: deep links; 61: analytics (from a guest's tap on a push).
 */
@RunWith(RobolectricTestRunner::class)
class StartUpJobsTest {

    /**
     * JUnit makes a new instance per test, so each test gets its own AppRun and can change backend
     * fields freely.
     */
    private val app = AppRun()

    @After
    fun stop() = app.stop()

    @Test
    fun splashFetchesTheSessionThenOpensHomeWithThePushExtras() {
        app.backend.forceUpdateBelow = "2.19"   // a minimum this app's version (the manifest's) meets
        // The extras a push would carry; the splash must hand them on unchanged to home.
        val intent = Intent().putExtra("event_id", "1001").putExtra("destination", "event")
        app.launch(SplashActivity::class.java, intent)

        // nextScreen returns the started intent, so home is never built here; only its target
        // class and its extras are checked.
        val home = app.nextScreen()
        assertEquals(HomeScreen::class.java.name, home.component!!.className)
        assertEquals("1001", home.getStringExtra("event_id"))
        assertEquals("event", home.getStringExtra("destination"))
    }

    @Test
    fun aSplashLeftAndReturnedToWhileStartingOpensHomeOnce() {
        val splash = app.launch(SplashActivity::class.java)
        app.pauseAndResume(splash)   // she switches away and back before the session has come
        assertEquals(HomeScreen::class.java.name, app.nextScreen().component!!.className)
        // the header fetch of her return has long been answered by then, and nothing more opens
        val end = System.currentTimeMillis() + 5_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
            Thread.sleep(10)
        }
    }

    @Test
    fun aRememberedTokenTheSiteRefusesOpensHomeAsAGuest() {
        // Stores a token that the backend does not know, so the session fetch on start is refused.
        LocalStorage.user.putCredentials("expired-token", false)
        val home = app.start()
        // Guest funds are judged by the digits alone, whatever the currency sign and separators:
        // €0.00 filters to 000.
        app.waitFor("a guest's funds") { home.findViewById<TextView>(R.id.toolbarTxtFunds).text.toString().filter { it.isDigit() } == "000" }
    }

    @Test
    fun homeOpensThePageOfTheTabOrBannerTapped() {
        // Adds a banner titled "Today's coupon"; a tap on it is expected to open the coupon page.
        app.backend.banners += BackendStandIn.Banner("Today's coupon", false, "#0A3D62", "coupon")
        app.launch(SplashActivity::class.java)
        val home = app.open(app.nextScreen()) as HomeScreen
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // The bottom tabs must be live, pre-live, coupon and bets, in that order, compared by
        // their titles as resolved from the app's strings.
        assertEquals(listOf(R.string.home_tab_live, R.string.home_tab_prelive, R.string.home_tab_coupon, R.string.home_tab_bets).map { home.getString(it) },
            (0 until tabs.menu.size()).map { tabs.menu.getItem(it).title.toString() })
        assertFalse(home.findViewById<View>(R.id.toolbarCloseBtn).isShown)   // home is not closed to go back
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController

        var banners: View? = null
        app.waitFor("the pre-live page's banner") {
            // The page is laid out 4000 pixels tall, so a banner below the first screen's height
            // is still laid out and can be found; the page shown first is the pre-live page.
            banners = app.shownPage(home)?.view?.apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 4000) }
            banners?.let { app.findText(it, "Today's coupon") } != null
        }
        app.tap(banners!!, "Today's coupon")
        app.waitFor("the coupon page") { nav.currentDestination?.id == R.id.couponPage }

        // Setting selectedItemId acts like a tap on the tab and fires its selection listener.
        tabs.selectedItemId = R.id.livePage
        app.waitFor("the live page") { nav.currentDestination?.id == R.id.livePage }
    }

    @Test
    fun homesFundsFollowTheSiteAfterTheMyBetsTabAndTheProductMenu() {
        val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)
        val home = app.logInAtHome()
        home.onBackPressedDispatcher.onBackPressed()   // her account menu closes
        val tabs = home.findViewById<BottomNavigationView>(R.id.bottomNavigation)
        tabs.selectedItemId = R.id.betsPage
        var bets: Fragment? = null
        // The open bets list is a child fragment of the bets page, so it is looked for among the
        // shown page's child fragments; being resumed means it is active.
        app.waitFor("the open bets page") { bets = app.shownPage(home)?.childFragmentManager?.fragments?.firstOrNull { it is OpenBetsFragment }; bets?.isResumed == true }
        tabs.selectedItemId = R.id.preLivePage
        // Leaving the tab pauses that page, and the funds must still follow the backend once it no
        // longer runs.
        app.waitFor("the open bets page to leave") { !bets!!.isResumed }
        app.backend.deposit(anna, 20.0)
        // The deposit reaches the toolbar with no action in the app: 50 + 20 = 70.
        app.waitForFunds(home, 70.0)

        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()   // the burger
        val menu = app.page<ProductMenuFragment>(home)
        home.onBackPressedDispatcher.onBackPressed()
        // Back closes the product menu, and the test waits until the menu is no longer resumed
        // before the next deposit.
        app.waitFor("the product menu to close") { !menu.isResumed }
        app.backend.deposit(anna, 10.0)
        // The second deposit must show as well, once the menu has closed: 70 + 10 = 80.
        app.waitForFunds(home, 80.0)
    }

    @Test
    fun gatekeepingRepliesOpenTheirScreens() {
        app.backend.forceUpdateBelow = "2.20.01.409"   // the app's own version passes
        app.launch(SplashActivity::class.java)
        assertEquals(HomeScreen::class.java.name, app.nextScreen().component!!.className)

        // A minimum the app's version falls below, so the splash must start the update screen.
        app.backend.forceUpdateBelow = "99"
        // Empties the intents left by the previous launch, so nextScreen reads this launch's.
        app.clearScreens()
        app.launch(SplashActivity::class.java)
        assertEquals(UpdateActivity::class.java.name, app.nextScreen().component!!.className)

        // With forceUpdateBelow cleared, the version check passes and only maintenance turns the
        // start aside.
        app.backend.forceUpdateBelow = null
        app.backend.maintenance = true
        app.clearScreens()
        app.launch(SplashActivity::class.java)
        assertEquals(MaintenanceActivity::class.java.name, app.nextScreen().component!!.className)

        app.backend.maintenance = false
        // With maintenance off, the country reply is the only thing left to turn the start aside.
        app.backend.bannedCountry = "GR"
        app.clearScreens()
        app.launch(SplashActivity::class.java)
        assertEquals(BannedCountryActivity::class.java.name, app.nextScreen().component!!.className)
    }

    /** The login dialog that a guest's tap on the toolbar's funds opens at [home]. */
    private fun loginDialog(home: HomeScreen): LoginFragment {
        home.findViewById<View>(R.id.toolbarFundsCnt).performClick()
        var login: LoginFragment? = null
        // The dialog is found by type among the activity's fragments and must be resumed before
        // its view is used.
        app.waitFor("the login dialog") { login = home.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? LoginFragment }; login?.isResumed == true }
        return login!!
    }

    /**
     * Anna, whose location the site needs, logs in at home: the location request opens, and she allows the
     * location in the app's settings (the screen's way on a first ask) while the device is at [latitude],
     * [longitude]. Home comes back to the front.
     */
    private fun allowTheLocationAt(latitude: Double, longitude: Double): HomeScreen {
        // locationNeeded makes the backend refuse this user's login until a location has been
        // sent.
        app.backend.addUser("anna", "secret", "Anna", 50.0).locationNeeded = true
        val home = app.start()
        app.submitLogin(loginDialog(home).requireView())
        // The refused login starts the location request screen, which is built here from its
        // intent.
        val request = app.open(app.nextScreen()) as LocationRequestActivity
        // The permission button shows a dialog first; its positive button leads on to the app's
        // settings.
        request.findViewById<View>(R.id.locationPermissionBtn).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Reads the intents started for a result one by one until the app-details settings one;
        // first throws NoSuchElementException if none is found before the queue runs out.
        val settings = generateSequence { shadowOf(request).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        app.clearScreens()
        // The permission is granted and a GPS fix is set while settings is notionally open, so
        // both are in place when the result comes back.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(home.getSystemService(LocationManager::class.java))
            .simulateLocation(Location(LocationManager.GPS_PROVIDER).also { it.latitude = latitude; it.longitude = longitude })
        // Settings answers RESULT_CANCELED, so the request screen has to go on from the permission
        // it now holds rather than from the result code; it must then finish.
        shadowOf(request).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue(request.isFinishing)
        // Pausing and resuming home stands for its return to the front once the request screen has
        // closed.
        app.pauseAndResume(home)
        return home
    }

    @Test
    fun aLoginTheSiteNeedsTheLocationForGoesThroughOnceTheAppSendsIt() {
        val home = allowTheLocationAt(37.98, 23.73)   // Athens
        // Polls until some backend session holds a location; the read is synchronized on the
        // backend object, since its state changes off the test thread.
        app.waitFor("the location") { synchronized(app.backend) { app.backend.sessions.values.any { it.location != null } } }
        // the dialog's button stays busy after the refused login: she closes it and logs in again
        home.supportFragmentManager.fragments.filterIsInstance<LoginFragment>().single()
            .requireView().findViewById<View>(R.id.login_dialog_close_img).performClick()
        // Drains the main looper so the dialog has closed before the funds tap opens a fresh one.
        shadowOf(Looper.getMainLooper()).idle()
        app.submitLogin(loginDialog(home).requireView())
        // === checks that the session belongs to that very user object, not just one equal to it.
        app.waitFor("the login") { synchronized(app.backend) { app.backend.sessions.values.any { it.user === app.backend.users["anna"] } } }
    }

    @Test
    fun aLocationOutsideTheCountryOpensTheBannedCountryScreen() {
        allowTheLocationAt(48.85, 2.35)   // Paris
        // Coordinates outside the country make the app start the banned-country screen.
        assertEquals(BannedCountryActivity::class.java.name, app.nextScreen().component!!.className)
    }

    /** Waits for the offer of a newer version, accepts it and returns the update screen it opens. */
    private fun acceptTheOffer(): UpdateActivity {
        // The offer is an AlertDialog; the latest dialog is polled until it is showing.
        app.waitFor("the offer") { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true }
        // Cleared before the tap, so nextScreen returns the update screen the offer starts.
        app.clearScreens()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        return app.open(app.nextScreen()) as UpdateActivity
    }

    @Test
    fun aNewerVersionIsOfferedAtHomeAndTheUpdateScreenSaysWhatIsNew() {
        // The stored version counts as already offered, so only a newer published version may be
        // offered.
        LocalStorage.preferences.putUpdateDialogVersion("2.20.01.409")   // the offers seen so far
        // Publishes an empty promo menu and a latest-version entry with one note for the update
        // screen to list.
        FirebaseRemoteConfig.getInstance().setPublishedValues(mapOf("dynamic_menu_items" to """{"promoMenuItems":[]}""",
            "app_latest_info" to """{"android":{"version":"2.20.02.100","updates":["Faster bet slip"]}}"""))
        app.start()
        val update = acceptTheOffer()
        // The update screen shows the version and each note with a leading dash.
        app.waitFor("what is new") { app.texts(update).any { "2.20.02.100" in it && "- Faster bet slip" in it } }
    }

    @Test
    fun theServersSoftUpdateCodeOffersTheUpdate() {
        // The soft-update threshold comes from the backend's reply here, not from remote config.
        app.backend.softUpdateBelow = "99"
        app.start()
        acceptTheOffer()
    }

    @Test
    fun anUpdateLinkOpensTheUpdateScreenWhoseButtonDownloadsTheReleaseForTheInstaller() {
        // An UPDATE title extra on the splash stands for a tapped update link.
        app.launch(SplashActivity::class.java, Intent().putExtra("title", "UPDATE"))
        val next = app.nextScreen()
        assertEquals(UpdateActivity::class.java.name, next.component!!.className)
        val update = app.open(next) as UpdateActivity
        app.clearScreens()
        update.findViewById<View>(R.id.updateButton).performClick()
        var installer: Intent? = null
        app.waitFor("the installer") {
            // Each poll takes one started intent; the wait ends on the one whose type is the
            // package installer's.
            installer = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            installer?.type == "application/vnd.android.package-archive"
        }
        // The file the screen saved must match the backend's release bytes exactly.
        assertArrayEquals(app.backend.latestApk, File(update.viewModel.finalDestination).readBytes())
    }

    @Test
    fun theGenericErrorScreenClosesOnOk() {
        val screen = app.launch(GenericErrorActivity::class.java)
        screen.findViewById<android.view.View>(R.id.errorOkBtn).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aDeepLinkOpensItsPage() {
        // the system hands a tapped link to the screen whose intent filter takes it
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.sportsbook-site.example/live-stoixima")).addCategory(Intent.CATEGORY_BROWSABLE)
        val context = RuntimeEnvironment.getApplication()
        // resolveActivity picks the activity whose intent filter takes the link, so the same
        // screen the system would start is opened; !! throws if no filter matches.
        app.open(link.setClassName(context, context.packageManager.resolveActivity(link, 0)!!.activityInfo.name))
        val next = app.nextScreen()
        // The screen that takes the link forwards the full URL to home under DEEP_LINK_URL.
        assertEquals("https://www.sportsbook-site.example/live-stoixima", next.getStringExtra(HomeScreen.DEEP_LINK_URL))

        val home = app.open(next) as HomeScreen
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        app.waitFor("the live page") { nav.currentDestination?.id == R.id.livePage }
    }

    @Test
    fun registrationStartIsLoggedToAnalytics() {
        val analytics = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication())
        // Counts the events logged so far, so an event from before this test cannot satisfy the
        // check.
        val before = analytics.loggedEvents.count { it.first == "registration_start" }
        // a guest taps a bet radio push: the radio asks for a login first, and the login dialog offers to register
        Robolectric.buildService(PushManager::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Bet radio", "body" to "On air", "destination" to "betradio")).build())
        val context = RuntimeEnvironment.getApplication()
        // Exactly one notification must be posted, and its PendingIntent's saved intent is opened
        // as a tap would open it.
        val posted = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications.single()
        app.open(shadowOf(posted.contentIntent).savedIntent)
        val home = app.open(app.nextScreen()) as HomeScreen
        var login: LoginFragment? = null
        app.waitFor("the login dialog") { login = home.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? LoginFragment }; login?.isResumed == true }
        app.clearScreens()
        login!!.requireView().findViewById<View>(R.id.btn_user_register).performClick()
        val registration = app.nextScreen()
        assertEquals(RegistrationActivity::class.java.name, registration.component!!.className)
        app.open(registration)
        app.waitFor("the analytics event") { analytics.loggedEvents.count { it.first == "registration_start" } > before }
        // The newest registration_start event must carry a non-empty timeStamp parameter.
        assertFalse(analytics.loggedEvents.last { it.first == "registration_start" }.second!!.getString("timeStamp").isNullOrEmpty())
    }
}
