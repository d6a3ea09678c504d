/*
 * Drives the app's account flows end to end under Robolectric. The flows are login and logout, a
 * logout pushed by the site, five-step registration, password recovery, self-exclusion and
 * time-out, the withdrawal setting, and the odds and language settings. Every test works against
 * one AppRun and its backend, which starts with a single user added with 50.0 in funds. The
 * helpers tap views, or Compose semantics nodes, the way a user would. They then wait for the
 * backend or the screen to reach the expected state, so most tests check both what the site
 * recorded and what the screen shows.
 */
package norbevel.novi.sportsbook.jobs

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.material.textfield.TextInputLayout
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.ForgotPasswordActivity
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.LoginActivity
import norbevel.novi.sportsbook.activities.RegistrationActivity
import norbevel.novi.sportsbook.activities.SelfExcludeUserActivity
import norbevel.novi.sportsbook.activities.SettingsActivity
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.data_factories.user_acount.UserMenuDataFactory
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.fragments.BetSlipFragment
import norbevel.novi.sportsbook.fragments.PreLivePageFragment
import norbevel.novi.sportsbook.fragments.UserMenuFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.DetailsAccountFragment
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.fragments.registration.RegisterStepFourFragment
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayout
import norbevel.novi.sportsbook.ui.views.RegisterTextInputLayoutMobile
import norbevel.novi.sportsbook.ui.views.SupportedDatePickerDialog
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.limits.Options
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** Jobs 8-11, 13, 15 and 52: log in and out, register, recover the password, self-exclusion and time-out, settings. */
@RunWith(RobolectricTestRunner::class)
class AccountJobsTest {

    /**
     * JUnit builds a new instance for each test, so every test gets a fresh AppRun and user, and
     * stop tears them down afterwards.
     */
    private val app = AppRun()
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)

    @After
    fun stop() = app.stop()

    /**
     * Returns the first backend session that holds a user, or null when none does. The tests use
     * it as their logged-in check.
     */
    private fun session() = app.backend.sessions.values.firstOrNull { it.user != null }

    /** Logs in on the login screen, as the user does. */
    private fun logIn(password: String = "secret"): LoginActivity =
        app.launch(LoginActivity::class.java).also { app.submitLogin(it.window.decorView, password) }

    /**
     * A login counts as done once the login screen is finishing.
     */
    private fun loggedIn(): LoginActivity = logIn().also { login -> app.waitFor("the login") { login.isFinishing } }

    /** Waits until the app starts a screen of [type] (others it starts on the way are passed over) and opens it. */
    private fun <T : Activity> opened(type: Class<T>): T {
        var next: Intent? = null
        // Each check takes the next started intent off the queue. Intents for other screens are
        // discarded, and the wait ends at the first intent naming type.
        app.waitFor("${type.simpleName} to start") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null && next!!.component?.className == type.name
        }
        // next is non-null here because the wait only ends after it matched.
        return type.cast(app.open(next!!))
    }

    /** Types into a registration-style field and leaves it, which validates it. */
    private fun RegisterTextInputLayout.enter(text: String) {
        val edit = findViewById<EditText>(R.id.editext)
        edit.setText(text)
        // onFocusChange is called directly because no real focus moves in the test. Passing false
        // means the field is being left.
        onFocusChange(edit, false)
    }

    /**
     * Returns null while no dialog has been shown. The cast throws if the latest dialog is not an
     * AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun logInAtHomeBindsTheUserToTheSessionAndOpensHerMenu() {
        val home = app.logInAtHome()
        // The check uses identity: the session must hold the same user object that the backend
        // created.
        assertTrue(session()!!.user === anna)
        app.waitForFunds(home, 50.0)
    }

    @Test
    fun aWrongPasswordKeepsTheUserOut() {
        val login = logIn("nope")
        val field = login.findViewById<TextInputLayout>(R.id.layout_user_password)
        // The field's error is the app's own string for an invalid password. The server's message
        // is checked separately below.
        app.waitFor("the login error") { field.error == login.getString(R.string.login_error_field_password_invalid) }
        // the server's word for it shows below the form
        assertTrue("Wrong username or password" in app.texts(login))
        // The login screen stays open and no session holds a user.
        assertFalse(login.isFinishing)
        assertNull(session())
    }

    /** Her funds leave [home]'s toolbar, and a tap on it opens the login dialog, which stays, and no other menu. */
    private fun asksAGuestToLogIn(home: HomeScreen) {
        val funds = home.findViewById<TextView>(R.id.toolbarTxtFunds)
        // The check only needs "50" to vanish from the funds text, whatever replaces it.
        app.waitFor("her funds (50) to leave the toolbar") { "50" !in funds.text }
        // This is a counter rather than a snapshot, so it can be called both before and after the
        // tap.
        val menus = { home.supportFragmentManager.fragments.count { it is UserMenuFragment } }
        val open = menus()
        home.findViewById<View>(R.id.toolbarFundsCnt).performClick()
        val login = app.page<LoginFragment>(home)
        // Another second of main-looper time lets any delayed navigation run before checking that
        // the dialog is still resumed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(login.isResumed)
        // An unchanged count of user menus shows that the tap opened only the login dialog.
        assertEquals(open, menus())
    }

    @Test
    fun logOutFromTheAccountMenuEndsTheSession() {
        val home = app.logInAtHome()
        val menu = app.page<UserMenuFragment>(home)
        // the menu's buttons take no tap in the first 2 s of the clock (SafeClickListener), which a device is long past
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // The tap lands only because the looper clock was moved past the click guard just above.
        menu.requireView().findViewById<View>(R.id.user_menu_logout_container).performClick()
        app.waitFor("the logout") { session() == null }
        asksAGuestToLogIn(home)
    }

    @Test
    fun aSessionTheSiteEndsLeavesTheAppAsAGuest() {
        val home = app.logInAtHome()
        // The app's PlayerLogout listener must be registered before the backend sends the logout
        // below, so that the event has a receiver.
        app.waitFor("the app to listen for the session's end") { app.backend.listening(anna, "PlayerLogout") }
        app.backend.systemLogout(anna)
        // The app's account storage must hold a session that is present but not authenticated.
        app.waitFor("the guest session") { NoviAccountStorage.shared.userSession?.isAuthenticated == false }
        asksAGuestToLogIn(home)
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    fun registrationRunsThroughItsFiveStepsToTheNewAccount() {
        val screen = app.launch(RegistrationActivity::class.java)
        // The registration steps live in this nav host, and its controller's current destination
        // tells which step is shown.
        val host = screen.supportFragmentManager.findFragmentById(R.id.registrationNavHost) as NavHostFragment
        fun field(id: Int) = screen.findViewById<RegisterTextInputLayout>(id)
        fun shown(step: Int) = host.navController.currentDestination?.id == step
        /** Lays the step out on the phone's screen, as its window does. */
        fun layOut() = screen.window.decorView.apply {
            // 720 by 1280 pixels is the 360 by 640 dp screen from the @Config qualifiers, at
            // xhdpi's factor of two.
            measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY))
            layout(0, 0, 720, 1280)
        }
        /** Lays the step out until its button is enabled (its lists pick their first rows then) and taps it, past the taps guard. */
        fun tap(button: Int) {
            app.waitFor("the step's button") { layOut(); screen.findViewById<View>(button).isEnabled }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            screen.findViewById<View>(button).performClick()
        }
        // Fields are filled only after the server's registration fields have reached the view
        // model.
        app.waitFor("the registration fields") { screen.viewModel.serverRegisterModel.fields != null }
        field(R.id.emailRegisterInputLayout).enter("bob@mail.test")
        field(R.id.usernameInputLayout).enter("bobby")
        field(R.id.passwordInputLayout).enter("password1")
        tap(R.id.next)
        app.waitFor("step two") { shown(R.id.registerStepTwo) }
        // Some backend session must have recorded step 1, with the entered username in its
        // registration data.
        assertTrue(app.backend.sessions.values.any { 1 in it.steps && it.registration.get("username")?.asString == "bobby" })

        field(R.id.nameRegisterInputLayout).enter("Bob")
        field(R.id.lastNameRegisterInputLayout).enter("Smith")
        screen.findViewById<View>(R.id.dateOfBirth).performClick()
        (ShadowDialog.getLatestDialog() as SupportedDatePickerDialog).apply {
            // DatePicker months are zero-based, so the middle argument picks the third month.
            datePicker.updateDate(1990, 2, 5)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // a digit spoiling the last name turns Next off until she types it right again
        app.waitFor("Next to turn on") { layOut(); screen.findViewById<View>(R.id.next).isEnabled }
        // A last name that contains a digit fails validation, which is enough to turn Next off.
        field(R.id.lastNameRegisterInputLayout).enter("Smit4")
        app.waitFor("Next to turn off") { !screen.findViewById<View>(R.id.next).isEnabled }
        field(R.id.lastNameRegisterInputLayout).enter("Smith")
        tap(R.id.next)
        app.waitFor("step three") { shown(R.id.registerStepThree) }

        field(R.id.postCodeInputLayout).enter("10431")
        field(R.id.cityInputLayout).enter("Athens")
        field(R.id.addressInputLayout).enter("Main street")
        // The mobile number is set on the binding's EditText directly, without the focus-loss
        // helper.
        screen.findViewById<RegisterTextInputLayoutMobile>(R.id.mobileInputLayout).binding!!.editext.setText("6912345678")
        tap(R.id.next)
        app.waitFor("the account and its verification") { shown(R.id.registerStepFour) }
        // getValue throws when the backend has no user under the entered username, so this line
        // also asserts that the account was created.
        val bob = app.backend.users.getValue("bobby")

        // the SMS reader hands the message over; its last four characters are the code
        host.childFragmentManager.primaryNavigationFragment!!.onActivityResult(RegisterStepFourFragment.SMS_CONSENT_REQUEST, Activity.RESULT_OK,
            Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your code is ${bob.smsCode}"))
        app.waitFor("step five") { shown(R.id.registerStepFive) }
        // The user's stored code must be null once verification has passed.
        assertNull(bob.smsCode)

        // The spinner has no adapter until the favourite teams have loaded.
        app.waitFor("the favourite teams") { screen.findViewById<Spinner>(R.id.spinnerInternalFavouriteTeam).adapter != null }
        field(R.id.documentTypeNumber).enter("AB1234567")
        // a weekly deposit limit (the deposit row, after the periods) of 9000 in its "Other" box, over the week's 7000, which the refusal leaves as picked
        tap(R.id.weeklyLimitDepositRadioBtn)
        // This is a lambda rather than a stored view, so each use reads the row as it stands now.
        // Child 1 of the limits list is the deposit row.
        val depositRow = { screen.findViewById<RecyclerView>(R.id.regLimitRecycler).getChildAt(1) }
        fun amounts() = depositRow().findViewById<Spinner>(R.id.dataSpinner)
        // More than four options, with index 3 worth 3500, show that the weekly amounts have
        // loaded and that index 4 exists to pick.
        app.waitFor("the weekly amounts") { amounts().adapter.count > 4 && (amounts().adapter.getItem(3) as Options).value == 3500 }
        amounts().setSelection(4)
        // Selecting index 4 is what enables the row's own amount box, which the next step types
        // into.
        app.waitFor("the amount box") { depositRow().findViewById<EditText>(R.id.editext).isEnabled }
        depositRow().findViewById<EditText>(R.id.editext).setText("9000")
        // the passport number, now sent as an identity card's, is refused, and the limit in the site's words
        screen.findViewById<Spinner>(R.id.spinnerInternal).setSelection(1)
        tap(R.id.depositBtn)
        app.waitFor("the refusal") { "Invalid document number" in app.texts(screen) }
        // The site's limit message appears in the latest popup window, not among the screen's own
        // texts.
        assertTrue("The weekly deposit limit must be between 10 and 7000." in app.texts(shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView))
        // laid out again around the errors, the limits list shows all its rows, and the weekly period with its 9000
        layOut()
        // The texts are compared as an exact list in layout order, so a missing or reordered row
        // fails the test.
        assertEquals(listOf("Limit period", "Daily limit", "Weekly limit", "Monthly limit", "Selected: week", "Deposit limit", "Other", "9000",
            "Enter a weekly limit between 10 and 7000.", "Time limit", "16", "Loss limit", "700"), app.texts(screen.findViewById<View>(R.id.regLimitRecycler)))
        // she picks 3500 instead and the card's number
        amounts().setSelection(3)
        // The backend stores this number with the document type's name in front, as the check
        // below shows.
        field(R.id.documentTypeNumber).enter("\u0391\u0392123456")
        tap(R.id.depositBtn)
        app.waitFor("the registration to finish") { screen.isFinishing }
        assertEquals("Identity card \u0391\u0392123456", bob.document)
        // The backend keeps the limit under depositLimits, keyed by period. 3500 is the value of
        // the index 3 option picked above.
        assertEquals(3500, bob.limits["depositLimits"]?.get("weekly"))
        assertNotNull(bob.favouriteTeam)
    }

    @Test
    fun forgotPasswordSendsTheRecoveryMailAndShowsTheReply() {
        val screen = app.launch(ForgotPasswordActivity::class.java)
        screen.findViewById<EditText>(R.id.forgot_edittext_username).setText("anna")
        screen.findViewById<EditText>(R.id.forgot_edittext_email).setText("anna@mail.test")
        screen.findViewById<View>(R.id.forgot_username_pass_submit).performClick()
        app.waitFor("the reply") { latestDialog()?.isShowing == true }
        // Exactly one recovery mail was counted for the user.
        assertEquals(1, anna.recoveryMails)
        // The dialog's message must name the e-mail address entered above.
        assertEquals("We sent instructions to anna@mail.test", latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString())
    }

    /**
     * Finds a node under the page's view that matches pick and has OnClick, then runs that action.
     * The view is passed as a lambda so each search reads the current one.
     */
    private fun tap(page: DetailsAccountFragment, what: String, pick: (SemanticsNode, String) -> Boolean) =
        app.find({ page.view }, what) { n, t -> pick(n, t) && SemanticsActions.OnClick in n.config }.config[SemanticsActions.OnClick].action!!()

    /** Opens Account details and the section of its account management row titled [row]. */
    private fun accountManagement(row: Int): DetailsAccountFragment =
        app.page<DetailsAccountFragment>(app.openAccount(MenuFragmentTypes.AccountDetails)).also { page ->
            tap(page, "the row") { _, t -> t.startsWith(page.getString(row)) }
        }

    /** Enters [password] in the open section of [page] and taps its Save button (its first period picked). */
    private fun save(page: DetailsAccountFragment, password: String) {
        // the section's password field and Save button come after its password title
        val confirm = page.getString(R.string.deposit_limit_fail_password)
        // Returns the ids of the nodes from the password title onwards. They are read again on
        // each call, so changes after recomposition are seen.
        fun section() = app.nodes(page.requireView()).dropWhile { it.second != confirm }.map { it.first.id }
        // Limiting the search to the section targets the open section's password field, not an
        // earlier field on the page.
        app.find({ page.view }, "the password field") { n, _ -> SemanticsActions.SetText in n.config && n.id in section() }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(password))
        // Idling lets the entered text reach Compose state before Save reads it.
        shadowOf(Looper.getMainLooper()).idle()
        tap(page, "the section's Save button") { n, t -> t == page.getString(R.string.save) && n.id in section() }
    }

    @Test
    fun aUserWhoExcludesHerselfIsLoggedOutAndSentToTheSelfExclusionScreenAtHerNextLogin() {
        val home = app.logInAtHome()
        save(accountManagement(R.string.cool_off_self_block), "secret")
        app.waitFor("the logout") { session() == null }
        // The site must mark the user inactive after the self-exclusion is saved.
        assertTrue(anna.inactive)
        keptOutAtLogin(home)
    }

    @Test
    fun aTimeOutWithAWrongPasswordIsRefusedAndWithHersLogsHerOutAndKeepsHerOutAtLogin() {
        val home = app.logInAtHome()
        val page = accountManagement(R.string.cool_off_bet_break)
        save(page, "nope")
        // The refusal text comes from the site. The session still holding the same user shows that
        // nothing was applied.
        app.find({ page.view }, "the site's refusal") { _, t -> t == "Wrong password" }
        assertTrue(session()!!.user === anna)
        // The same page is saved again, this time with the correct password.
        save(page, "secret")
        app.waitFor("the logout") { session() == null }
        keptOutAtLogin(home)
    }

    @Test
    fun theWithdrawalSettingSavedUntickedReachesTheSiteAndTheScreen() {
        app.logInAtHome()
        val page = accountManagement(R.string.account_withdraw_title)
        // Reads the toggle state of the first toggleable node afresh on each call.
        fun box() = app.find({ page.view }, "the box") { n, _ -> SemanticsProperties.ToggleableState in n.config }.config[SemanticsProperties.ToggleableState]
        // the box, its description and its title, as the setting [able] reads
        fun shows(able: Boolean) {
            assertEquals(if (able) ToggleableState.On else ToggleableState.Off, box())
            val texts = app.nodes(page.requireView()).map { it.second }
            assertTrue(page.getString(if (able) R.string.account_settings_cancellation_description else R.string.account_settings_cancellation_description_disabled) in texts)
            assertTrue(page.getString(if (able) R.string.deactivate else R.string.limit_activate) in texts)
        }
        shows(able = true)
        tap(page, "the box") { n, _ -> SemanticsProperties.ToggleableState in n.config }
        app.waitFor("the box unticked") { box() == ToggleableState.Off }
        // The withdrawal section is every node from the one whose text begins with the section
        // title, and Save is picked from that range.
        val section = app.nodes(page.requireView()).dropWhile { !it.second.startsWith(page.getString(R.string.account_withdraw_title)) }.map { it.first.id }
        tap(page, "the section's Save button") { n, t -> t == page.getString(R.string.save) && n.id in section }
        app.find({ page.view }, "the reply") { _, t -> t == page.getString(R.string.procces_success) }
        // Saving the box unticked must set the site's cancelWithdraws to false.
        assertFalse(anna.cancelWithdraws)
        shows(able = false)
    }

    /** Back at [home], she logs in again in the dialog that her funds in the toolbar open, and is sent to the self-exclusion screen, logged out. */
    private fun keptOutAtLogin(home: HomeScreen) {
        app.clearScreens()
        app.pauseAndResume(home)
        // as a guest's: no funds, in the format of the session the guest's was built beside (the library's locale)
        app.waitFor("a guest's funds") { home.findViewById<TextView>(R.id.toolbarTxtFunds).text.toString().filter { it.isDigit() } == "000" }
        home.findViewById<View>(R.id.toolbarFundsCnt).performClick()
        app.submitLogin(app.page<LoginFragment>(home).requireView())
        // opened passes over any other screen started on the way, so only the self-exclusion
        // screen is checked.
        val screen = opened(SelfExcludeUserActivity::class.java)
        assertTrue(screen.getString(R.string.self_exclusion_title) in app.texts(screen))
        assertTrue(screen.getString(R.string.self_exclusion_popup_text) in app.texts(screen))
        // She ends logged out: no session holds a user.
        assertNull(session())
    }

    /** Picks the odds format in [row] of the settings' odds dialog and waits for anna's account to hold it. */
    private fun pickOdds(settings: SettingsActivity, row: Int) {
        settings.findViewById<View>(R.id.settings_item_odds).performClick()
        val dialog = latestDialog()!!
        // A null view is enough for performItemClick here. The row is also passed as the item id.
        dialog.listView.performItemClick(null, row, row.toLong())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The stored value is one-based: row 1 is stored as 2 and row 2 as 3.
        app.waitFor("the odds format") { anna.oddsRepresentation == row + 1 }
    }

    /** [list] laid out on a phone-sized screen. */
    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        // A height of 4000 pixels leaves room for every row, so the list lays out all of its
        // children for the text checks.
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 4000)
    }

    /** The list of the pre-live page on [home], laid out, or null while it isn't shown. */
    private fun preLiveList(home: HomeScreen): RecyclerView? =
        (app.shownPage(home) as? PreLivePageFragment)?.view?.findViewById<RecyclerView>(R.id.recyclerView)?.let { laidOut(it) }

    /** The texts of the pre-live page on [home], laid out on a phone-sized screen, or null while it isn't shown. */
    private fun preLiveTexts(home: HomeScreen): List<String>? = preLiveList(home)?.let { app.texts(it) }

    /** The texts of the bet slip's rows on [home], laid out, or null while the slip isn't there. */
    private fun slipTexts(home: HomeScreen): List<String>? =
        home.supportFragmentManager.findFragmentByTag(BetSlipFragment.TAG)?.view?.findViewById<RecyclerView>(R.id.recyclerViewBetSlip)?.let { app.texts(laidOut(it)) }

    /** Whether a row of the bet slip on [home] shows its price-change arrow. */
    private fun slipArrowShown(home: HomeScreen): Boolean =
        home.supportFragmentManager.findFragmentByTag(BetSlipFragment.TAG)?.view?.findViewById<RecyclerView>(R.id.recyclerViewBetSlip)
            ?.let { list -> (0 until list.childCount).any { list.getChildAt(it).findViewById<View>(R.id.oddImgState)?.isShown == true } } == true

    @Test
    fun anOddsFormatAndALanguagePickedInSettingsReachTheAccount() {
        loggedIn()
        val settings = app.launch(SettingsActivity::class.java)
        // Row 1 is the fractional format, which the setting must then display.
        pickOdds(settings, 1)
        app.waitFor("the setting to show it") { settings.getString(R.string.settings_odds_fractional) in app.texts(settings) }

        // anna's account is in English; she picks the row that reads Greek
        settings.findViewById<View>(R.id.settings_item_language).performClick()
        val languages = latestDialog()!!
        // The Greek row is found by its label, not by position. single fails unless exactly one
        // row matches.
        val greek = (0 until languages.listView.count).single { languages.listView.getItemAtPosition(it).toString() == settings.getString(R.string.settings_lang_greek) }
        languages.listView.performItemClick(null, greek, greek.toLong())
        languages.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.waitFor("the language") { anna.language == "el-GR" }

        // the pre-live page's prices read as fractions: Salonica's 1.75 as 3/4, down to the last row's, Harbour's 1.55 as 11/20
        val home = app.start()
        // The first row's and the last row's fractions must both show, so the whole laid-out list
        // has been bound with the new format.
        app.waitFor("prices as fractions") { preLiveTexts(home)?.containsAll(listOf("3/4", "11/20")) == true }
        // she puts Salonica's 3/4 on the bet slip
        app.tap(preLiveList(home)!!, "3/4")
        app.waitFor("the pick on the slip") { slipTexts(home)?.contains("3/4") == true }
        // and Harbour's 11/20: the slip's Multiple row reads 1.75 x 1.55 = 2.71 as 171/100
        app.tap(preLiveList(home)!!, "11/20")
        // 1.75 times 1.55 is 2.7125, rounded to 2.71. As a fraction the slip shows the part above
        // the stake, 1.71, which is 171/100.
        app.waitFor("the Multiple row") { slipTexts(home)?.containsAll(listOf("11/20", "171/100")) == true }

        // she switches to american odds; back at home every row reads them (Salonica's 1.75 as -133), none a fraction, the slip's too
        pickOdds(settings, 2)
        app.waitFor("the setting to show it") { settings.getString(R.string.settings_odds_american) in app.texts(settings) }
        app.pauseAndResume(home)
        // The regex finds any fraction still left in the rows, such as 3/4.
        app.waitFor("american prices in every row") { preLiveTexts(home)?.let { t -> "-133" in t && t.none { Regex("\\d+/\\d+").matches(it) } } == true }
        // Decimal 1.75 is -100 / 0.75, which truncates to -133. The 2.71 multiple is (2.71 - 1) x
        // 100 = +171.
        app.waitFor("the slip's prices in american odds") { slipTexts(home)?.containsAll(listOf("-133", "+171")) == true }

        // the site moves Salonica's price up to 2.00 (past the slip's 2 s hub delay): the slip reads +100 with an arrow
        val joined = System.currentTimeMillis()
        // Wall-clock time, not the looper's, must pass 2.5 seconds so that the slip's 2-second
        // join delay has run out before the price moves.
        app.waitFor("the join's delay") { System.currentTimeMillis() - joined > 2500 }
        // A decimal price of 2.0 is +100 in American odds, because (2.0 - 1) x 100 = 100.
        app.backend.setPrice(app.backend.events[1].markets[0].selections[0].id, 2.0)
        app.waitFor("the moved price and its arrow") { slipTexts(home)?.contains("+100") == true && slipArrowShown(home) }
    }
}
