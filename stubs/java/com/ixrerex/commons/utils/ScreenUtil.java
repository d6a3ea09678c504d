package com.ixrerex.commons.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Stand-in for the screen helper of the KYC SDK, which is not served here.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /** Pixels for the given dp on this screen; without a context the system's metrics are used. */
    public static int dpToPx(Context context, int dp) {
        DisplayMetrics metrics = context != null
                ? context.getResources().getDisplayMetrics()
                : Resources.getSystem().getDisplayMetrics();
        return Math.round(dp * metrics.density);
    }
}
