/*
 * Shows the banned-country screen and routes its four tappable views to support. Email and Skype
 * open with links from string resources, live chat opens the chat form, and the close image
 * finishes the activity. attachBaseContext wraps the base context with the account's current
 * locale. Override configuration passes through a Koin-provided delegate before super.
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

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class BannedCountryActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Resolved from Koin, with this activity as a parameter, when the activity is constructed. It
     * therefore exists before attachBaseContext and applyOverrideConfiguration are called.
     */
    private val applyOverrideConfigDelegate: ApplyOverrideConfigDelegate = get {
        parametersOf(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banned_country)

        // All four views share this activity as their listener. onClick tells them apart by id,
        // and a null or other view does nothing.
        findViewById<View>(R.id.liveChatSupportBaned).setOnClickListener(this)
        findViewById<View>(R.id.emailSupportBaned).setOnClickListener(this)
        findViewById<View>(R.id.skypeSupportBanned).setOnClickListener(this)
        findViewById<View>(R.id.banned_country_close_img).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.emailSupportBaned -> ActivityRouter.gotoSendMailPage(
                this,
                getString(R.string.support_email_link)
            )

            R.id.skypeSupportBanned -> ActivityRouter.gotoSkypePage(
                this,
                getString(R.string.support_skype_link)
            )

            R.id.liveChatSupportBaned -> ActivityRouter.gotoChatForm(this)

            R.id.banned_country_close_img -> finish()
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(
            LocaleHelper.setLocale(
                base,
                NoviAccountStorage.shared.currentLocale
            )
        )
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        applyOverrideConfigDelegate.applyOverrideConfiguration(overrideConfiguration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }

}
