/*
 * Holds the user on a screen until fine location access is granted. Its button either asks the
 * system for the permission or, when Android says no rationale should be shown, opens a dialog
 * that leads to this app's settings page. Both routes use locationRequestCode, which is how the
 * permission callback and the return from settings are recognised. The showDialog flag keeps the
 * dialog from reappearing while the user is away in settings, and is set again when they come back
 * without the permission. Back does nothing, so the screen ends on a grant, or when the user
 * declines the dialog.
 */
package norbevel.novi.sportsbook.activities

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.databinding.ActivityLocationRequestBinding
import norbevel.novi.sportsbook.managers.LocaleHelper
import norbevel.novi.sportsbook.utils.DialogBuilder
import norbevel.novi.sportsbook.utils.delegates.ApplyOverrideConfigDelegate
import novi.norbevel.library.account.NoviAccountStorage
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class LocationRequestActivity : AppCompatActivity() {

    /**
     * Used for both the runtime request and the settings launch, so onRequestPermissionsResult and
     * onActivityResult each match on this one value.
     */
    protected val locationRequestCode = 291

    var binding: ActivityLocationRequestBinding? = null

    /**
     * Cleared before settings opens and set again in onActivityResult when the permission is still
     * missing, so taps made during that round trip show no second dialog.
     */
    internal var showDialog = true

    /**
     * Resolved from Koin with this activity as its parameter, and used only in
     * applyOverrideConfiguration.
     */
    private val applyOverrideConfigDelegate: ApplyOverrideConfigDelegate = getKoin().get {
        parametersOf(
            this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLocationRequestBinding.inflate(layoutInflater)
        setContentView(binding!!.root)

        binding!!.locationPermissionBtn.setOnClickListener {

            val permission = Manifest.permission.ACCESS_FINE_LOCATION

            // Without a rationale to show, the user is sent to the app settings instead
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission)) {
                if (showDialog) {
                    DialogBuilder(this@LocationRequestActivity)
                        .addTitle(getString(R.string.permission_required_title))
                        .addMessage(getString(R.string.permission_required_message_location))
                        .addPositiveAction {
                            showDialog = false
                            openSettings()
                        }
                        .addNegativeAction {
                            // Declining finishes this activity and the activities below it that
                            // share its affinity, not just this screen.
                            finishAffinity()
                        }
                        .create()
                        .show()
                }
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(permission), locationRequestCode)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == locationRequestCode) {
            // An empty grantResults means the request was cancelled, and in that case the screen
            // stays open.
            if (grantResults.isNotEmpty()) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    finish()
                }
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The permission is read directly and resultCode is ignored, because the user may grant or
        // withhold access in settings whatever that screen reports.
        if (requestCode == locationRequestCode && ContextCompat.checkSelfPermission(
                this@LocationRequestActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        )
            finish()
        else
            showDialog = true
    }


    internal fun openSettings() {
        // The URI becomes package:<packageName>, so the settings screen opens on this app's own
        // details page.
        startActivityForResult(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(
                Uri.parse(
                    String.format(
                        "package:%s", packageName
                    )
                )
            ), locationRequestCode
        )
    }

    override fun onBackPressed() {
        // do nothing here
    }

    override fun attachBaseContext(base: Context) {
        // The base context is wrapped with the stored account locale before any resources are
        // read.
        super.attachBaseContext(LocaleHelper.setLocale(base, NoviAccountStorage.shared.currentLocale))
    }

    override fun applyOverrideConfiguration(overrideConfiguration: Configuration) {
        applyOverrideConfigDelegate.applyOverrideConfiguration(overrideConfiguration)
        super.applyOverrideConfiguration(overrideConfiguration)
    }
}
