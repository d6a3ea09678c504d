/*
 * Drives the app's background paths under Robolectric: push messages handled by PushManager, the
 * update broadcast action, the home-screen widget and its refresh worker, the radio service and
 * the floating stream window. Each test runs an AppRun whose backend supplies the events, then
 * checks what the system shadows record: posted notifications, started activities, broadcasts,
 * bound services and added windows. A tap is replayed without a launcher by taking the saved
 * intent out of a notification's or list's PendingIntent and handing it to app.open or send. The
 * AppRun is stopped after every test.
 */
package norbevel.novi.sportsbook.jobs

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.view.View
import android.view.WindowManager
import android.widget.ListView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager.widget.ViewPager
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import com.google.firebase.messaging.RemoteMessage
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.VelbetecWidget
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.UpdateActivity
import norbevel.novi.sportsbook.activities.betradio.BetRadioActivity
import norbevel.novi.sportsbook.fragments.LiveEventFragment
import norbevel.novi.sportsbook.fragments.PreLivePageFragment
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.PushManager
import norbevel.novi.sportsbook.utils.TopEventsWidgetWorker
import norbevel.novi.sportsbook.utils.betradio.BetRadioService
import norbevel.novi.sportsbook.utils.betradio.PlayerState
import norbevel.novi.sportsbook.utils.pictureinpictureview.PipService
import java.time.Duration
import java.time.LocalDate
import java.util.Locale
import novi.norbevel.library.managers.BetSlipManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.util.DataSource

/** Jobs 53-58: push, the update download receiver, the widget, its refresh worker, the bet radio and the PiP overlay. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    /**
     * JUnit builds a new instance of the class for each test, so every test gets its own AppRun
     * and backend.
     */
    private val app = AppRun()
    /**
     * A getter, so it is read again on each use and always gives the application of the current
     * Robolectric environment.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()

    /**
     * Runs after every test, failed ones included, so one test's app never carries into the next.
     */
    @After
    fun stop() = app.stop()

    /**
     * Reads every notification currently posted from the notification service's shadow; tests call
     * single() on it, so exactly one must be posted.
     */
    private fun notifications() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /**
     * Creates a fresh PushManager service on each call and hands it a RemoteMessage that carries
     * only the given data map.
     */
    private fun push(data: Map<String, String>) =
        Robolectric.buildService(PushManager::class.java).create().get()
            .onMessageReceived(RemoteMessage.Builder("app").setData(data).build())

    @Test
    fun anEventPushPostsANotificationWhoseTapOpensTheEvent() {
        // The first event that is not live; its id goes out with an "e" prefix (id 7 is sent as
        // "e7"), and eventOpened must give back the bare int.
        val event = app.backend.events.first { !it.isLive }
        push(mapOf("title" to "Kick-off", "body" to "${event.home} - ${event.away}", "event_id" to "e${event.id}"))

        // single() fails if the push posted nothing or more than one notification.
        val posted = notifications().single()
        assertEquals("Kick-off", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        // a notification on a channel the app never made is dropped
        assertNotNull((context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(posted.channelId))
        // Replays a tap on the notification by opening the activity intent its content
        // PendingIntent holds.
        app.open(shadowOf(posted.contentIntent).savedIntent)
        assertEquals(event.id, eventOpened())
    }

    @Test
    fun anEventPushWithAnEmptyIdPostsANotificationWhoseTapOpensHome() {
        // The event_id is empty although the destination is "event", so the tap has no event to
        // open and must fall back to the home page.
        push(mapOf("title" to "Tonight", "body" to "The evening's matches", "event_id" to "", "destination" to "event"))

        app.open(shadowOf(notifications().single().contentIntent).savedIntent)
        // The screen the notification opens starts another; nextScreen takes that one, which must
        // be HomeScreen.
        val home = app.open(app.nextScreen()) as HomeScreen
        app.waitFor("the home page") { app.shownPage(home) is PreLivePageFragment }
    }

    /** Opens the home screen the app starts and returns the id of the event page it goes on to. */
    private fun eventOpened(): Int {
        val home = app.open(app.nextScreen()) as HomeScreen
        // The home screen routes through this nav host, so its controller tells which page is
        // shown.
        val nav = (home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).navController
        // Polls until navigation reaches the pre-live event page; the push's handling can finish
        // after the home screen starts.
        app.waitFor("the event page") { nav.currentDestination?.id == R.id.preLiveEvent }
        // The event id travels as the "eventId" argument of the top back-stack entry.
        return nav.currentBackStackEntry!!.arguments!!.getInt("eventId")
    }

    @Test
    fun aPushWithoutDataOrWithAnotherActionPostsNothingAndAPlainOneOpensHome() {
        // A message with no data at all must post nothing.
        push(emptyMap())
        // A "data" JSON whose action is not one the app handles must also post nothing.
        push(mapOf("title" to "Notice", "body" to "Read this", "data" to """{"action":"OTHER"}"""))
        assertTrue(notifications().isEmpty())

        // A title and body with no action post a notification whose tap opens HomeScreen.
        push(mapOf("title" to "Notice", "body" to "Read this"))
        assertEquals(HomeScreen::class.java.name, shadowOf(notifications().single().contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun theUpdatePushDownloadActionOpensTheApkLinkInABrowser() {
        // A browser activity that handles https VIEW intents, so the receiver's intent resolves to
        // a component that can be checked.
        val browser = ComponentName("browser.app", "browser.app.Browser")
        shadowOf(context.packageManager).addActivityIfNotPresent(browser)
        shadowOf(context.packageManager).addIntentFilterForActivity(browser,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https") })
        // The UPDATE action posts a notification carrying one action button as well as its body
        // tap.
        push(mapOf("title" to "New version", "body" to "Update now", "data" to """{"action":"UPDATE"}"""))

        val posted = notifications().single()
        assertEquals(UpdateActivity::class.java.name, shadowOf(posted.contentIntent).savedIntent.component!!.className)
        // a tap on the action: the system delivers its broadcast to the receiver the manifest declares
        posted.actions.single().actionIntent.send()
        // Delivers the broadcast sent above so the receiver runs before the checks.
        shadowOf(Looper.getMainLooper()).idle()

        // The receiver starts the browser on a link ending in ".apk" and removes the notification.
        val opened = app.nextScreen()
        assertEquals(browser, opened.component)
        assertTrue(opened.data.toString(), opened.data.toString().endsWith(".apk"))
        assertTrue(notifications().isEmpty())
    }

    /** Runs the worker against the stand-in and returns the broadcast it sends the widget. */
    private fun workerBroadcast(): Intent {
        // startWork returns a future; waitFor polls until it is done rather than blocking on
        // get().
        val work = TestListenableWorkerBuilder<TopEventsWidgetWorker>(context).build().startWork()
        app.waitFor("the worker") { work.isDone }
        // Only a success result means the worker sent its data.
        assertEquals(ListenableWorker.Result.success(), work.get())
        // The last broadcast addressed to the widget's class is the one this run sent.
        return shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .last { it.component?.className == VelbetecWidget::class.java.name }
    }

    @Test
    fun theWorkerSendsTheTopEventsToTheWidget() {
        // The worker puts its events as a JSON string under "TopEvents" in the "bundle" extra;
        // every pre-match event's home team must appear in it.
        val json = workerBroadcast().getBundleExtra("bundle")!!.getString("TopEvents")!!
        app.backend.events.filter { !it.isLive }.forEach { assertTrue(json, json.contains(it.home)) }
    }

    @Test
    fun thePlacedWidgetSchedulesItsWorkerAndListsTheEventsItSends() {
        // A test WorkManager records enqueued work without running it, so the scheduled state can
        // be read.
        WorkManagerTestInitHelper.initializeTestWorkManager(context)
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        // Placing the widget runs its provider, which must enqueue unique work under the name read
        // next.
        val id = widgets.createWidget(VelbetecWidget::class.java, R.layout.velbetec_widget)
        val scheduled = WorkManager.getInstance(context).getWorkInfosForUniqueWork("velbetec_top_events_widget").get()
        assertEquals(WorkInfo.State.ENQUEUED, scheduled.single().state)

        // Views built afresh under a widget host, as a launcher does, so the list gets its adapter.
        widgets.setAlwaysRecreateViewsDuringUpdate(true)
        // Hands the worker's broadcast straight to a new provider, as the system would deliver it.
        VelbetecWidget().onReceive(context, workerBroadcast())

        // The widget's list view as the widget manager's shadow rebuilt it.
        val list = widgets.getViewFor(id).findViewById<ListView>(R.id.widgetListView)
        val first = app.backend.events.first { !it.isLive }
        // Row 0 must show the home and away teams of the first pre-match event.
        val row = app.texts(list.adapter.getView(0, null, list))
        assertTrue(row.toString(), row.containsAll(listOf(first.home, first.away)))

        // A tap on the row: the launcher sends the list's template filled in with the row's event
        // (Robolectric's stand-in for the remote adapter sets no fill-in on the rows themselves).
        app.clearScreens()
        (list.tag as PendingIntent).send(context, 0, Intent().putExtra(PushManager.EVENTID, "${first.id}").putExtra(PushManager.DESTINATION, "event"))
        // The filled-in template opens the event page for that event's id.
        assertEquals(first.id, eventOpened())

        // A tap on one of its odds: home opens with the pick in the slip.
        val odd = first.markets[0].selections[0]
        (list.tag as PendingIntent).send(context, 0, Intent().putExtra("widgetCompositeBetKey", odd.compositeId).putExtra("widgetCompositeBetPriceKey", odd.price))
        // The odds tap starts a screen that has to be opened before the pick reaches the slip.
        app.open(app.nextScreen())
        app.waitFor("the pick in the slip") { BetSlipManager.getBetSlipSelectionsSize() == 1 }
    }

    @Test
    fun theRadioPlaysTheStreamInItsService() {
        // a device in Greek; the schedule names its days in English, today's last
        Locale.setDefault(Locale.forLanguageTag("el-GR"))
        // Today's day of the week, which the schedule page must start on.
        val today = LocalDate.now().dayOfWeek
        // sortBy on a boolean puts false before true, so today's entry moves to the end and the
        // rest keep their order; the pager must still find it by name.
        app.backend.radioSchedule.sortBy { it.day == today }
        // The service is created here rather than by the system, so its state can be read
        // directly.
        val service = Robolectric.buildService(BetRadioService::class.java).create().get()
        // Binding to BetRadioService from the activity now returns this instance's binder.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, BetRadioService::class.java), service.onBind(Intent()))
        // Registers the stream URL with the media player shadow: 60 s long and no preparation
        // delay, so playback can start at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("${app.backend.baseUrl}radio/stream"), ShadowMediaPlayer.MediaInfo(60_000, 0))
        // The activity loads the radio info first and builds the schedule pager from it.
        val screen = app.launch(BetRadioActivity::class.java)
        app.waitFor("the radio info") { screen.viewModel.betRadioInfo != null }
        val days = screen.findViewById<ViewPager>(R.id.scheduleViewPager)
        app.waitFor("the schedule") { days.adapter != null }
        // The current page's title is the English day name in lower case ("friday", say), not a
        // Greek one, although the device locale is Greek.
        assertEquals(today.name.lowercase(), days.adapter!!.getPageTitle(days.currentItem))

        // The play toggle makes the bound service start the stream.
        screen.findViewById<View>(R.id.toggleImageView).performClick()
        assertEquals(PlayerState.PLAYING, service.playerStateObserved.value)
        // The service's foreground notification carries a "stop" action.
        val stop = shadowOf(service).lastForegroundNotification.actions.single { it.title == "stop" }
        // Replays that action's intent as a start command with start id 2.
        service.onStartCommand(shadowOf(stop.actionIntent).savedIntent, 0, 2)
        // Runs the work the command posted to the main looper before the state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(PlayerState.PAUSED, service.playerStateObserved.value)
    }

    @Test
    fun theLiveStreamMovesIntoAFloatingWindowOnATapOfItsButton() {
        // Overlay permission granted, so the page may open a floating window.
        ShadowSettings.setCanDrawOverlays(true)
        // Starts the app and routes from home to the live event whose home team is Athens.
        val home = app.start()
        ActivityRouter.gotoLiveEventScreen(home, app.backend.events.first { it.home == "Athens" }.id)
        var page: LiveEventFragment? = null
        // Keeps the last fragment seen and waits until it is the live page and its view shows
        // Piraeus.
        app.waitFor("the event page") { page = app.shownPage(home) as? LiveEventFragment; page?.view?.let { "Piraeus" in app.texts(it) } == true }
        // Moves the clock past the window in which taps are ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        // The stream view is taken before the tap so it can be found again inside the floating
        // window.
        val stream = page!!.getPipView()!!
        page!!.requireView().findViewById<View>(R.id.liveEventStartPip).performClick()

        // the system starts the service the page asks for; the page binds to it once it says it has started
        val started = shadowOf(context as Application).nextStartedService
        // Builds PipService with the intent the page started it with.
        val service = Robolectric.buildService(PipService::class.java, started).create().get()
        // Binding to PipService now returns this instance's binder.
        shadowOf(context as Application).setComponentNameAndServiceForBindService(
            ComponentName(context, PipService::class.java), service.onBind(started))
        // Delivers the start command with start id 1, which is what makes the page bind.
        service.onStartCommand(started, 0, 1)
        // The stream view has been moved out of the page into the service's floating view.
        app.waitFor("the stream in the floating window") { stream.parent != null && stream.parent === service.pipView }
        // The service runs in the foreground while the window is shown.
        assertNotNull(shadowOf(service).lastForegroundNotification)
        // The window manager shadow lists every view added as a window; the floating view must be
        // among them.
        val windows = Shadow.extract<ShadowWindowManagerImpl>(context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).views
        assertTrue(windows.contains(service.pipView))
    }
}
