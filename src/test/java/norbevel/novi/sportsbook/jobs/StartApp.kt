/*
 * Starts the app from its launcher screen under Robolectric, using AppRun's backend, and prints
 * the texts of each screen it reaches; it asserts nothing. It launches the splash screen, opens
 * whatever screen the splash starts next and prints that screen's texts. On the home screen it
 * polls the nav host's current page until one of its texts contains a home team from the backend's
 * events. It then prints that page, marked as still loading if the wait gave up.
 */
package norbevel.novi.sportsbook.jobs

import androidx.navigation.fragment.NavHostFragment
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.activities.HomeScreen
import norbevel.novi.sportsbook.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the app from its launcher screen, under Robolectric against the
 * backend stand-in, printing the texts of each screen it reaches and, on the home screen, of the
 * page in its nav host once the page shows the stand-in's events. Not named *Test, so the build's
 * test run leaves it out; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    /**
     * An exact measure spec of [size] pixels, used for the same phone-sized layout the tests use.
     */
    private fun exactly(size: Int) = android.view.View.MeasureSpec.makeMeasureSpec(size, android.view.View.MeasureSpec.EXACTLY)

    @Test
    fun run() {
        val app = AppRun()
        try {
            val splash = app.launch(SplashActivity::class.java)
            println("== SplashActivity: ${app.texts(splash)}")
            val home = app.open(app.nextScreen())
            println("== ${home.javaClass.simpleName}: ${app.texts(home)}")
            if (home is HomeScreen) {
                val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
                // A lambda rather than a value, so each call reads the nav host's current primary
                // fragment, which changes as pages are swapped.
                val page = { host.childFragmentManager.primaryNavigationFragment }
                val teams = app.backend.events.map { it.home }
                val shown = { v: android.view.View -> v.measure(exactly(1080), exactly(1920)); v.layout(0, 0, 1080, 1920); app.texts(v) }
                // runCatching turns a timed-out wait into a false flag, so the page is still
                // printed instead of the run ending there.
                val loaded = runCatching {
                    app.waitFor("the page's events") { page()?.view?.let { v -> shown(v).any { t -> teams.any { it in t } } } == true }
                }.isSuccess
                page()?.view?.let { println("== ${page()!!.javaClass.simpleName}${if (loaded) "" else " (still loading)"}: ${shown(it)}") }
            }
        } finally {
            // stop runs even when a step throws, so the screens and backend AppRun started are
            // always shut down.
            app.stop()
        }
    }
}
