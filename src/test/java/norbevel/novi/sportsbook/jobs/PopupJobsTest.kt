package norbevel.novi.sportsbook.jobs

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.Jobs.JobsSpecs
import norbevel.novi.sportsbook.activities.CasinoActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.LoginActivity
import norbevel.novi.sportsbook.activities.ResetPasswordActivity
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout
import novi.norbevel.library.JobManager.FairJobScheduler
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
import java.time.Duration

/** Jobs 7, 12 and 25: the popup queue after a login, the password reset screen, the account transition popup. */
@RunWith(RobolectricTestRunner::class)
class PopupJobsTest {

    private val app = AppRun()
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)

    @After
    fun stop() {
        app.stop()
        // the queue outlives the test's screens, as a logout would leave it
        FairJobScheduler.shared.clearAllJobs()
    }

    /** Starts the app from the splash screen and returns the home screen it opens. */
    private fun home(): HomeScreen = app.start().also { app.clearScreens() }

    /** Opens a casino game as a guest from home and logs in on the login dialog the casino shows. */
    private fun casinoLogIn(): CasinoActivity {
        ActivityRouter.goToCasinoGame(home(), "game/7?token=")
        val casino = app.open(app.nextScreen()) as CasinoActivity
        app.waitFor("the login dialog") { casino.supportFragmentManager.findFragmentByTag("LoginDialog")?.view != null }
        app.submitLogin(casino.supportFragmentManager.findFragmentByTag("LoginDialog")!!.requireView())
        return casino
    }

    private fun shown(screen: FragmentActivity, tag: String): DialogFragment {
        app.waitFor("the popup $tag") { (screen.supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return screen.supportFragmentManager.findFragmentByTag(tag) as DialogFragment
    }

    /** Types into a registration-style field and leaves it, which validates it. */
    private fun RegisterTextInputLayout.enter(text: String) {
        val edit = findViewById<EditText>(R.id.editext)
        edit.setText(text)
        onFocusChange(edit, false)
    }

    @Test
    fun aLoginAtHomeQueuesTheWelcomePopUpForAUserWhoHasNotDeposited() {
        anna.hasDeposited = false
        val popup = shown(app.logInAtHome(), "UserPopUpDialogWelcome")
        assertTrue(app.texts(popup.requireView()).any { it.endsWith(" Anna") })
    }

    /** Logs in from home a user the site asks for a [reset] of the password and returns the reset screen home opens, as soon as it does. */
    private fun resetScreen(reset: String): ResetPasswordActivity {
        anna.resetPassword = reset
        // letters and digits, which the current password field takes as they are
        anna.password = "Mole31415"
        home()
        app.submitLogin(app.launch(LoginActivity::class.java).window.decorView, "Mole31415")
        var next: Intent? = null
        app.waitFor("the reset screen") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next?.component?.className == ResetPasswordActivity::class.java.name
        }
        return app.open(next!!) as ResetPasswordActivity
    }

    @Test
    fun aUserAskedToResetThePasswordChangesItOnTheResetScreen() {
        val screen = resetScreen("SoftReset")
        assertTrue(screen.getString(R.string.reset_password_fill_form_text_reminder) in app.texts(screen))
        shadowOf(Looper.getMainLooper()).idle()
        screen.findViewById<RegisterTextInputLayout>(R.id.passwordInputLayout).enter("Mole31415")
        screen.findViewById<RegisterTextInputLayout>(R.id.newPasswordInputLayout).enter("password1")
        screen.findViewById<RegisterTextInputLayout>(R.id.confirmPasswordInputLayout).enter("password1")
        val change = screen.findViewById<View>(R.id.changePasswordButton)
        app.waitFor("the change button") { change.isEnabled }
        change.performClick()

        app.waitFor("the new password") { synchronized(app.backend) { anna.password == "password1" } }
        assertEquals("NoAction", anna.resetPassword)
        app.waitFor("the success popup") { screen.supportFragmentManager.fragments.any { it.tag?.contains("BottomMessageFragment") == true } }
    }

    @Test
    fun aUserAcceptsThePendingTransitionFromThePopUpOnceTheTermsAreAgreed() {
        anna.transitionPending = true
        val sheet = shown(casinoLogIn(), JobsSpecs.TransitionPopUpDialog.toString()).requireView()
        val ask = sheet.context.run { getString(R.string.transition_terms_msg, getString(R.string.trans_new_terms), getString(R.string.trans_privacy_policy)) }
        // the title, and the message line with the terms to tap
        assertEquals(listOf(ask, ask), listOf(R.id.viewTitle, R.id.titleMessage).map { sheet.findViewById<TextView>(it) }.filter { it.isShown }.map { it.text.toString() })
        val save = sheet.findViewById<Button>(R.id.buttonNegative)
        assertFalse(save.isEnabled)
        sheet.findViewById<CheckBox>(R.id.agreementCheckbox).isChecked = true
        assertTrue(save.isEnabled)
        // the sheet's buttons take no tap in the first 2 s of the clock (SafeClickListener)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        save.performClick()
        app.waitFor("the transition accepted") { !anna.transitionPending }
    }

    @Test
    fun theTransitionPopUpStaysWhenTheDeviceRotates() {
        anna.transitionPending = true
        val casino = casinoLogIn()
        shown(casino, JobsSpecs.TransitionPopUpDialog.toString())
        shown(app.recreate(casino), JobsSpecs.TransitionPopUpDialog.toString())
    }

    // rules the popups rest on

    @Test
    fun leavingAForcedPasswordResetLogsTheUserOut() {
        val screen = resetScreen("HardReset")
        screen.onBackPressedDispatcher.onBackPressed()
        app.waitFor("the logout") { synchronized(app.backend) { app.backend.sessions.values.none { it.user === anna } } }
        app.waitFor("the screen to close") { screen.isFinishing }
        assertEquals("Mole31415", anna.password)
    }

    @Test
    fun aPostponedTransitionLetsTheQueueGoOnToTheWelcomePopUp() {
        anna.transitionPending = true
        anna.hasDeposited = false
        val casino = casinoLogIn()
        val sheet = shown(casino, JobsSpecs.TransitionPopUpDialog.toString())
        assertNull(casino.supportFragmentManager.findFragmentByTag("UserPopUpDialogWelcome"))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        sheet.requireView().findViewById<Button>(R.id.buttonPositive).performClick()
        shown(casino, "UserPopUpDialogWelcome")
        assertTrue(anna.transitionPending)
    }
}
