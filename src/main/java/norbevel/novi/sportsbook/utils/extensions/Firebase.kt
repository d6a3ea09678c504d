/*
 * Reads the update URL, the forced-update flag and the latest app info text from remote config,
 * each by a fixed key.
 */
package norbevel.novi.sportsbook.utils.extensions

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun FirebaseRemoteConfig.getUpdateUrl(): String {
    return getString("android_update_url")
}

fun FirebaseRemoteConfig.isForceDownload(): Boolean {
    return getBoolean("force_download_update")
}

fun FirebaseRemoteConfig.fetchAppLatestInfo(): String {
    return getString("app_latest_info")
}
