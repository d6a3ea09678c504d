/*
 * Handles the app's self-update: Firebase Remote Config supplies the update URL, a force-download
 * flag and latest-version info as JSON, and PRDownloader fetches the APK into the app's files
 * directory. Download progress reaches observers through a LiveData stream of whole percentages,
 * while completion, cancellation, errors and fetched info go out as view states. fetchRemoteConfig
 * stores the URL first, so a forced downloadUpdate reads the new one. Once the file exists,
 * copyFileToUsersLocation writes it to a Uri the user chose on the IO dispatcher and reports back
 * on the main thread.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.R
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.LatestInfo
import norbevel.novi.sportsbook.storage.LocalStorage
import norbevel.novi.sportsbook.utils.extensions.fetchAppLatestInfo
import norbevel.novi.sportsbook.utils.extensions.getUpdateUrl
import norbevel.novi.sportsbook.utils.extensions.isForceDownload
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UpdateViewModel(app: VelbetecApplication) : BaseViewModel(app) {

    /**
     * Id returned by PRDownloader for the download started last.
     */
    var downLoadId: Int = 0
    var selectedUri: Uri? = null
    /**
     * Holds the latest percentage; postValue lets the progress listener set it from any thread.
     */
    private val percentStream = MutableLiveData<Int>()
    var showDialog = true
    var finalDestination = ""

    /**
     * Also removes the percentage observers, so an owner that stops observing gets no further
     * progress updates.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        percentStream.removeObservers(owner)
    }

    fun observePercentage(owner: LifecycleOwner, observer: Observer<Int>) {
        percentStream.observe(owner, observer)
    }

    fun downloadUpdate() {
        // Spaces are stripped from the app name, so a name "My App" becomes "MyApp.apk".
        val fileName =
            "${app.getString(R.string.application_name).replace(" ", "")}.apk"
        val dirPath = app.applicationContext.filesDir.absolutePath
        // Full path of the APK, kept for the steps that follow the download, such as the copy.
        finalDestination = "$dirPath/$fileName"
        val file = File(dirPath)
        if (file.exists())
            file.delete()
        downLoadId =
            PRDownloader.download(
                getUpdateUrl(),
                dirPath,
                fileName
            )
                .build()
                .setOnProgressListener {
                    // Long division happens before toInt: 512 of 2048 bytes gives 51200 / 2048 =
                    // 25.
                    val progress = it.currentBytes * 100 / it.totalBytes
                    percentStream.postValue(progress.toInt())
                }
                .setOnCancelListener {
                    setViewState(ViewState.Error(Exception("Download was canceled")))
                }.setOnStartOrResumeListener {
                    postLoading()
                }
                .start(object : OnDownloadListener {
                    override fun onDownloadComplete() {
                        // The second value true in the Pair marks a finished download, which
                        // carries no info object.
                        setViewState(ViewState.Loaded((null to true)))
                    }

                    override fun onError(error: Error?) {
                        // A null error or a null message yields an exception with an empty
                        // message.
                        setViewState(ViewState.Error(Exception(error?.serverErrorMessage ?: "")))
                    }
                })
    }


    /**
     * Falls back to the bundled URL resource when no update URL has been stored.
     */
    private fun getUpdateUrl(): String =
        LocalStorage.update.getUpdateUrl() ?: app.getString(R.string.url_android_app)


    fun fetchRemoteConfig() {
        val firebaseConfig = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(0)
            .build()

        firebaseConfig.setConfigSettingsAsync(configSettings)
        firebaseConfig.fetchAndActivate()
            .addOnCompleteListener { task ->
                if (task.isSuccessful) {
                    // Stored before a forced download, so that getUpdateUrl picks up the new URL.
                    handleUpdateUrl(firebaseConfig.getUpdateUrl())
                    if (firebaseConfig.isForceDownload())
                        downloadUpdate()
                    // The second value false in the Pair marks this as version info, not a
                    // finished download.
                    setViewState(
                        ViewState.Loaded(
                            handleAppLatestInfo(
                                firebaseConfig.fetchAppLatestInfo()
                            ) to false
                        )
                    )
                }
            }
    }

    private fun handleAppLatestInfo(data: String): LatestInfo {
        // Gson maps the JSON fields onto LatestInfo by name.
        return Gson().fromJson(data, LatestInfo::class.java)
    }

    private fun handleUpdateUrl(data: String) {
        LocalStorage.update.setUpdateUrl(data)
    }


    fun copyFileToUsersLocation(
        file: File,
        uri: Uri,
        callBack: (Boolean) -> Unit
    ) {
        // The IO dispatcher keeps the file copy off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            copyFileToUsersLocationCoroutine(
                file,
                callBack,
                context = this@UpdateViewModel,
                uri
            )
        }
    }

}

/**
 * Writes the downloaded file over the uri the user chose; callBack runs on the main thread with
 * whether the copy was written.
 */
private suspend fun copyFileToUsersLocationCoroutine(
    file: File,
    callBack: (Boolean) -> Unit,
    context: BaseViewModel,
    uri: Uri
) {
    val copied = try {
        // Mode "w" opens the target for writing; a null descriptor also counts as not copied.
        context.app.contentResolver.openFileDescriptor(uri, "w")?.use {
            FileOutputStream(it.fileDescriptor).use { outputStream ->
                file.inputStream().use { input -> input.copyTo(outputStream) }
            }
            true
        } ?: false
    } catch (e: IOException) {
        false
    }
    withContext(Dispatchers.Main) { callBack(copied) }
}
