package standin

import com.google.gson.Gson
import novi.norbevel.library.ConnectionManagerStorage
import novi.norbevel.library.NoviError
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.account.request.LoginRequest
import novi.norbevel.library.account.request.SessionRequest
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The library's login and session requests against the backend stand-in: a user it holds logs in
 * and the session cookie then reads as that user; a wrong password is refused; maintenance is
 * answered with its error code. Requests go out over plain OkHttp while the library's Service is
 * left out of the build; replies are read as Service reads them (keys to camel case, then Gson).
 */
class BackendStandInTest {

    private val backend = BackendStandIn().seed().start()
    private val client = OkHttpClient()
    private val gson = Gson()
    private var cookie: String? = null

    init {
        backend.addUser("anna", "secret", "Anna", 50.0)
        ConnectionManagerStorage.shared.baseUrl = backend.baseUrl
        ConnectionManagerStorage.shared.baseSBUrl = backend.baseSBUrl
    }

    @After
    fun stop() = backend.stop()

    /** Sends [request] as Service does (url, method, body) and returns the status and camel-cased body. */
    private fun send(request: NoviRequest): Pair<Int, String> {
        val url = request.baseUrl + request.path
        val builder = Request.Builder().url(url).header("Content-Type", "application/json")
        cookie?.let { builder.header("Cookie", it) }
        if (request.method == NoviRequest.Method.POST) builder.post((request.body ?: "").toRequestBody("application/json".toMediaType()))
        client.newCall(builder.build()).execute().use { response ->
            response.header("Set-Cookie")?.let { cookie = it.substringBefore(";") }
            return response.code to Regex("([{,]\")([A-Z])").replace(response.body!!.string()) { it.groupValues[1] + it.groupValues[2].lowercase() }
        }
    }

    @Test
    fun loginSessionAndGatekeeping() {
        val (_, wrong) = send(LoginRequest("anna", "nope"))
        assertFalse(gson.fromJson(wrong, UserLoginModel::class.java).success == true)

        val (status, body) = send(LoginRequest("anna", "secret"))
        val login = gson.fromJson(body, UserLoginModel::class.java)
        assertEquals(200, status)
        assertTrue(login.success == true)
        assertEquals("anna", login.session?.userName)

        val session = gson.fromJson(send(SessionRequest(null)).second, ServerUserModel::class.java)
        assertTrue(session.isAuthenticated)
        assertEquals(50.0, session.funds, 0.0)

        backend.maintenance = true
        val (code, error) = send(SessionRequest(null))
        assertEquals(503, code)
        assertEquals(5030, gson.fromJson(error, NoviError::class.java).code)
    }
}
