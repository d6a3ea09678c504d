/*
 * Tests the network logger end to end and a passport animation under Robolectric. The first test
 * points the library's base URLs at a local MockWebServer and makes one timestamp request through
 * BaseController. It then reads that call back from the logger's storage and checks that the
 * logger activity lists it as a row. The second test builds a root with four image views, starts
 * the animator and steps frames by hand. It checks the child count and the destroy flag.
 */
package com.velbetec.novilogger

import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.github.kittinunf.fuel.core.FuelManager
import com.velbetec.novilogger.activities.MainLoggerActivity
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import ixrerex.nv.nfc.PassportAnimator
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import norbevel.novi.sportsbook.R
import novi.norbevel.library.BaseController
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviLibrary
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.storage.NoviLocalStorage
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/** The logger records the library's requests and lists them; the passport animation runs on a view. */
@RunWith(RobolectricTestRunner::class)
class NoviLoggerTest {

    @Test
    fun aRequestMadeThroughTheLibraryShowsUpInTheLoggersList() {
        val app = RuntimeEnvironment.getApplication()
        val server = MockWebServer()
        // The single queued body is a list with one entry. The callback below must hand back that
        // entry's Timestamp value.
        server.enqueue(MockResponse().setBody("""[{"ContentKey":"k1","ContentType":"EVENT","Timestamp":"638000"}]"""))
        server.start()
        try {
            val url = server.url("/").toString()
            // Both base URLs point at the mock server, so every library call in this test lands
            // there.
            ConnectionManagerStorage.shared.apply {
                baseUrl = url
                baseSBUrl = url
                acceptHostage = "test"
                version = "1.0"
                defaultLocal = "el-GR"
            }
            // Storage, the logger and the library's logger hook are set up before any request is
            // made, so the request below can be recorded.
            NoviLocalStorage.init(app.getSharedPreferences("novi_library", Context.MODE_PRIVATE))
            NoviLogger.shared.init(app)
            NoviLibrary.setLogger(NoviLogger.shared)
            // Callbacks run inline on Fuel's own thread. They do not wait on the main looper,
            // which stays held while the test blocks in poll below.
            FuelManager.instance.callbackExecutor = Executor { it.run() }

            val timeStamps = LinkedBlockingQueue<String>()
            // The blocking queue carries the callback's value across threads. A null result is put
            // as "none" because put rejects null.
            BaseController().fetchTimeStamp("k1", ContentUpdateTypes.marketviewEvent) { timeStamps.put(it ?: "none") }
            // poll gives up after 20 seconds and returns null, which fails the equality instead of
            // hanging the test.
            assertEquals("638000", timeStamps.poll(20, TimeUnit.SECONDS))

            // The record is written on the IO dispatcher.
            var records: List<NetworkLoggingModel?> = emptyList()
            // This polls up to 100 times at 50 ms intervals, about 5 seconds in all, because the
            // record may not exist yet when the callback has already returned.
            for (i in 0 until 100) {
                records = runBlocking { NoviLogger.shared.networkManager.getData().await() }.orEmpty()
                if (records.isNotEmpty()) break
                Thread.sleep(50)
            }
            // Exactly one record shows that the single request was logged once.
            assertEquals(1, records.size)
            assertEquals(200, records[0]?.responseCode)
            // The default url params (lang, ...) ride in the query, since the post has a body.
            val logged = records[0]?.url.orEmpty()
            // The query string is cut off before the check, so the default parameters in it do not
            // matter. Passing logged as the message prints the URL if the check fails.
            assertTrue(logged, logged.substringBefore('?').endsWith("/marketviews/findtimestamps"))

            val controller = Robolectric.buildActivity(MainLoggerActivity::class.java)
            // The theme is set before setup, so the views inflated during creation can resolve
            // AppTheme's attributes.
            controller.get().setTheme(R.style.AppTheme)
            val activity = controller.setup().get()
            val list = activity.findViewById<RecyclerView>(com.velbetec.novilogger.R.id.networkRcv)
            // Each round idles the main looper so the adapter can receive the loaded records. The
            // loop stops after 100 rounds.
            for (i in 0 until 100) {
                shadowOf(Looper.getMainLooper()).idle()
                if ((list?.adapter?.itemCount ?: 0) > 0) break
                Thread.sleep(50)
            }
            assertEquals(1, list.adapter?.itemCount)
            // the row tells its request from the others by the method and URL
            val row = list.findViewHolderForAdapterPosition(0)!!.itemView as ViewGroup
            // The row must contain a TextView that reads the method, a space and the full logged
            // URL, query included.
            assertTrue((0 until row.childCount).any { (row.getChildAt(it) as? TextView)?.text?.toString() == "POST $logged" })
        } finally {
            server.shutdown()
        }
    }

    @Test
    fun passportAnimatorRunsOnAView() {
        val context = RuntimeEnvironment.getApplication()
        // The animator is given only this root, which carries the container id and four ImageViews
        // with the listed ids.
        val root = RelativeLayout(context).apply { id = R.id.animation_container }
        listOf(R.id.iv_pp_cover, R.id.iv_pp_opened, R.id.iv_phone, R.id.iv_checkmark).forEach { id ->
            root.addView(ImageView(context).apply { this.id = id })
        }
        // The loop restarts itself on end, and an unpaused Robolectric choreographer advances the
        // clock on every frame request, so idle() would play it forever: frames are stepped instead.
        ShadowChoreographer.setPaused(true)
        val animator = PassportAnimator(context)
        animator.initialize(root, true)
        animator.start()
        // 125 idles of 16 ms each step the paused choreographer through 2000 ms of animation, one
        // frame at a time.
        repeat(125) { shadowOf(Looper.getMainLooper()).idleFor(16, TimeUnit.MILLISECONDS) }
        assertTrue(animator.initialized)
        // The opened passport's four pages are added on top of the four views.
        assertEquals(8, root.childCount)
        assertTrue(!animator.isDestroyed())
        // isDestroyed was false just above, so this checks that destroy flips it.
        animator.destroy()
        assertTrue(animator.isDestroyed())
    }
}
