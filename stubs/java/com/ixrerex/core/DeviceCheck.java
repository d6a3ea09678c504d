package com.ixrerex.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.ixrerex.MobileSDK;
import com.ixrerex.core.exceptions.MissingPermissionException;
import com.ixrerex.core.exceptions.PlatformNotSupportedException;

import java.io.File;

/**
 * Stand-in for the device checks of the KYC SDK, which is not served here: what the device
 * itself answers about its camera, its permissions and whether it is rooted.
 */
public final class DeviceCheck {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su", "/data/local/xbin/su"
    };

    private DeviceCheck() {
    }

    /** The capture needs a camera, so only a device with one is supported. */
    public static boolean isSupportedPlatform(Context context) {
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /** Rooted when the build is signed with test keys or an su binary is present. */
    public static boolean isRooted(Context context) {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) return true;
        for (String path : SU_PATHS) {
            if (new File(path).exists()) return true;
        }
        return false;
    }

    /** What creating an SDK controller requires: a supported device and the camera permission. */
    public static void requireUsable(Context context)
            throws PlatformNotSupportedException, MissingPermissionException {
        if (!isSupportedPlatform(context)) {
            throw new PlatformNotSupportedException("This device has no camera to capture documents with");
        }
        String[] missing = MobileSDK.getMissingPermissions(context);
        if (missing.length > 0) throw new MissingPermissionException(missing);
    }
}
