/*
 * Shows a maintenance screen with four clickable views that all go through the single onClick.
 * Three of them open contact routes through ActivityRouter: live chat, mail and Skype, whose
 * targets are read from string resources. The fourth closes the screen. As in
 * LocationRequestActivity, the base context is wrapped with the stored account locale, and
 * configuration overrides pass through a Koin-supplied delegate before the framework applies them.
 */
package norbevel.novi.sportsbook.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class MaintenanceActivity : AppCompatActivity(), View.OnClickListener {


    private val applyOverrideConfigDelegate: ApplyOverrideConfigDelegate = getKoin().get {
        parametersOf(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_maintenance)

        // All four views share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById<View>(R.id.maintenance_live_chat).setOnClickListener(this)

        findViewById<View>(R.id.maintenance_support).setOnClickListener(this)

        findViewById<View>(R.id.maintenance_skype).setOnClickListener(this)

        findViewById<View>(R.id.maintenance_close_img).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // v can be null, and a null or unlisted id matches no branch, so nothing happens.
        when (v?.id) {

            R.id.maintenance_live_chat -> {
                ActivityRouter.gotoChatForm(this)
            }

            R.id.maintenance_close_img -> {
                finish()
            }

            R.id.maintenance_support -> {
                ActivityRouter.gotoSendMailPage(this, getString(R.string.support_email_link))
            }

            R.id.maintenance_skype -> {
                ActivityRouter.gotoSkypePage(this, getString(R.string.support_skype_link))
            }
        }
    }

    override fun attachBaseContext(base: Context) {
        // This runs before onCreate, so the layout and the support strings resolve in the
        // account's locale.
        super.attachBaseContext(LocaleHelper.setLocale(base, NoviAccountStorage.shared.currentLocale))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        // The delegate sees the configuration before super applies it.
        applyOverrideConfigDelegate.applyOverrideConfiguration(overrideConfiguration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
