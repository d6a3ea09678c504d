package norbevel.novi.sportsbook.jobs

import norbevel.novi.sportsbook.activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: the app from its launcher screen, under Robolectric against the
 * backend stand-in, printing the texts of each screen it reaches. Not named *Test, so the build's
 * test run leaves it out; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    @Test
    fun run() {
        val app = AppRun()
        try {
            val splash = app.launch(SplashActivity::class.java)
            println("== SplashActivity: ${app.texts(splash)}")
            val home = app.open(app.nextScreen())
            println("== ${home.javaClass.simpleName}: ${app.texts(home)}")
        } finally {
            app.stop()
        }
    }
}
