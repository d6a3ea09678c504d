/*
 * Drives the app under Robolectric through browsing flows and checks what each page shows or what
 * the fake backend records. The flows are the daily coupon, a league push, an outright bet's
 * competition page, a horse race card, live-event alerts and the product menu. Every test goes
 * through one AppRun, which holds the backend, opens screens and polls with waitFor. Pages are
 * located by fragment type through shown, which lays the fragment's view out before reading its
 * texts, because list rows exist only after measure and layout. Several tests idle the main looper
 * before tapping.
 */
package norbevel.novi.sportsbook.jobs

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.Spinner
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.WebViewActivity
import norbevel.novi.sportsbook.fragments.CompetitionSingleFragment
import norbevel.novi.sportsbook.fragments.DailyCouponPageFragment
import norbevel.novi.sportsbook.fragments.HorseEventFragment
import norbevel.novi.sportsbook.fragments.LiveEventFragment
import norbevel.novi.sportsbook.fragments.LiveEventNotificationBottomSheet
import norbevel.novi.sportsbook.fragments.PreLivePageFragment
import norbevel.novi.sportsbook.fragments.ProductMenuFragment
import norbevel.novi.sportsbook.fragments.coupon_selections.PreLiveCouponEventsFragment
import norbevel.novi.sportsbook.fragments.userbets.UserBetsFragmentContainer
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.PushManager
import norbevel.novi.sportsbook.storage.LocalStorage
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** Jobs 28, 29, 30, 33, 34 and 36: the daily coupon, a league's coupon, a competition page (from an open outright bet), a horse race (from the pre-live page's horse racing tab), live-event alerts, the product menu. */
@RunWith(RobolectricTestRunner::class)
class BrowseJobsTest {

    /**
     * JUnit builds a new test object for each test method, so each test gets its own AppRun and
     * backend, and users, bets and topics never carry over.
     */
    private val app = AppRun()

    /**
     * Runs after every test, passing or failing, so AppRun can stop what the test started.
     */
    @After
    fun stop() = app.stop()

    /** Lays out [view] and the lists in it on a tall phone-sized screen and returns its texts. */
    private fun texts(view: View?): List<String> {
        // A page whose view is not created yet yields no texts, so the caller's check fails and
        // waitFor polls again instead of crashing.
        view ?: return emptyList()
        // Layout has to come before reading the texts, because a RecyclerView creates its row
        // views only when it is measured and laid out.
        layOut(view)
        return app.texts(view)
    }

    private fun layOut(view: View) {
        // Only the root and each RecyclerView get an explicit 1080 by 4000 pass. Lists nested in
        // rows of another list are measured again so their own rows bind too. The 4000 px height
        // keeps many rows on screen at once.
        if (view === view.rootView || view is RecyclerView) {
            view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            view.layout(0, 0, 1080, 4000)
        }
        // Recurses into every child, so a RecyclerView at any depth is reached.
        if (view is ViewGroup) (0 until view.childCount).forEach { layOut(view.getChildAt(it)) }
    }

    /** Waits until the page of type [T] shows what [has] looks for. */
    private inline fun <reified T : Fragment> shown(home: HomeScreen, what: String, crossinline has: (List<String>) -> Boolean) =
        app.waitFor(what) { (app.shownPage(home) as? T)?.view?.let { has(texts(it)) } == true }

    @Test
    fun theDailyCouponListsTheUpcomingEvents() {
        val home = app.start()
        // Three seconds gives a one-second margin over the ignored window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        home.findViewById<View>(R.id.couponPage).performClick()
        // The check relies on list order: each league header must be the text just before its
        // first match. If a text is missing, indexOf gives -1, so a missing header (-1) never
        // equals the match's index minus one.
        shown<DailyCouponPageFragment>(home, "the upcoming matches, each under its league") {
            "North Town" in it && it.indexOf("England - Cup") == it.indexOf("North Town") - 1 && it.indexOf("Greece - First Division") == it.indexOf("Salonica") - 1
        }
    }

    @Test
    fun aLeaguePushOpensTheLeaguesCouponWithItsMatches() {
        val context = RuntimeEnvironment.getApplication()
        // Hands a push message straight to the service. The data keys sport_id and leagues_ids
        // select the league whose coupon should open.
        Robolectric.buildService(PushManager::class.java).create().get().onMessageReceived(RemoteMessage.Builder("app")
            .setData(mapOf("title" to "Tonight", "body" to "First Division", "sport_id" to "1", "leagues_ids" to "101")).build())
        // single() also asserts that the push posted exactly one notification.
        val posted = shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        // Opening the notification's saved intent, and then the screen that it starts, replays a
        // tap on the notification without the system UI.
        app.open(shadowOf(posted.contentIntent).savedIntent)
        // The routed screen must be HomeScreen; if it is not, the cast throws and the test fails.
        val home = app.open(app.nextScreen()) as HomeScreen
        shown<PreLiveCouponEventsFragment>(home, "the league's matches") { "Salonica" in it && "Larissa" in it }
    }

    @Test
    fun anOpenOutrightBetOpensItsCompetitionPage() {
        // outright!! fails the test at once if the seeded league has no outright market. The bet
        // goes on the first selection of its first market.
        val league = app.backend.competitions.first { it.caption == "First Division" }
        // A new user with a balance of 50 stakes 10 before logging in, so the bets tab has an open
        // outright bet to show.
        app.backend.addBet(app.backend.addUser("anna", "secret", "Anna", 50.0), league.outright!!.markets[0].selections[0], 10.0)
        val home = app.logInAtHome()
        // Setting the selected item switches the bottom navigation to the bets tab, as a tap
        // would.
        home.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.betsPage
        shown<UserBetsFragmentContainer>(home, "the outright bet") { "Athens" in it && "Winner" in it }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        // itemViewContainer is the bet's row, and tapping it routes to the competition page.
        app.shownPage(home)!!.requireView().findViewById<View>(R.id.itemViewContainer).performClick()
        shown<CompetitionSingleFragment>(home, "the winner market") { "Winner" in it && "Larissa" in it }
    }

    @Test
    fun aHorseRacePageShowsItsRunners() {
        val home = app.start()
        // races[1] is the second seeded race. Its start time is used to build the expected header
        // text below.
        val race = app.backend.races[1]
        shown<PreLivePageFragment>(home, "the sports") { "Horse racing" in it }
        // The page is laid out first so the tab's view exists for app.tap to find.
        app.tap(app.shownPage(home)!!.requireView().also { layOut(it) }, "Horse racing")
        // The day, the meeting and a race time must all be listed before the race can be tapped.
        shown<PreLivePageFragment>(home, "the meeting's races under their day") { "Sun 13/12" in it && "Ascot" in it && "14:05" in it }
        app.tap(app.shownPage(home)!!.requireView().also { layOut(it) }, "14:05")
        // Formats the race's ISO instant in the JVM's default zone, the same zone the page uses,
        // so the expectation holds whatever zone the test runs in.
        val start = DateTimeFormatter.ofPattern("dd/MM/yyyy HH:mm").withZone(ZoneId.systemDefault()).format(Instant.parse(race.startTime))
        shown<HorseEventFragment>(home, "the race card under the meeting, the race, its start and its time picked") {
            "Night Owl" in it && "Ascot" in it && "Race 2" in it && start in it && "14:05" in it
        }

        // the meeting's first race, picked by its time
        val times = app.shownPage(home)!!.requireView().findViewById<Spinner>(R.id.spinnerHorsesTimes)
        // Picks the spinner position whose item is 13:30. first throws if no such time is listed,
        // which fails the test.
        times.setSelection((0 until times.count).first { times.getItemAtPosition(it) == "13:30" })
        shown<HorseEventFragment>(home, "the first race") { "Race 1" in it && "13:30" in it }
    }

    @Test
    fun alertsChosenOnALiveEventAreSubscribed() {
        LocalStorage.user.setFCMToken("fcm-token-1")   // the token Firebase handed this device earlier
        // The token is stored before the app starts, so a device token already exists when alerts
        // are chosen.
        val home = app.start()
        val event = app.backend.events.first { it.home == "Athens" }
        // Opens the live event directly by its id instead of going through the live list.
        ActivityRouter.gotoLiveEventScreen(home, event.id)
        var page: LiveEventFragment? = null
        // page is captured inside the poll, so the click below uses the same fragment that passed
        // the check.
        app.waitFor("the event's header") { page = app.shownPage(home) as? LiveEventFragment; page?.view?.let { "Piraeus" in app.texts(it) } == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        page!!.requireView().findViewById<View>(R.id.notificationsImageContainer).performClick()
        var sheet: LiveEventNotificationBottomSheet? = null
        app.waitFor("the alerts") {
            // The alerts sheet is searched among the activity's own fragments, and is looked up
            // again on each poll until its view shows the Goals row.
            sheet = home.supportFragmentManager.fragments.firstNotNullOfOrNull { it as? LiveEventNotificationBottomSheet }
            "Goals" in texts(sheet?.view)
        }
        (app.findText(sheet!!.requireView(), "Goals")!!.parent as View).findViewById<CompoundButton>(R.id.liveNotificationSwitch).performClick()
        // alertTopics holds sets of topic names. The poll waits until any set contains GOAL.
        app.waitFor("the alert kept") { app.backend.alertTopics.values.any { "GOAL" in it } }
        // single() also asserts one subscriber, and the exact set proves that only the switched
        // alert's topic was sent.
        assertEquals(setOf("GOAL"), app.backend.alertTopics.values.single())
    }

    @Test
    fun theProductMenuOpensTheTermsPage() {
        val home = app.start()
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()   // the burger
        // The burger is the first ImageButton among the toolbar's children. After tapping it, the
        // menu fragment is looked up on home.
        val menu = app.page<ProductMenuFragment>(home)
        app.waitFor("the menu") { "Terms and conditions" in texts(menu.view) }
        // Clears the recorded screens, so nextScreen below returns the one that the Terms tap
        // starts.
        app.clearScreens()
        app.tap(menu.requireView(), "Terms and conditions")
        val web = app.nextScreen()
        assertEquals(WebViewActivity::class.java.name, web.component!!.className)
        // The expected URL is the backend's base URL followed by the terms page path.
        assertEquals("${app.backend.baseUrl}web/info/termsAndConditions", web.getStringExtra("WebViewActivity.ARG_URL"))   // the page configuration/account names
    }

    @Test
    fun theProductMenuOpensWhenTheRemoteConfigHasNoMenuItems() {
        // the console publishes a config that sets no dynamic menu items
        FirebaseRemoteConfig.getInstance().setPublishedValues(mapOf("android_update_url" to "${app.backend.baseUrl}web/update"))
        // The published config sets only an update URL, so the menu must still build its fixed
        // entries without any dynamic items.
        val home = app.start()
        val toolbar = home.findViewById<Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()   // the burger
        val menu = app.page<ProductMenuFragment>(home)
        app.waitFor("the menu") { "Terms and conditions" in texts(menu.view) }
    }
}
