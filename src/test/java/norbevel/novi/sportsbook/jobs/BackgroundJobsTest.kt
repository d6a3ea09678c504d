package norbevel.novi.sportsbook.jobs

import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import androidx.work.ListenableWorker
import androidx.work.testing.TestListenableWorkerBuilder
import com.google.firebase.messaging.RemoteMessage
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.VelbetecWidget
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.data_factories.WidgetService
import norbevel.novi.sportsbook.managers.DownLoadApkManager
import norbevel.novi.sportsbook.managers.PushManager
import norbevel.novi.sportsbook.utils.TopEventsWidgetWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 53-56: push, the update download receiver, the widget and its refresh worker. */
@RunWith(RobolectricTestRunner::class)
class BackgroundJobsTest {

    private val app = AppRun()
    private val context: Context get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = app.stop()

    private fun notifications() =
        shadowOf(context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    @Test
    fun anEventPushPostsANotificationThatOpensTheEvent() {
        val push = Robolectric.buildService(PushManager::class.java).create().get()
        push.onMessageReceived(RemoteMessage.Builder("app").setData(mapOf("title" to "Goal", "body" to "1-0", "event_id" to "1001")).build())

        val posted = notifications().single()
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(HomeScreen::class.java.name, opens.component!!.className)
        assertEquals("1001", opens.getStringExtra("event_id"))
    }

    @Test
    fun theDownloadReceiverOpensTheApkLinkInABrowser() {
        val browser = Intent(Intent.ACTION_VIEW).addCategory(Intent.CATEGORY_BROWSABLE)
        shadowOf(context.packageManager).addIntentFilterForActivity(
            android.content.ComponentName("browser.app", "browser.app.Browser"),
            android.content.IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_BROWSABLE); addDataScheme("https") }
        )
        DownLoadApkManager().onReceive(context, Intent())

        val opened = app.nextScreen()
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.data.toString().endsWith(".apk"))
        assertEquals(browser.categories, opened.categories)
    }

    /** Runs the worker against the stand-in and returns the "TopEvents" JSON it broadcast. */
    private fun topEventsBroadcast(): String {
        val work = TestListenableWorkerBuilder<TopEventsWidgetWorker>(context).build().startWork()
        app.waitFor("the worker") { work.isDone }
        assertEquals(ListenableWorker.Result.success(), work.get())
        val sent = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents
            .last { it.component?.className == VelbetecWidget::class.java.name }
        return sent.getBundleExtra("bundle")!!.getString("TopEvents")!!
    }

    @Test
    fun theWorkerSendsTheTopEventsToTheWidget() {
        val json = topEventsBroadcast()
        val event = app.backend.events.first { !it.isLive }
        assertTrue(json, json.contains(event.home))
    }

    @Test
    fun theWidgetListsTheEventsItIsSent() {
        val widgets = shadowOf(AppWidgetManager.getInstance(context))
        val id = widgets.createWidget(VelbetecWidget::class.java, R.layout.velbetec_widget)
        val broadcast = Intent(context, VelbetecWidget::class.java).putExtra("bundle", android.os.Bundle().apply {
            putString("TopEvents", topEventsBroadcast())
        })
        VelbetecWidget().onReceive(context, broadcast)

        val service = Robolectric.buildService(WidgetService::class.java).create().get()
        val adapterIntent = Intent(context, WidgetService::class.java).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id)
            .putExtra("bundle", broadcast.getBundleExtra("bundle"))
        val rows = service.onGetViewFactory(adapterIntent).apply { onCreate() }
        assertTrue(rows.count > 0)
        rows.getViewAt(0)
    }
}
