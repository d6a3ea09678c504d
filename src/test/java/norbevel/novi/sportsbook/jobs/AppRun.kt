package norbevel.novi.sportsbook.jobs

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.activity.ComponentActivity
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.LoginActivity
import norbevel.novi.sportsbook.activities.SplashActivity
import norbevel.novi.sportsbook.activities.UserMenuActivity
import norbevel.novi.sportsbook.dialogs.LoginFragment
import norbevel.novi.sportsbook.fragments.UserMenuFragment
import norbevel.novi.sportsbook.ui.viewmodels.activities.UserMenuViewModel.MenuFragmentTypes
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.ui.views.LoadingButton
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.signalr.HubType
import novi.norbevel.library.signalr.WebSocketManager
import java.net.BindException
import java.nio.channels.FileChannel
import java.nio.file.Paths
import java.nio.file.StandardOpenOption
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.BackendStandIn

/**
 * Runs the app as a device would: the backend stand-in listens on this machine's port 8080, where
 * res/values/config.xml points the app, Robolectric starts the application and a screen, and the
 * main looper turns until what a test waits for has happened (replies arrive on other threads).
 */
class AppRun {

    /** One stand-in at a time may hold the port, also across test runs on this machine. */
    private val port = FileChannel.open(Paths.get(System.getProperty("java.io.tmpdir"), "standin-8080.lock"),
        StandardOpenOption.CREATE, StandardOpenOption.WRITE).lock()

    val backend: BackendStandIn = try {
        listen()
    } catch (e: Exception) {
        port.release()
        port.channel().close()
        throw e
    }

    init {
        dropEarlierHubs()
        NoviAccountStorage.shared.userSession = null   // an earlier test's, which a new process has not: screens join the account hub with it
    }

    /** Waits for the port while another program (another test run) still listens on it. */
    private fun listen(): BackendStandIn {
        repeat(600) {
            try {
                return BackendStandIn().seed().start(8080)
            } catch (e: BindException) {
                Thread.sleep(200)
            }
        }
        return BackendStandIn().seed().start(8080)
    }

    /** The screens this run started: they stop with it and their view models end, since both observe process-wide state (the account storage, the hubs). */
    private val screens = mutableListOf<ActivityController<out Activity>>()

    fun stop() {
        try {
            screens.forEach { runCatching { it.pause().stop() }; (it.get() as? ComponentActivity)?.viewModelStore?.clear() }
            shadowOf(Looper.getMainLooper()).idle()   // the work their stop posts runs now, not lost with this test's queue
            runQueuedHubStarts()
            backend.stop()
        } finally {
            port.release()
            port.channel().close()
        }
    }

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().also { screens += it }.get()

    /** Pauses [screen] and brings it back to the front, as the system does while a screen it started comes and goes. */
    fun pauseAndResume(screen: Activity) {
        screens.first { it.get() === screen }.pause().resume()
    }

    /** Recreates [screen] from its saved state, as the system does when the device rotates, and returns the new screen. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> recreate(screen: T): T = screens.first { it.get() === screen }.recreate().get() as T

    /** Starts the screen [intent] names, as the system does for startActivity. */
    @Suppress("UNCHECKED_CAST")
    fun open(intent: Intent): Activity =
        launch(Class.forName(intent.component!!.className) as Class<Activity>, intent)

    fun waitFor(what: String, timeoutMs: Long = 20_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Fills [form] (the login screen or its dialog) as [user] (anna) does, ticks "remember me" and taps Log in. */
    fun submitLogin(form: View, password: String = "secret", user: String = "anna") {
        form.findViewById<EditText>(R.id.edit_user_name).setText(user)
        form.findViewById<EditText>(R.id.edit_user_password).setText(password)
        form.findViewById<CheckBox>(R.id.box_user_remember).isChecked = true
        form.findViewById<LoadingButton>(R.id.btn_user_login).internalButton!!.performClick()
    }

    /** Starts the app from its launcher screen, as the user does, and returns the home screen it opens. */
    fun start(): HomeScreen {
        launch(SplashActivity::class.java)
        return open(nextScreen()) as HomeScreen
    }

    /** The page that [home]'s navigation host shows. */
    fun shownPage(home: HomeScreen): Fragment? =
        (home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment).childFragmentManager.primaryNavigationFragment

    /** Logs anna in on the login screen and waits until both the app and the stand-in hold her session. */
    fun logIn(password: String = "secret"): LoginActivity = launch(LoginActivity::class.java).also { login ->
        val before = NoviAccountStorage.shared.userSession
        submitLogin(login.window.decorView, password)
        waitForSession(before)
    }

    /**
     * Starts the app and logs anna in at home as she does: her tap on the toolbar's funds opens the login dialog, and
     * once the app and the stand-in hold her session, the account menu she asked for opens with her name.
     */
    fun logInAtHome(): HomeScreen = start().also { home ->
        val before = NoviAccountStorage.shared.userSession
        home.findViewById<View>(R.id.toolbarFundsCnt).performClick()
        submitLogin(page<LoginFragment>(home).requireView())
        waitForSession(before)
        check(page<UserMenuFragment>(home).requireView().findViewById<TextView>(R.id.user_account_name).text.toString() == "anna")
    }

    /** Waits until [screen]'s toolbar shows [amount] as the user's funds. */
    fun waitForFunds(screen: Activity, amount: Double) = waitFor("the toolbar's funds to read $amount") {
        screen.findViewById<TextView>(R.id.toolbarTxtFunds).text.toString() == NoviAccountStorage.shared.userSession?.getPriceWithDecimal(amount)
    }

    /**
     * Waits for a signed-in session that the app got after [before]: a session stored earlier (the guest's, or an
     * earlier login's) stays in the library's process-wide storage, and this stand-in's login reply has to replace it.
     */
    private fun waitForSession(before: GenericUserModel?) = waitFor("the login") {
        NoviAccountStorage.shared.userSession.let { it !== before && it?.isAuthenticated == true } &&
            synchronized(backend) { backend.sessions.values.any { it.user === backend.users["anna"] } }
    }

    /** Starts a screen through [route] from a screen that stays open, passing over screens the login started. */
    fun <A : Activity> open(type: Class<A>, route: (FragmentActivity) -> Unit): A {
        route(launch(FragmentActivity::class.java))
        var next: Intent? = null
        waitFor("the ${type.simpleName} screen") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next?.component?.className == type.name
        }
        @Suppress("UNCHECKED_CAST")
        return open(next!!) as A
    }

    /** Opens the account hub on [tab] as the screens do. */
    fun openAccount(tab: MenuFragmentTypes): UserMenuActivity = open(UserMenuActivity::class.java) { ActivityRouter.gotoAccount(it, tab) }

    /** The page of type [F] that [screen] shows, once it is resumed. */
    inline fun <reified F : Fragment> page(screen: FragmentActivity): F {
        var page: F? = null
        waitFor("the ${F::class.simpleName} page") {
            page = screen.supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull { it.isResumed }
            page != null
        }
        return page!!
    }

    /** Opens the account menu from [home]'s toolbar, as the user taps their funds. */
    fun openAccountMenu(home: HomeScreen): UserMenuFragment {
        home.findViewById<View>(R.id.toolbarFundsCnt).performClick()
        return page(home)
    }

    /**
     * The app starts anew in each test, as in a new process on a device, but the library's hub managers are static:
     * those of an earlier test in this JVM still hold connections to a stand-in that is gone, the joins made there
     * and their start permits. Each hub starts this test as a new process has it: unconnected, no joins, one permit.
     */
    private fun dropEarlierHubs() = HubType.values().map { WebSocketManager.shared(it) }.forEach { hub ->
        hub.stopWebsocket()
        hub.pendingJoins.clear()
        hub.semaphore.drainPermits()
        hub.releaseSemaphore()
    }

    /**
     * Each of a login's joins asks its hub for a start while the connection is still being made, and those starts wait
     * behind the hub's one permit. They run now, while this run's hubs are up, and find them connected. Left waiting,
     * one woke in the next test as [dropEarlierHubs] closed the hub, before that test's login, and connected the
     * account hub with this run's session cookie, which the next stand-in knows no user of, so it refused every join.
     */
    private fun runQueuedHubStarts() = HubType.values().map { WebSocketManager.shared(it) }.forEach { hub ->
        waitFor("the hub's waiting starts") { hub.semaphore.queueLength.also { n -> repeat(n) { hub.releaseSemaphore() } } == 0 }
    }

    /** Forgets the screens started so far. */
    fun clearScreens() {
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    }

    /** Waits until the app starts another screen and returns its intent. */
    fun nextScreen(): Intent {
        var next: Intent? = null
        waitFor("a screen to start") {
            next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            next != null
        }
        return next!!
    }

    /**
     * The nodes a compose view shows (merged as a screen reader reads them), with their texts joined. The view lays
     * its content out first, as its draw pass does on a device: Robolectric draws nothing, and content that keeps the
     * view's size (rows that arrive in a list) asks only for a draw.
     */
    @OptIn(ExperimentalComposeUiApi::class)
    fun nodes(compose: View): List<Pair<SemanticsNode, String>> {
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { all(it) }
        val root = ((compose as ViewGroup).getChildAt(0) as RootForTest).apply { measureAndLayoutForTest() }.semanticsOwner.rootSemanticsNode
        return all(root).map { n ->
            n to (n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
                listOfNotNull(n.config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString(" ")
        }
    }

    /** Waits, letting compose frames run, for a node of [compose] that [pick] finds. */
    fun find(compose: () -> View?, what: String, pick: (SemanticsNode, String) -> Boolean): SemanticsNode {
        var found: SemanticsNode? = null
        waitFor(what) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            found = compose()?.takeIf { it.isAttachedToWindow }?.let { v -> nodes(v).firstOrNull { (n, t) -> pick(n, t) }?.first }
            found != null
        }
        return found!!
    }

    /** The shown text view under [view] that reads [text]. */
    fun findText(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView -> view.takeIf { it.text?.toString() == text }
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * Taps the row that shows [text] under [root]: its first parent that takes clicks, or the plain view beside it
     * that does (a tab's click area lies over its label).
     */
    fun tap(root: View, text: String) {
        var view: View? = findText(root, text) ?: error("no $text")
        while (view != null && !view.hasOnClickListeners()) {
            val parent = view.parent as? ViewGroup
            view = parent?.let { p -> (0 until p.childCount).map { p.getChildAt(it) }.firstOrNull { it !is ViewGroup && it.hasOnClickListeners() } } ?: parent
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))   // taps in the first 2 s are ignored
        view!!.performClick()
    }

    /** The texts the screen shows, in layout order. */
    fun texts(activity: Activity): List<String> = texts(activity.window.decorView)

    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
