package norbevel.novi.sportsbook.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import com.google.android.material.textfield.TextInputLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.ForgotPasswordActivity
import norbevel.novi.sportsbook.activities.LoginActivity
import norbevel.novi.sportsbook.activities.RegistrationActivity
import norbevel.novi.sportsbook.activities.SelfExcludeUserActivity
import norbevel.novi.sportsbook.activities.SettingsActivity
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout
import novi.norbevel.library.account.NoviAccountStorage
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 8-11, 13 and 52: log in and out, register, recover the password, self-exclusion, settings. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    private val app = AppRun()
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)

    @After
    fun stop() = app.stop()

    private fun session() = app.backend.sessions.values.firstOrNull { it.user != null }

    /** Logs in on the login screen, as the user does. */
    private fun logIn(password: String = "secret"): LoginActivity =
        app.launch(LoginActivity::class.java).also { app.submitLogin(it.window.decorView, password) }

    private fun loggedIn(): LoginActivity = logIn().also { login -> app.waitFor("the login") { login.isFinishing } }

    /** Waits until the app starts a screen of [type] (others it starts on the way are passed over) and opens it. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var next: Intent? = null
        app.waitFor("${type.simpleName} to start") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null && next!!.component?.className == type.name
        }
        return type.cast(app.open(next!!))
    }

    /** Types into a registration-style field and leaves it, which validates it. */
    private fun RegisterTextInputLayout.enter(text: String) {
        val edit = findViewById<EditText>(R.id.editext)
        edit.setText(text)
        onFocusChange(edit, false)
    }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun logInBindsTheUserToTheSessionAndClosesTheScreen() {
        loggedIn()
        assertTrue(session()!!.user === anna)
    }

    @Test
    fun aWrongPasswordKeepsTheUserOut() {
        val login = logIn("nope")
        val field = login.findViewById<TextInputLayout>(R.id.layout_user_password)
        app.waitFor("the login error") { field.error == login.getString(R.string.login_error_field_password_invalid) }
        assertFalse(login.isFinishing)
        assertNull(session())
    }

    @Test
    fun logOutFromTheAccountMenuEndsTheSession() {
        val menu = app.openAccountMenu(app.logInAtHome())
        // the menu's buttons take no tap in the first 2 s of the clock (SafeClickListener), which a device is long past
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        menu.requireView().findViewById<View>(R.id.user_menu_logout_container).performClick()
        app.waitFor("the logout") { session() == null }
    }

    @Test
    fun aSessionTheSiteEndsLeavesTheAppAsAGuest() {
        app.dropEarlierHubs()
        val home = app.logInAtHome()
        app.waitFor("the app to listen for the session's end") { app.backend.listening(anna, "PlayerLogout") }
        app.backend.systemLogout(anna)
        app.waitFor("the guest session") { NoviAccountStorage.shared.userSession?.isAuthenticated == false }
        assertFalse(home.getUserViewModel().isAuthenticateUser)
    }

    @Test
    fun registrationStepOneIsCheckedByTheServerThenStepTwoOpens() {
        val screen = app.launch(RegistrationActivity::class.java)
        val nav = (screen.supportFragmentManager.findFragmentById(R.id.registrationNavHost) as NavHostFragment).navController
        app.waitFor("the registration fields") { screen.viewModel.serverRegisterModel.fields != null }
        screen.findViewById<RegisterTextInputLayout>(R.id.emailRegisterInputLayout).enter("bob@mail.test")
        screen.findViewById<RegisterTextInputLayout>(R.id.usernameInputLayout).enter("bobby")
        screen.findViewById<RegisterTextInputLayout>(R.id.passwordInputLayout).enter("password1")
        screen.findViewById<View>(R.id.next).performClick()
        app.waitFor("step two") { nav.currentDestination?.id == R.id.registerStepTwo }
        assertTrue(app.backend.sessions.values.any { 1 in it.steps && it.registration.get("username")?.asString == "bobby" })
    }

    @Test
    fun forgotPasswordSendsTheRecoveryMailAndShowsTheReply() {
        val screen = app.launch(ForgotPasswordActivity::class.java)
        screen.findViewById<EditText>(R.id.forgot_edittext_username).setText("anna")
        screen.findViewById<EditText>(R.id.forgot_edittext_email).setText("anna@mail.test")
        screen.findViewById<View>(R.id.forgot_username_pass_submit).performClick()
        app.waitFor("the reply") { latestDialog()?.isShowing == true }
        assertEquals(1, anna.recoveryMails)
        assertEquals("We sent instructions to anna@mail.test", latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    @Test
    fun aSelfExcludedUserIsSentToTheSelfExclusionScreen() {
        anna.inactive = true
        logIn()
        val screen = opened(SelfExcludeUserActivity::class.java)
        assertTrue(screen.getString(R.string.self_exclusion_title) in app.texts(screen))
        assertNull(session())
    }

    @Test
    fun anOddsFormatPickedInSettingsReachesTheAccount() {
        loggedIn()
        val settings = app.launch(SettingsActivity::class.java)
        settings.findViewById<View>(R.id.settings_item_odds).performClick()
        val dialog = latestDialog()!!
        dialog.listView.performItemClick(null, 1, 1L)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor("the odds format") { anna.oddsRepresentation == 2 }
        app.waitFor("the setting to show it") { settings.getString(R.string.settings_odds_fractional) in app.texts(settings) }
    }
}
