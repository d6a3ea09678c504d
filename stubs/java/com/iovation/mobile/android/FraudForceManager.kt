package com.iovation.mobile.android

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.provider.Settings
import java.util.Locale
import java.util.TimeZone

/**
 * Stand-in for the device fingerprint SDK's manager, which is not served here.
 *
 * [getBlackbox] returns a device blob built from what the device tells about itself: its make,
 * model and OS, its Android id, screen, locale and time zone, the app and the time of collection,
 * as `key=value` pairs joined with `;`. The backend stores it with the account or payment it was
 * sent with.
 */
class FraudForceManager private constructor() {

    @SuppressLint("HardwareIds")
    fun getBlackbox(context: Context): String {
        val metrics = context.resources.displayMetrics
        val app = context.applicationContext
        val version = try {
            app.packageManager.getPackageInfo(app.packageName, 0).versionName
        } catch (e: Exception) {
            null
        }
        val fields = linkedMapOf(
            "v" to BLOB_VERSION,
            "make" to Build.MANUFACTURER,
            "model" to Build.MODEL,
            "os" to "Android ${Build.VERSION.RELEASE} (${Build.VERSION.SDK_INT})",
            "aid" to Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID),
            "screen" to "${metrics.widthPixels}x${metrics.heightPixels}@${metrics.densityDpi}",
            "locale" to Locale.getDefault().toLanguageTag(),
            "tz" to TimeZone.getDefault().id,
            "app" to "${app.packageName}/$version",
            "ts" to System.currentTimeMillis().toString()
        )
        // Plain readable text in this stub, unlike the SDK, whose blackbox is an opaque encoded
        // string.
        return fields.entries.joinToString(";") { (key, value) -> "$key=${value.orEmpty().replace(";", ",")}" }
    }

    companion object {
        private const val BLOB_VERSION = "1"
        private val shared by lazy { FraudForceManager() }

        @JvmStatic
        fun getInstance(): FraudForceManager = shared
    }
}
