/*
 * Checks the screens that `ActivityRouter`, web page actions, promotions and the maintenance
 * screen start, and where each one points. A typical test triggers a route or a tap and then takes
 * the started `Intent` with `app.nextScreen`. It asserts the intent's target class, action or
 * data, opens it, and reads the `WebView`'s last loaded URL through Robolectric's shadow. Web page
 * messages are delivered by calling the page's `callbackHandler` JavaScript interface directly.
 * Started activities are cleared after the home screen opens and after login, so the next intent
 * taken is the one the test's own step produced.
 */
package norbevel.novi.sportsbook.jobs

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.view.View
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.CasinoActivity
import norbevel.novi.sportsbook.activities.GiftCharityActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.MaintenanceActivity
import norbevel.novi.sportsbook.activities.NovileagueWebActivity
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.activities.WebActionActivity
import norbevel.novi.sportsbook.activities.WebViewActivity
import norbevel.novi.sportsbook.activities.betradio.BetRadioChatActivity
import android.os.Looper
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.account.response.ChatDepartmentsResponse
import java.time.Duration
import norbevel.novi.sportsbook.activities.betradio.BetRadioActivity
import norbevel.novi.sportsbook.activities.zendesk.ZenDeskChatActivity
import norbevel.novi.sportsbook.activities.zendesk.ZendeskFormActivity
import norbevel.novi.sportsbook.fragments.LiveEventFragment
import norbevel.novi.sportsbook.fragments.MainWebviewFragment
import norbevel.novi.sportsbook.fragments.PreLiveEventFragment
import norbevel.novi.sportsbook.fragments.PreLivePageFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.SocialMediaManager
import norbevel.novi.sportsbook.models.casino.CasinoNavigationTabs
import norbevel.novi.sportsbook.utils.webclients.WebViewJavascriptInterface
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.BackendStandIn
import zendesk.chat.Account
import zendesk.chat.Chat
import zendesk.chat.ChatLog
import zendesk.chat.Department

/** Jobs 42-51: casino, web pages and actions, NoviLeague, promotions, bet radio, support chat, contact. */
@RunWith(RobolectricTestRunner::class)
class WebJobsTest {

    /**
     * A new `AppRun` is created for each test method.
     */
    private val app = AppRun()
    /**
     * Registered for every test; guest tests simply never log in with it.
     */
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)
    /**
     * A getter, so the current application is fetched on each access.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = app.stop()

    /** Starts the app from the splash screen and returns the home screen it opens. */
    private fun home(): HomeScreen {
        // The splash screen's next started screen must be `HomeScreen`, or the cast fails.
        app.launch(SplashActivity::class.java)
        val home = app.open(app.nextScreen()) as HomeScreen
        // Drops anything else queued by startup, so later `nextScreen` calls see only what the
        // test starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return home
    }

    /** Logs in on the login screen, as the user does, and waits until the stand-in's session is anna's. */
    private fun logIn() {
        app.logIn()
        // Clears screens queued during login for the same reason.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    /**
     * Matches the user by identity (`===`) and is null while no session belongs to that user.
     * Tests read the access token from it.
     */
    private fun session() = app.backend.sessions.values.firstOrNull { it.user === anna }

    /**
     * The shadow's `lastLoadedUrl` is the URL of the most recent `loadUrl` and null if none has
     * happened.
     */
    private fun loaded(activity: Activity, id: Int): String? = shadowOf(activity.findViewById<WebView>(id)).lastLoadedUrl

    /**
     * An exact phone-sized layout gives the views real sizes so that they can be found and tapped
     * by text.
     */
    private fun layOut(view: View) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 1080, 1920)
    }

    /**
     * `component!!` fails for implicit intents, so this is used only on screens started
     * explicitly.
     */
    private fun screen(intent: Intent) = intent.component!!.className

    /** Waits until [home]'s pre-live page shows the promotion [title] among its headlines and returns the page. */
    private fun promotions(home: HomeScreen, title: String): View {
        var page: View? = null
        // The page is laid out again on every poll and is captured inside the wait, so the view
        // returned is the one in which the title was found.
        app.waitFor("the promotion $title") { page = app.shownPage(home)?.view?.also { layOut(it) }; page?.let { app.findText(it, title) } != null }
        return page!!
    }

    @Test
    fun aWebPageOpensInTheWebViewScreen() {
        val url = "${app.backend.baseUrl}web/promotions"
        ActivityRouter.gotoWebViewScreen(home(), url)

        val intent = app.nextScreen()
        assertEquals(WebViewActivity::class.java.name, screen(intent))
        val page = app.open(intent)
        assertEquals(url, loaded(page, R.id.webview))

        // the page's actions: its offers page, then a match, which opens on its page at home (live or
        // pre-live as the event's reply says)
        send(page, """{"actionName":"casino_offers","actionObj":{"url":"offers/weekend"}}""")
        assertEquals("${app.backend.baseUrl}web/offers/weekend", loaded(page, R.id.webview))
        val athens = app.backend.events.first { it.home == "Athens" }
        // The event action carries only the event id, and the home screen decides between its live
        // and pre-live pages.
        send(page, """{"actionName":"event","actionObj":{"betContextId":${athens.id}}}""")
        val home = app.open(app.nextScreen()) as HomeScreen
        app.waitFor("the match's page") {
            // Either page type passes, as long as it shows the away team.
            app.shownPage(home).let { (it is LiveEventFragment || it is PreLiveEventFragment) && it.view?.let { v -> "Piraeus" in app.texts(v) } == true }
        }
    }

    @Test
    fun aPagesVirtualsActionOpensThePreLivePageOnTheVirtuals() {
        ActivityRouter.gotoWebViewScreen(home(), "${app.backend.baseUrl}web/promotions")
        val page = app.open(app.nextScreen())
        // A pre-live action pointing at the virtual sports address must land on the pre-live page
        // with the virtual sports view showing.
        send(page, """{"actionName":"prelive","actionObj":{"url":"${app.backend.baseUrl}web/virtual-sports"}}""")
        val home = app.open(app.nextScreen()) as HomeScreen
        app.waitFor("the virtual sports") { (app.shownPage(home) as? PreLivePageFragment)?.view?.findViewById<View>(R.id.noviVirtualSportsView)?.isShown == true }
    }

    /** Sends [message] from the page that [screen] shows, as its script does. */
    private fun send(screen: Activity, message: String) =
        (shadowOf(screen.findViewById<WebView>(R.id.webview)).getJavascriptInterface("callbackHandler") as WebViewJavascriptInterface)
            .receiveMessageFromJS(message)

    @Test
    fun aWebLinkInTheHomeShellOpensTheWebFragment() {
        val home = home()
        val url = "${app.backend.baseUrl}web/virtuals"
        ActivityRouter.gotoWebFragmentScreen(home, url)

        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        // The fragment is reached through the navigation graph, so the test waits for the
        // destination before reading the fragment.
        app.waitFor("the web fragment") { host.navController.currentDestination?.id == R.id.webFragment }
        // The primary navigation fragment is the one shown at the current destination.
        val page = host.childFragmentManager.primaryNavigationFragment as MainWebviewFragment
        assertEquals(url, shadowOf(page.requireView().findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }

    @Test
    fun theCasinoOpensTheTabAskedForThenTheTabTapped() {
        val home = home()
        ActivityRouter.goToCasino(home, CasinoNavigationTabs.liveCasino)

        val intent = app.nextScreen()
        assertEquals(CasinoActivity::class.java.name, screen(intent))
        val casino = app.open(intent)
        // The requested tab decides the casino's first URL.
        assertEquals("${app.backend.baseUrl}web/live-casino", loaded(casino, R.id.casinoWebView))

        casino.findViewById<View>(R.id.casinoNoviLadiesTab).performClick()
        // A tab tap reloads the same `WebView` with that tab's URL.
        assertEquals("${app.backend.baseUrl}web/novi-ladies", loaded(casino, R.id.casinoWebView))
    }

    @Test
    fun aCasinoGameAsksAGuestToLogInThenOpensWithTheSessionAccessToken() {
        // A game path ending in an empty token is opened while no one is logged in.
        ActivityRouter.goToCasinoGame(home(), "game/7?token=")
        val casino = app.open(app.nextScreen()) as CasinoActivity

        app.waitFor("the login dialog") { casino.supportFragmentManager.findFragmentByTag("LoginDialog")?.view != null }
        // Logging in through the dialog is what lets the game start.
        app.submitLogin(casino.supportFragmentManager.findFragmentByTag("LoginDialog")!!.requireView())

        val game = app.nextScreen()
        assertEquals(Intent.ACTION_VIEW, game.action)
        // The new session's access token is appended to the given path.
        assertEquals("game/7?token=${session()!!.accessToken}", game.data.toString())
    }

    @Test
    fun noviLeagueOpensTheLeaguePageForAGuest() {
        // A promotion whose link is the league path.
        app.backend.promotions += BackendStandIn.Promotion("NoviLeague", "Predict the round's matches", "/novi-league")
        app.tap(promotions(home(), "NoviLeague"), "NoviLeague")

        val intent = app.nextScreen()
        assertEquals(NovileagueWebActivity::class.java.name, screen(intent))
        // The league page loads a fixed address, not one under the backend's base URL.
        assertEquals("https://league-gr.bookmaker.example/", loaded(app.open(intent), R.id.webview))
    }

    @Test
    fun theGiftWheelOpensThePromotionPageOfTheSession() {
        app.backend.promotions += BackendStandIn.Promotion("Gift wheel", "Spin for a free bet", "/novi-giftwheel")
        val home = home()
        logIn()
        app.tap(promotions(home, "Gift wheel"), "Gift wheel")

        val intent = app.nextScreen()
        assertEquals(WebActionActivity::class.java.name, screen(intent))
        val page = app.open(intent)
        // The expected URL carries the session token of the user who just logged in.
        val url = "${app.backend.baseUrl}web/promotions/giftwheel/Sportsbook?token=${session()!!.accessToken}"
        // Waited on because the page loads after the screen opens.
        app.waitFor("the gift wheel page") { loaded(page, R.id.webview) == url }
    }

    @Test
    fun aGuestTapsTheGalaPromotionLogsInAndJoinsTheGala() {
        app.backend.promotions += BackendStandIn.Promotion("Charity gala", "Play for a good cause", "/gala")
        // Remote config gives an empty promo menu and a gift wheel entry. That entry sets the join
        // button's title, its success message and the URL the join is sent to.
        FirebaseRemoteConfig.getInstance().setPublishedValues(mapOf("dynamic_menu_items" to """{"promoMenuItems":[]}""",
            "gift_wheel" to """{"isVisible":true,"buttonTitle":"Join the gala","successMessage":"You are in the gala","validDateFrom":"2026.12.01",""" +
                """"url":"${app.backend.baseUrl}api-promotions/gala/competition"}"""))
        val page = promotions(home(), "Charity gala")

        // a guest is asked to log in first
        app.tap(page, "Charity gala")
        // A guest's tap is answered with an alert, and its positive button leads to the login
        // screen.
        app.waitFor("the login alert") { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val login = app.open(app.nextScreen())
        app.submitLogin(login.window.decorView)
        // Login is done once a session exists for the user and the login screen is finishing.
        app.waitFor("the login") { session() != null && login.isFinishing }

        // The page is laid out again before the second tap, because its contents may have been
        // rebound after login.
        app.tap(page.also { layOut(it) }, "Charity gala")
        val intent = app.nextScreen()
        assertEquals(GiftCharityActivity::class.java.name, screen(intent))
        val gala = app.open(intent)
        app.waitFor("the gala's page") {
            // The gala page is loaded as HTML data whose source URL carries the session token.
            shadowOf(gala.findViewById<WebView>(R.id.videoView)).lastLoadDataWithBaseURL?.data?.contains("src='${app.backend.baseUrl}web/promotions/gala?token=") == true
        }
        val join = gala.findViewById<Button>(R.id.clickBtnPromotion)
        // The button must show the title from remote config before it is pressed.
        app.waitFor("the join button") { join.visibility == View.VISIBLE && join.text == "Join the gala" }
        join.performClick()
        app.waitFor("anna in the gala") { synchronized(app.backend) { "anna" in app.backend.galaEntries } }
        // After the join, the button shows the configured success message.
        assertEquals("You are in the gala", join.text)
    }

    @Test
    fun aPopularPromotionWhoseLinkEndsInASlashLeavesThePageAsItWas() {
        // A link ending in a slash.
        app.backend.promotions += BackendStandIn.Promotion("Popular bets", "The most played bets", "/popular/")
        val home = home()
        logIn()
        app.tap(promotions(home, "Popular bets"), "Popular bets")
        // Running the main looper's queued work means any screen start would already be recorded.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity)
        // The same promotion is still shown on the page.
        promotions(home, "Popular bets")
    }

    @Test
    fun betRadioShowsTheSchedule() {
        ActivityRouter.goToBetRadio(home())

        val intent = app.nextScreen()
        assertEquals(BetRadioActivity::class.java.name, screen(intent))
        val radio = app.open(intent)
        app.waitFor("the schedule") { "Morning kick-off" in app.texts(radio) }
    }

    @Test
    fun theBetRadioChatOpensOnTheRadioChannelForTheUser() {
        val home = home()
        logIn()
        ActivityRouter.goToBetRadio(home)
        val radio = app.open(app.nextScreen())
        app.waitFor("the schedule") { "Morning kick-off" in app.texts(radio) }
        radio.findViewById<View>(R.id.radioChatTextView).performClick()

        val intent = app.nextScreen()
        assertEquals(BetRadioChatActivity::class.java.name, screen(intent))
        // The chat is opened on the radio department with the logged-in user's email.
        assertEquals("betradio", intent.getStringExtra("department"))
        assertEquals("anna@mail.test", intent.getStringExtra("email"))
    }

    @Test
    fun theChatFormStartsAChatWithTheDepartmentChosen() {
        // The chat account offers one department, id 7, named Sports.
        Chat.providers()!!.accountProvider().setAccount(Account(listOf(Department(7, "Sports"))))
        val home = home()
        // the departments the remote config includes in the form (key "included_chat_departments")
        SportBookStorage.shared.chatDepartments = ChatDepartmentsResponse(listOf(ChatDepartmentsResponse.ChatDepartment("7")))
        ActivityRouter.gotoChatForm(home)

        val intent = app.nextScreen()
        assertEquals(ZendeskFormActivity::class.java.name, screen(intent))
        val form = app.open(intent)
        val departments = form.findViewById<Spinner>(R.id.departmentSP)
        // With one department configured the spinner holds two entries, and the test selects
        // position 1.
        app.waitFor("the departments") { departments.adapter?.count == 2 }
        val root = form.window.decorView
        layOut(root)
        form.findViewById<EditText>(R.id.emailField).setText("guest@mail.test")
        form.findViewById<EditText>(R.id.userNameField).setText("guest")
        departments.setSelection(1)
        // Laid out again so that the spinner's selection takes effect.
        layOut(root)
        app.waitFor("the selection") { departments.selectedItemPosition == 1 }
        // Advances the main looper three seconds before the chat button is pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        form.findViewById<View>(R.id.chatBtn).performClick()

        val chatIntent = app.nextScreen()
        assertEquals(ZenDeskChatActivity::class.java.name, screen(chatIntent))
        // The guest's email is passed on with a "Visitor-" prefix.
        assertEquals("Visitor-guest@mail.test", chatIntent.getStringExtra("email"))
        val chat = app.open(chatIntent)
        chat.findViewById<EditText>(R.id.chatInput).setText("Where is my payout?")
        chat.findViewById<View>(R.id.chatSendBtn).performClick()

        val provider = Chat.providers()!!
        // The department chosen by id is set on the chat provider by its name.
        assertEquals("Sports", provider.chatProvider().department)
        // The visitor name takes the same prefix on the user name typed.
        assertEquals("Visitor-guest", provider.profileProvider().visitorName)
        app.waitFor("the message in the chat") {
            app.texts(chat).contains("Where is my payout?")
        }
    }

    @Test
    fun contactLinksStartTheMailDialerAndSkypeApps() {
        val pm = shadowOf(context.packageManager)
        // Installs a package with a launcher activity under the app's expected package name, so
        // the call link has an app to open.
        pm.installPackage(PackageInfo().apply { packageName = "com.skype.raider"; applicationInfo = ApplicationInfo().apply { packageName = "com.skype.raider" } })
        val skype = ComponentName("com.skype.raider", "com.skype.raider.Main")
        pm.addActivityIfNotPresent(skype)
        pm.addIntentFilterForActivity(skype, IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LAUNCHER) })

        // With maintenance on, the splash screen opens the maintenance screen.
        app.backend.maintenance = true
        app.launch(SplashActivity::class.java)
        val maintenance = app.open(app.nextScreen())
        assertEquals(MaintenanceActivity::class.java.name, maintenance.javaClass.name)

        maintenance.findViewById<View>(R.id.maintenance_support).performClick()
        val mail = app.nextScreen()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // A `mailto:` URI with no address; the recipient travels in `EXTRA_EMAIL` as a one-element
        // array.
        assertEquals("mailto:", mail.data.toString())
        assertArrayEquals(arrayOf("support@example.com"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))

        maintenance.findViewById<View>(R.id.maintenance_skype).performClick()
        val call = app.nextScreen()
        assertEquals(Intent.ACTION_VIEW, call.action)
        // With the app installed, the call goes to its own URI scheme.
        assertEquals("skype:support.example?call", call.data.toString())

        // `gotoMakeCall` takes a `FragmentActivity`, so the maintenance screen is cast to one.
        ActivityRouter.gotoMakeCall(maintenance as androidx.fragment.app.FragmentActivity, "+302100000000")
        val dial = app.nextScreen()
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The dialer receives the number as a `tel:` URI.
        assertEquals("tel:+302100000000", dial.data.toString())
    }

    @Test
    fun contactLinksWithoutTheirAppsFallBack() {
        val home = home()
        ActivityRouter.gotoSkypePage(home, "support.example")
        // With no such app installed, the call link falls back to the store page for that package.
        assertEquals("market://details?id=com.skype.raider", app.nextScreen().data.toString())

        SocialMediaManager.handleFacebookClick(home)
        val page = app.nextScreen()
        assertEquals(WebViewActivity::class.java.name, screen(page))
        // The Facebook link opens in the app's web view screen, with the URL taken from the string
        // resource.
        assertEquals(home.getString(R.string.social_facebook), page.getStringExtra(WebViewActivity.ARG_URL))
    }
}
