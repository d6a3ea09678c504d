package norbevel.novi.sportsbook.jobs

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.InboxActivity
import norbevel.novi.sportsbook.activities.LoginActivity
import norbevel.novi.sportsbook.activities.UserMenuActivity
import org.junit.After
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Jobs 8, 9 and 24: log in, log out, the inbox. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app = AppRun()
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)

    @After
    fun stop() = app.stop()

    private fun session() = app.backend.sessions.values.firstOrNull { it.user != null }

    /** Logs in on the login screen, as the user does. */
    private fun logIn(password: String = "secret"): LoginActivity {
        val login = app.launch(LoginActivity::class.java)
        login.findViewById<EditText>(R.id.edit_user_name).setText("anna")
        login.findViewById<EditText>(R.id.edit_user_password).setText(password)
        login.findViewById<CheckBox>(R.id.box_user_remember).isChecked = true
        login.findViewById<View>(R.id.btn_user_login).performClick()
        return login
    }

    @Test
    fun logInBindsTheUserToTheSessionAndClosesTheScreen() {
        val login = logIn()
        app.waitFor("the login screen to close") { login.isFinishing }
        assertTrue(session()!!.user === anna)
    }

    @Test
    fun aWrongPasswordKeepsTheUserOut() {
        val login = logIn("nope")
        app.waitFor("the login reply") { app.backend.sessions.isNotEmpty() && !login.findViewById<View>(R.id.btn_user_login).isEnabled.not() }
        assertTrue(!login.isFinishing)
        assertNull(session())
    }

    @Test
    fun logOutFromTheAccountMenuEndsTheSession() {
        val login = logIn()
        app.waitFor("the login") { login.isFinishing }
        val menu = app.launch(UserMenuActivity::class.java)
        menu.findViewById<View>(R.id.user_menu_logout_container).performClick()
        app.waitFor("the logout") { session() == null }
    }

    @Test
    fun theInboxListsTheUsersMessages() {
        app.backend.addMessage(anna, "Welcome bonus")
        val login = logIn()
        app.waitFor("the login") { login.isFinishing }
        val inbox = app.launch(InboxActivity::class.java)
        val list = inbox.findViewById<RecyclerView>(R.id.inboxRecycler)
        app.waitFor("the messages") {
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            "Welcome bonus" in app.texts(list).joinToString()
        }
    }
}
