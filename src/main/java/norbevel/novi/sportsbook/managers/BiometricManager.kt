/*
 * Decides whether fingerprint authentication can be offered on this device. isBiometricsEnabled
 * combines five checks: Android P or later, Android M or later, at least one enrolled fingerprint,
 * detected hardware and the USE_FINGERPRINT permission. It returns true only if all five pass.
 */
package norbevel.novi.sportsbook.managers

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat

object BiometricManager {

    /**
     * && short-circuits, so the checks run left to right and stop at the first one that fails. Any
     * device that passes the P check also passes the M check.
     */
    fun isBiometricsEnabled(context: Context) =
        isBiometricPromptEnabled &&
                isSdkVersionSupported &&
                isFingerprintAvailable(context) &&
                isHardwareSupported(context)
                && isPermissionGranted(context)

    val isBiometricPromptEnabled: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

    val isSdkVersionSupported: Boolean
        get() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

    fun isHardwareSupported(context: Context): Boolean {
        val fingerprintManager = FingerprintManagerCompat.from(context)
        // FingerprintManagerCompat is created fresh on each call; no manager is kept between
        // calls.
        return fingerprintManager.isHardwareDetected()
    }

    fun isFingerprintAvailable(context: Context): Boolean {
        val fingerprintManager = FingerprintManagerCompat.from(context)
        return fingerprintManager.hasEnrolledFingerprints()
    }

    /**
     * Returns true only if the permission check returns PERMISSION_GRANTED.
     */
    fun isPermissionGranted(context: Context): Boolean {
        return ActivityCompat
            .checkSelfPermission(context, Manifest.permission.USE_FINGERPRINT) ==
                PackageManager.PERMISSION_GRANTED
    }
}
