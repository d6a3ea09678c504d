package com.ixrerex;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the permission helper of the KYC SDK, which is not served here.
 * The capture needs the camera, so the camera is the one permission it asks for.
 */
public final class MobileSDK {

    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA};

    private MobileSDK() {
    }

    public static boolean hasAllRequiredPermissions(Context context) {
        return getMissingPermissions(context).length == 0;
    }

    public static String[] getMissingPermissions(Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (context.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }
}
