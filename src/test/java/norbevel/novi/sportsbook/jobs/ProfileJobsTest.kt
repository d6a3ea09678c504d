/*
 * Runs the account details, KYC and inbox screens under Robolectric and checks what they show and
 * what they write back to `app.backend`. Each test seeds the test user's record, logs in, opens a
 * screen from the account menu, and then checks the result. On Compose pages it finds semantics
 * nodes by their text and invokes their `OnClick` or `SetText` actions directly. It then waits for
 * the backend's copy of the user to change. Compose nodes come from `app.nodes` as (node, text)
 * pairs in drawing order, and several lookups depend on that order.
 */
package norbevel.novi.sportsbook.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import norbevel.novi.compose_arch_module.ViewState
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.InboxActivity
import norbevel.novi.sportsbook.fragments.compose.user_menu.DetailsAccountFragment
import norbevel.novi.sportsbook.fragments.compose.user_menu.KYCFragment
import norbevel.novi.sportsbook.models.account_menu.KycViewFactoryModel
import norbevel.novi.sportsbook.ui.viewmodels.account_menu.KycViewModel
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import novi.norbevel.library.account.models.DocumentStatus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Jobs 15, 16 and 24: account details, KYC documents, the inbox. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobsTest {

    /**
     * JUnit builds a new instance for each test method, so each test gets its own `app` and
     * backend.
     */
    private val app = AppRun()
    /**
     * The user is registered while the test class is constructed, so the user exists before any
     * test body seeds it. The password given here is the one typed later into the limit
     * confirmation fields.
     */
    private val anna = app.backend.addUser("anna", "secret", "Anna", 50.0)

    /**
     * Runs after every test, including one that fails.
     */
    @After
    fun stop() = app.stop()

    /**
     * `ViewModelProvider` returns the instance already held in the owner's store for that class,
     * so the test reads the same model the fragment renders from.
     */
    private inline fun <reified V : ViewModel> ViewModelStoreOwner.model(): V = ViewModelProvider(this)[V::class.java]

    /**
     * Yields the result only for a `Loaded` state, and null for a null state or any other state.
     * The cast to `M` is erased at runtime, so a wrong type argument surfaces only where the
     * result is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <M> loaded(state: ViewState<*>?): M? = (state as? ViewState.Loaded<*>)?.result as M?

    @Test
    fun accountDetailsShowTheComplaintsAndSaveTheContactChoicesAndADepositLimit() {
        // Seeded before login so that the details page's first load carries these values.
        anna.details += mapOf("country" to "Greece", "city" to "Athens")
        app.backend.addComplaint(anna, "Late payout", "Payments", "My withdrawal took a week")
        app.logIn()
        val page = app.page<DetailsAccountFragment>(app.openAccount(MenuFragmentTypes.AccountDetails))
        // Re-reads `page.view` on every call, so each poll in `find` sees the current view and not
        // one captured before it existed.
        val screen = { page.view }
        // Only nodes that also carry `OnClick` qualify, and their action is called directly
        // without dispatching a touch. The `!!` fails the test if the action is null.
        fun tap(what: String, pick: (SemanticsNode, String) -> Boolean) =
            app.find(screen, what) { n, t -> pick(n, t) && SemanticsActions.OnClick in n.config }.config[SemanticsActions.OnClick].action!!()
        // Waiting for the city confirms that the details have loaded, which lets the country check
        // that follows run without waiting.
        app.find(screen, "the city among the details") { _, t -> t == "Athens" }
        assertTrue(app.nodes(page.requireView()).any { it.second == "Greece" })

        // Matches by prefix, so the label may carry text after the string resource.
        tap("the complaints box") { _, t -> t.startsWith(page.getString(R.string.complaints)) }
        app.find(screen, "the complaint") { _, t -> "Payments" in t && "My withdrawal took a week" in t }

        tap("the contact box") { _, t -> t.startsWith(page.getString(R.string.account_settings_contact)) }
        // each box is drawn before its label, the section's buttons after the boxes
        val phoneCall = page.getString(R.string.gdpr_ContactViaPhoneCall)
        // In drawing order the box comes just before its label, so `takeWhile` stops at the label
        // and `last()` takes the box. For example, in [.., box, "Phone call", ..] the result is
        // box. If the label is absent, `last()` gets the whole list and returns its final node.
        fun phoneBox() = app.nodes(page.requireView()).takeWhile { it.second != phoneCall }.last().first.id
        app.find(screen, "the contact choices") { _, t -> t == phoneCall }
        // `phoneBox()` is evaluated inside the predicate, so it is recomputed on each poll.
        tap("the phone call box") { n, _ -> n.id == phoneBox() }
        app.find(screen, "the box ticked") { n, _ -> n.id == phoneBox() && n.config[SemanticsProperties.ToggleableState] == ToggleableState.On }
        // Restricting the match to nodes after the phone-call label picks the contact section's
        // own Save and not an earlier one.
        tap("the contact choices' save button") { n, t -> t == "Save" && n.id in app.nodes(page.requireView()).dropWhile { it.second != phoneCall }.map { it.first.id } }
        // The backend is read under its own monitor, the same lock the tests take when writing to
        // it.
        app.waitFor("the contact choices saved") { synchronized(app.backend) { anna.contact["phone"] == true } }
        // Saving the phone choice must leave the email choice set.
        assertEquals(true, anna.contact["email"])

        // a daily deposit limit, ticked alone and confirmed with the password, is set alone
        tap("the deposit limits box") { _, t -> t.startsWith(page.getString(R.string.depositlimitnotify_intro_title)) }
        // The same label-then-box order is used to find the daily tick box.
        val daily = page.getString(R.string.deposit_limit_daily_limit)
        val confirm = page.getString(R.string.deposit_limit_fail_password)
        fun dailyBox() = app.nodes(page.requireView()).takeWhile { it.second != daily }.last().first.id
        app.find(screen, "the deposit limits") { _, t -> t == daily }
        tap("the daily box") { n, _ -> n.id == dailyBox() }
        // The password field is the first node with `SetText` after the confirmation label.
        app.nodes(page.requireView()).dropWhile { it.second != confirm }.first { SemanticsActions.SetText in it.first.config }.first
            .config[SemanticsActions.SetText].action!!(AnnotatedString("secret"))
        tap("the limits' save button") { n, t -> t == "Save" && n.id in app.nodes(page.requireView()).dropWhile { it.second != confirm }.map { it.first.id } }
        // Only the ticked period is expected to be sent: daily gets a value while weekly stays
        // absent.
        app.waitFor("the daily limit set") { synchronized(app.backend) { anna.limits["depositLimits"]?.get("daily") != null } }
        assertEquals(null, anna.limits["depositLimits"]?.get("weekly"))
    }

    @Test
    fun aDailyLimitTypedPastTheLargestNumberIsShownOutOfRange() {
        // Written under the backend lock before login, so the page opens with 70 already in the
        // daily field.
        synchronized(app.backend) { anna.limits["depositLimits"] = mutableMapOf("daily" to 70) }   // an amount of her own: "Other", 70
        app.logIn()
        val page = app.page<DetailsAccountFragment>(app.openAccount(MenuFragmentTypes.AccountDetails))
        val screen = { page.view }
        app.find(screen, "the deposit limits box") { n, t -> t.startsWith(page.getString(R.string.depositlimitnotify_intro_title)) && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!()
        // The daily field is found by its editable text of 70, which is the seeded amount.
        app.find(screen, "her daily limit") { n, _ -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "70" }
            .config[SemanticsActions.SetText].action!!(AnnotatedString("99999999999"))
        // The range message must equal the resource formatted with 10 and 1000.
        app.find(screen, "the daily limit's range") { _, t -> t == page.getString(R.string.deposit_daily_limit_region, 10, 1000) }
    }

    @Test
    fun aDailyLimitSavedWithItsAmountClearedIsAskedForAgain() {
        synchronized(app.backend) { anna.limits["depositLimits"] = mutableMapOf("daily" to 70) }   // an amount of her own: "Other", 70
        app.logIn()
        val page = app.page<DetailsAccountFragment>(app.openAccount(MenuFragmentTypes.AccountDetails))
        val screen = { page.view }
        fun tap(what: String, pick: (SemanticsNode, String) -> Boolean) =
            app.find(screen, what) { n, t -> pick(n, t) && SemanticsActions.OnClick in n.config }.config[SemanticsActions.OnClick].action!!()
        tap("the deposit limits box") { _, t -> t.startsWith(page.getString(R.string.depositlimitnotify_intro_title)) }
        // Clearing the field leaves the amount empty before the save.
        app.find(screen, "her daily limit") { n, _ -> n.config.getOrNull(SemanticsProperties.EditableText)?.text == "70" }
            .config[SemanticsActions.SetText].action!!(AnnotatedString(""))
        val confirm = page.getString(R.string.deposit_limit_fail_password)
        app.nodes(page.requireView()).dropWhile { it.second != confirm }.first { SemanticsActions.SetText in it.first.config }.first
            .config[SemanticsActions.SetText].action!!(AnnotatedString("secret"))
        tap("the limits' save button") { n, t -> t == "Save" && n.id in app.nodes(page.requireView()).dropWhile { it.second != confirm }.map { it.first.id } }
        // The save is answered with the range message.
        app.find(screen, "the daily limit's range") { _, t -> t == page.getString(R.string.deposit_daily_limit_region, 10, 1000) }
        // The backend still holds 70, so the empty amount was not saved.
        assertEquals(70, anna.limits["depositLimits"]?.get("daily"))
    }

    /**
     * Opens the KYC tab, taps the ID document, and answers the capture screen the SDK opens with
     * [button] (a picture taken after OK, or Cancel); returns the screen's model once its result is
     * reported to the stand-in.
     */
    private fun scanTheId(button: Int): KycViewModel {
        app.logIn()
        val menu = app.openAccount(MenuFragmentTypes.KYC)
        val page = app.page<KYCFragment>(menu)
        val screen = page.model<KycViewModel>()
        // The first document must be `REQUIRED` before the test taps it.
        app.waitFor("the documents") { docs(screen)?.firstOrNull()?.status == DocumentStatus.REQUIRED }

        // a device with a camera, whose user allows the SDK to use it
        shadowOf(RuntimeEnvironment.getApplication().packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        // Clears earlier starts so that `nextScreen` returns the screen this tap launches.
        app.clearScreens()
        app.find({ page.view }, "the identity document") { n, t -> t.startsWith(page.getString(R.string.kyc_id)) && SemanticsActions.OnClick in n.config }
            .config[SemanticsActions.OnClick].action!!()
        // The scan intent is kept so its result can be delivered back to the menu activity.
        val scan = app.nextScreen()
        val capture = app.open(scan)
        val found = ArrayList<View>()
        // Finds the button by its string text. `single()` fails if there is no match or more than
        // one.
        capture.window.decorView.findViewsWithText(found, capture.getString(button), View.FIND_VIEWS_WITH_TEXT)
        (found.single() as Button).performClick()
        // After OK, the capture screen has started another activity for a result; answering it
        // with `RESULT_OK` and an empty `Intent` completes the picture.
        if (button == android.R.string.ok) {
            shadowOf(capture).receiveResult(shadowOf(capture).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent())
        }
        assertTrue(capture.isFinishing)
        // Hands the capture screen's result code and data to the menu activity as the answer to
        // the scan intent.
        shadowOf(menu).receiveResult(scan, shadowOf(capture).resultCode, shadowOf(capture).resultIntent)
        // The scan counts as reported once the user's pending KYC transactions are empty.
        app.waitFor("the scan reported") { anna.kycTransactions.isEmpty() }
        return screen
    }

    /**
     * Null until the KYC view state is `Loaded`.
     */
    private fun docs(screen: KycViewModel) = loaded<KycViewFactoryModel>(screen.viewState.value)?.ixrerexFilesToUploadModels?.listOfDocs

    @Test
    fun anIdScanTakenInTheKycTabGoesToReview() {
        val screen = scanTheId(android.R.string.ok)
        // After OK the id entry must be 3, against 4 after a cancel.
        assertEquals(3, anna.documents["id"])
        app.waitFor("the document shown pending") { docs(screen)?.firstOrNull()?.status == DocumentStatus.PENDING }
    }

    @Test
    fun aCancelledScanLeavesTheIdRequired() {
        scanTheId(android.R.string.cancel)
        assertEquals(4, anna.documents["id"])
    }

    @Test
    fun theInboxShowsAMessageAndReadsIt() {
        app.backend.addMessage(anna, "Your free spins are waiting")
        // A promo code on the account makes the inbox show the promo-code message checked below.
        anna.promoCode = "WELCOME10"
        val home = app.logInAtHome()
        val menu = app.openAccountMenu(home).requireView()
        app.clearScreens()
        // The menu list is measured and laid out at 1080×1920 so that its rows exist and can be
        // tapped by text.
        app.tap(menu.findViewById<RecyclerView>(R.id.recyclerView).apply { measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY)); layout(0, 0, 1080, 1920) },
            home.getString(R.string.account_menu_quick_messages))
        val inbox = app.open(app.nextScreen()) as InboxActivity
        app.waitFor("the message") {
            inbox.findViewById<RecyclerView>(R.id.inboxRecycler).findViewById<TextView>(R.id.inboxContentTxt)?.text?.toString() == "Your free spins are waiting"
        }
        assertTrue(inbox.getString(R.string.promo_code_message) in app.texts(inbox))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))  // taps count after the first 2 s
        // Tapping the message's arrow is what the test expects to mark it read.
        inbox.findViewById<RecyclerView>(R.id.inboxRecycler).findViewById<View>(R.id.inboxCollapseArrow).performClick()
        app.waitFor("the message read") { anna.inbox.single().isRead }
        // it carries no action, so it opens with no button
        assertEquals(View.GONE, inbox.findViewById<RecyclerView>(R.id.inboxRecycler).findViewById<View>(R.id.actionButton).visibility)
    }
}
