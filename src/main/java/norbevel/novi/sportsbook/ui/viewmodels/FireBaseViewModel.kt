/*
 * Checks Firebase Remote Config for a newer Android release and exposes the result through
 * showUpdate. fetchData fetches and activates the config, then parses the "app_latest_info" JSON
 * with Gson. It compares the built-in version string against the remote Android version. When an
 * update is reported, handleUpdateDialog checks the version last announced, which is kept in
 * LocalStorage preferences, before posting true. The "android_update_url" value is also copied
 * into LocalStorage on each successful fetch that yields latest info.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import norbevel.novi.sportsbook.models.LatestInfo
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.extensions.versionNeedUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson

class FireBaseViewModel(app: Application) : AndroidViewModel(app) {

    /**
     * Set to true only by handleUpdateDialog and to false only when the fetch fails, so a
     * successful fetch with no newer version leaves the previous value in place.
     */
    val showUpdate = MutableLiveData<Boolean>()

    fun fetchData() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // A zero minimum interval means each call asks the server instead of reusing a cached
        // config.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0L)
            .build()
        remoteConfig.setConfigSettingsAsync(configSettings)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    val responseLatestInfo: String = remoteConfig.getString("app_latest_info")
                    // Without latest info nothing else is read from the config
                    val latestInfo: LatestInfo =
                        Gson().fromJson(responseLatestInfo, LatestInfo::class.java)
                            ?: return@addOnCompleteListener
                    // The built-in version is the receiver, and the remote version may be null
                    // when the JSON has no android block.
                    val hasLatestVersion =
                        "2.20.01.409".versionNeedUpdate(latestInfo.android?.version)
                    if (hasLatestVersion) {
                        handleUpdateDialog(latestInfo)
                    }

                    // This step is reached only on a successful fetch with parsable latest info,
                    // whether or not an update was found.
                    val updateUrl: String = remoteConfig.getString("android_update_url")
                    handleUpdateUrl(updateUrl)

                    val gamAtRLicense: String = remoteConfig.getString("gamart_license")
                } else {
                    showUpdate.postValue(false)
                }
            }
    }

    /**
     * First time app opened with latest version , so show it when new version is released
     */
    private fun handleUpdateDialog(latestInfo: LatestInfo?) {

        // A null or empty stored value is treated as first run, and the remote version is seeded,
        // or the built-in string when the remote one is null.
        val isFirstTime: Boolean = LocalStorage.preferences.getUpdateDialogVersion().isNullOrEmpty()
        if (isFirstTime) {
            LocalStorage.preferences.putUpdateDialogVersion(
                latestInfo?.android?.version ?: "2.20.01.409"
            )
        }

        // The comparison uses the stored announced version, not the running one, so one remote
        // release only triggers the dialog while it is newer than the last one saved.
        val hasLatestVersion =
            LocalStorage.preferences.getUpdateDialogVersion()?.versionNeedUpdate(
                latestInfo?.android?.version
            )
        if (hasLatestVersion == true) {
            // The new version is saved before posting, so later fetches compare against it.
            LocalStorage.preferences.putUpdateDialogVersion(
                latestInfo?.android?.version ?: "2.20.01.409"
            )
            showUpdate.postValue(true)
        }

    }

    private fun handleUpdateUrl(updateUrl: String) {
        LocalStorage.update.setUpdateUrl(updateUrl)
    }
}
