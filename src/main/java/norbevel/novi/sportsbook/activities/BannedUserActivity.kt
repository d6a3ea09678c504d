/*
 * Shows the banned-user screen, with the gif_banned_user drawable loaded into maintenance_img and
 * one button that opens the support screen through ActivityRouter. Like the banned-country screen,
 * it applies the account's current locale in attachBaseContext. It also lets the Koin-provided
 * delegate handle the override configuration.
 */
package norbevel.novi.sportsbook.activities

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.app.AppCompatActivity

import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.managers.ActivityRouter
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import norbevel.novi.sportsbook.utils.extensions.load

import novi.norbevel.library.account.NoviAccountStorage

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

class BannedUserActivity : AppCompatActivity() {

    private val applyOverrideConfigDelegate: ApplyOverrideConfigDelegate = get {
        parametersOf(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_banned_user)

        findViewById<View>(R.id.btn_support).setOnClickListener {
            ActivityRouter.gotoSupportScreen(this)
        }

        val mImageView = findViewById<ImageView>(R.id.maintenance_img)

        mImageView.load(R.drawable.gif_banned_user)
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
        // The delegate receives the configuration first, so its handling runs before AppCompat
        // applies it in super.
        applyOverrideConfigDelegate.applyOverrideConfiguration(overrideConfiguration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
