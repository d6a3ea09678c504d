/*
 * Runs the settings screen: choosing an odds format, changing language and checking for an app
 * update. On construction it fetches and activates remote config. Its completion listener turns
 * the JSON latest-info into aboutMessage and posts an update flag to streamVersionCheck, which the
 * UI watches through observeVersionCheck until stopObservation removes its observers. Each
 * selection handler registers a disposable on a controller's response before starting the request,
 * then saves the result in NoviAccountStorage.shared and passes it to the callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.LatestInfo
import norbevel.novi.sportsbook.utils.getEnglishLocale
import norbevel.novi.sportsbook.utils.getGreekLocale
import norbevel.novi.sportsbook.utils.extensions.fetchAppLatestInfo
import norbevel.novi.sportsbook.utils.extensions.toLocale
import norbevel.novi.sportsbook.utils.extensions.versionNeedUpdate
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import java.util.Locale
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.AccountConfigController
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.account.controllers.SetLanguageController
import novi.norbevel.library.account.controllers.SetUserOddsController
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.GuestUserModel
import novi.norbevel.library.account.models.UserModel

class SettingsViewModel(app: VelbetecApplication) : BaseViewModel(app) {

    /**
     * Stays empty until remote config completes, and also when there is no updates list; updates
     * ["A","B"] become "- A\n- B".
     */
    var aboutMessage = ""
    private var remoteConfig = FirebaseRemoteConfig.getInstance()

    private val streamVersionCheck = MutableLiveData<Boolean>()

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        streamVersionCheck.removeObservers(owner)
        remoteConfigListener = null
    }

    private val setUserOddsController = SetUserOddsController()
    private val accountConfigController = AccountConfigController()
    private val setLanguageController = SetLanguageController()

    /**
     * Gson returns null for a null input string, so a missing latest-info value gives null here
     * rather than an exception.
     */
    private fun handleAppLatestInfo(latestInfo: String? ): LatestInfo? {
        return Gson().fromJson(latestInfo, LatestInfo::class.java)
    }

    /**
     * When fromPickerValue finds no match for the index, no request is sent and the callback never
     * runs.
     */
    fun oddItemSelected(item: Int, callBack: (GenericUserModel)->Unit) {
        val ote: OddTypesEnum? = OddTypesEnum.fromPickerValue(item)

        // An authenticated response becomes a UserModel, otherwise a GuestUserModel; the session,
        // the locale taken from the user's language and the odds type are all saved before the
        // callback.
        disposable(setUserOddsController.response) { response ->
            var user: GenericUserModel = GuestUserModel(response)
            if (response.isAuthenticated) {
                user = UserModel(response)
            }
            NoviAccountStorage.shared.userSession = user
            NoviAccountStorage.shared.currentLocale = user.language.toLocale()
            NoviAccountStorage.shared.putOddsRepresentation(OddType(ote, false))
            callBack(user)
        }

        ote?.let {
            setUserOddsController.initRequest(it)
            setUserOddsController.fetchData()
        }
    }

    fun languageItemSelected(item: Int, callBack: (String)->Unit) {
        // In the order of the languages list (English, Greek); any other index falls back to Greek.
        val locale: Locale = when(item) {
            0 -> getEnglishLocale()
            1 -> getGreekLocale()
            else -> getGreekLocale()
        }
        // Builds the tag sent to the server, e.g. language "en" and country "US" give "en-US".
        val language = "${locale.language}-${locale.country}"

        // The locale is saved only after account config responds, so the callback runs with the
        // new locale already stored.
        disposable(accountConfigController.response) {
            NoviAccountStorage.shared.currentLocale = locale
            callBack(language)
        }
        accountConfigController.initRequest(language)

        // Only a session explicitly marked as not authenticated skips the server-side language update
        val user = NoviAccountStorage.shared.userSession
        if (false == user?.isAuthenticated) {
            accountConfigController.fetchData()
            return
        }

        // For an authenticated user or no session, the language is first set on the server, and
        // account config is fetched only from that response.
        disposable(setLanguageController.response) {
            accountConfigController.fetchData()
        }
        setLanguageController.initRequest(language)
        setLanguageController.fetchData()
    }


    fun observeVersionCheck(owner: LifecycleOwner, observer: Observer<Boolean>) {
        streamVersionCheck.observe(owner, observer)
    }

    /**
     * Nullable so stopObservation can drop the reference; init relies on it being non-null, which
     * holds because properties initialise in declaration order before init.
     */
    private var remoteConfigListener: OnCompleteListener<Boolean>? = OnCompleteListener<Boolean> {
        val appLatestInfo = handleAppLatestInfo(remoteConfig.fetchAppLatestInfo())
        aboutMessage = appLatestInfo?.android?.updates?.asSequence()?.map { "- $it" }?.reduceOrNull { aggr, next -> "$aggr\n$next" } ?: ""
        // Posts the result of versionNeedUpdate on the fixed version string and the remote Android
        // version; postValue delivers it to observers on the main thread.
        streamVersionCheck.postValue("2.20.01.409".versionNeedUpdate(appLatestInfo?.android?.version))
    }

    init {
        // A zero minimum fetch interval makes each new view model fetch fresh values instead of
        // cached ones.
        val configSettings: FirebaseRemoteConfigSettings =
                FirebaseRemoteConfigSettings.Builder()
                        .setMinimumFetchIntervalInSeconds(0)
                        .build()
        remoteConfig.setConfigSettingsAsync(configSettings)
        remoteConfig.fetchAndActivate().addOnCompleteListener(remoteConfigListener!!)
    }
}
