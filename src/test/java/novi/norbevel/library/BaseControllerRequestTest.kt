/*
 * Starts a MockWebServer with one queued JSON reply, points ConnectionManagerStorage's URLs at it,
 * initialises NoviLocalStorage and makes Fuel run callbacks where the reply arrives, then calls
 * fetchTimeStamp and waits on a blocking queue for the callback. It checks both directions: the
 * time stamp read from the reply, and the method, path and body of the request the server
 * recorded.
 */
package novi.norbevel.library

import android.content.Context
import com.github.kittinunf.fuel.core.FuelManager
import java.util.concurrent.Executor
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import novi.norbevel.library.sportsbook.request.ContentUpdateTypes
import novi.norbevel.library.storage.NoviLocalStorage
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** One request through BaseController and Service to a local server, and its reply back. */
@RunWith(RobolectricTestRunner::class)
class BaseControllerRequestTest {

    @Test
    fun timeStampRequestReachesTheServerAndItsReplyComesBack() {
        val server = MockWebServer()
        // The reply's keys are PascalCase while the request body expected below is camelCase, so
        // both key styles are exercised.
        server.enqueue(MockResponse().setBody("""[{"ContentKey":"k1","ContentType":"EVENT","Timestamp":"638000"}]"""))
        server.start()
        // The finally block shuts the server down even when an assertion fails.
        try {
            val url = server.url("/").toString()
            ConnectionManagerStorage.shared.apply {
                baseUrl = url
                baseSBUrl = url
                acceptHostage = "test"
                version = "1.0"
                defaultLocal = "el-GR"
            }
            NoviLocalStorage.init(RuntimeEnvironment.getApplication().getSharedPreferences("novi_library", Context.MODE_PRIVATE))
            // Fuel hands replies to the main looper on Android; here they are handed on at once.
            FuelManager.instance.callbackExecutor = Executor { it.run() }

            val timeStamps = LinkedBlockingQueue<String>()
            // The callback may run on another thread, so its value reaches the test through the
            // queue; LinkedBlockingQueue.put rejects null, so a null becomes a marker string that
            // fails the check below instead of throwing.
            BaseController().fetchTimeStamp("k1", ContentUpdateTypes.marketviewEvent) { timeStamps.put(it ?: "no time stamp") }

            // Waits up to 20 seconds; a poll that times out gives null and fails here.
            assertEquals("638000", timeStamps.poll(20, TimeUnit.SECONDS))
            // The reply has already come back by now, so the request is recorded and takeRequest
            // returns it at once.
            val request = server.takeRequest()
            assertEquals("POST", request.method)
            assertEquals("/marketviews/findtimestamps", request.requestUrl?.encodedPath)
            assertEquals("""[{"contentKey":"k1","contentType":"EVENT"}]""", request.body.readUtf8())
        } finally {
            server.shutdown()
        }
    }
}
