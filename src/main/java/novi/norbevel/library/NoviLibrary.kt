/*
 * Configures the library at startup and keeps the logger and a remote config callback. init binds
 * local storage to private preferences and starts an asynchronous Firebase Remote Config fetch. It
 * then copies the URLs, locale, version and odds setting into the shared storage objects. The
 * fetch listener runs after init has returned: it writes parsed JSON values into SportBookStorage
 * and NoviAccountStorage, then invokes remoteConfigCallback. getMenuItems repeats the fetch for
 * the promotions menu items alone.
 */
package novi.norbevel.library

import android.app.Application
import android.content.Context
import com.github.kittinunf.fuel.core.FuelManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.velbetec.novilogger.NoviLogger
import java.lang.ref.WeakReference
import java.util.Locale
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.OddTypesEnum
import novi.norbevel.library.account.models.FcmUsernameResponse
import novi.norbevel.library.account.response.ChatDepartmentsResponse
import novi.norbevel.library.sportsbook.LanguageString
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.response.PromotionsResponse
import novi.norbevel.library.sportsbook.response.SpecialCompetitionsRoot
import novi.norbevel.library.sportsbook.response.models.CasinoBonusRemoteConfig
import novi.norbevel.library.sportsbook.utils.Tracker
import novi.norbevel.library.storage.NoviLocalStorage

object NoviLibrary {
    // Logger Setup
    private var logger: NoviLogger? = null

    /**
     * Held weakly: if nothing else keeps the lambda alive it can be collected, and the fetch
     * listeners then skip the call without error.
     */
    var remoteConfigCallback: WeakReference<() -> Unit>? = null

    fun getLogger(): NoviLogger? = logger

    fun setLogger(logger: NoviLogger) {
        this.logger = logger
    }

    fun init(app: Application, // main app context
             baseUrl: String, // base URL
             baseSBUrl: String, // sport book URL
             accepthostage: String,
             signalRendPoint: String, locale: Locale, // current Locale languages
             oddType: OddTypesEnum, //odds representation
             versionNumber: String,
             fireBase: FirebaseCrashlytics) {
        // Local storage is bound to a preferences file that is private to the app.
        NoviLocalStorage.init(app.getSharedPreferences("novi_library", Context.MODE_PRIVATE))
        // Only starts the fetch; the storage fields it fills are written later, when the fetch
        // completes.
        getRemoteConfig()
        ConnectionManagerStorage.shared.baseUrl = baseUrl
        ConnectionManagerStorage.shared.baseSBUrl = baseSBUrl
        // Builds a language-country tag; for example, English in the United Kingdom gives en-GB,
        // and a locale with no country gives en- with a trailing dash.
        ConnectionManagerStorage.shared.defaultLocal = "${locale.language}-${locale.country}"
        ConnectionManagerStorage.shared.acceptHostage = accepthostage
        ConnectionManagerStorage.shared.version = versionNumber
        ConnectionManagerStorage.shared.signalRendPoint = signalRendPoint
        NoviAccountStorage.shared.currentLocale = locale // default Local
        NoviAccountStorage.shared.putOddsRepresentation(OddType(oddType, true))
        // Gives Tracker the Crashlytics instance passed in by the app.
        Tracker.fireBase = fireBase
    }
    fun setClient() {
        // Replaces Fuel's HTTP client only when a logger is set and supplies one, so this must
        // follow setLogger to have any effect.
        logger?.getFuelClient()?.let { FuelManager.instance.client = it }
    }
    /**
     * Fetches again and refreshes only the promotions menu items, leaving the other remote values
     * as they are stored.
     */
    fun getMenuItems() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        // A minimum interval of zero lets each fetch go to the server instead of reusing a cached
        // result.
        mFirebaseRemoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())
        // The completion listener runs on the main thread, which is the default for Task
        // listeners.
        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val gson = Gson()

                // When the key is missing, remote config returns an empty string, so Gson gives
                // null and the stored items are left as they are.
                val menuItems =  gson.fromJson(mFirebaseRemoteConfig.getString("dynamic_menu_items"), PromotionsResponse::class.java)?.promoMenuItems
                if (menuItems != null) SportBookStorage.shared.promotionsMenuItems = menuItems
                // Runs after any successful fetch, whether or not menu items were found.
                remoteConfigCallback?.get()?.invoke()
            }
        }
    }
    /**
     * Applies each listed key to storage in turn; the listener body acts only when fetch and
     * activate succeed, so a failed fetch keeps all stored values and skips the callback.
     */
    private fun getRemoteConfig() {
        val mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        mFirebaseRemoteConfig.setConfigSettingsAsync(FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(0).build())

        mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val gson = Gson()
                // getString returns a non-null String, so the null checks below are always true and
                // missing keys still reach Gson as an empty string; this first key is skipped when
                // empty.
                if (mFirebaseRemoteConfig.getString("dynamic_menu_items").isNotEmpty()) {
                    val json = mFirebaseRemoteConfig.getString("dynamic_menu_items")
                    // Any parse in this listener that meets non-empty but malformed JSON throws
                    // out of it, so the keys after it are not applied and the callback is not
                    // invoked.
                    val menuItems =  gson.fromJson(json, PromotionsResponse::class.java).promoMenuItems
                    SportBookStorage.shared.promotionsMenuItems = menuItems
                }
                if (mFirebaseRemoteConfig.getString("company_audit_authority") != null) {
                    // getValue(...).asString() reads the same string as getString, so an empty
                    // value makes Gson return null, and that null is what gets stored.
                    val json = mFirebaseRemoteConfig.getValue("company_audit_authority").asString()
                    val items =  gson.fromJson(json, LanguageString::class.java)
                    SportBookStorage.shared.companyAuditAuthority = items
                }
                if (mFirebaseRemoteConfig.getString("company_license_authority_url") != null) {
                    val json = mFirebaseRemoteConfig.getValue("company_license_authority_url").asString()
                    val items =  gson.fromJson(json, LanguageString::class.java)
                    SportBookStorage.shared.companyLicenseAuthorityUrl = items
                }
                if (mFirebaseRemoteConfig.getString("company_license_number") != null) {
                    val json = mFirebaseRemoteConfig.getValue("company_license_number").asString()
                    val items =  gson.fromJson(json, LanguageString::class.java)
                    SportBookStorage.shared.companyLicenseNumber = items
                }
                if (mFirebaseRemoteConfig.getString("company_terms") != null) {
                    val json = mFirebaseRemoteConfig.getValue("company_terms").asString()
                    val items =  gson.fromJson(json, LanguageString::class.java)
                    SportBookStorage.shared.companyTerms = items
                }
                if (mFirebaseRemoteConfig.getString("company_terms_live") != null) {
                    val json = mFirebaseRemoteConfig.getValue("company_terms_live").asString()
                    val items =  gson.fromJson(json, LanguageString::class.java)
                    SportBookStorage.shared.companyTermsLive = items
                }
                if (mFirebaseRemoteConfig.getString("company_terms_title_live") != null) {
                    val json = mFirebaseRemoteConfig.getValue("company_terms_title_live").asString()
                    val items =  gson.fromJson(json, LanguageString::class.java)
                    SportBookStorage.shared.companyTermsTitleLive = items
                }
                if (mFirebaseRemoteConfig.getString("included_chat_departments") != null) {
                    val json = mFirebaseRemoteConfig.getValue("included_chat_departments").asString()
                    val items =  gson.fromJson(json, ChatDepartmentsResponse::class.java)
                    SportBookStorage.shared.chatDepartments = items
                }
                if (mFirebaseRemoteConfig.getString("special_competitions") != null) {
                    val json = mFirebaseRemoteConfig.getValue("special_competitions").asString()
                    val items =  gson.fromJson(json, SpecialCompetitionsRoot::class.java)
                    SportBookStorage.shared.specialCompetitions = items
                }
                // Unlike the keys around it, this one is skipped when empty, so the stored
                // usernames keep their previous value.
                if (!mFirebaseRemoteConfig.getString("push_notification_testers").isNullOrEmpty()) {
                    val json = mFirebaseRemoteConfig.getValue("push_notification_testers").asString()
                    val items =  gson.fromJson(json, FcmUsernameResponse::class.java)
                    NoviAccountStorage.shared.fcmVisibleUsernames = items.usernames
                }
                if (mFirebaseRemoteConfig.getString("casino_history_bonus") != null) {
                    val json = mFirebaseRemoteConfig.getValue("casino_history_bonus").asString()
                    val items =  gson.fromJson(json, CasinoBonusRemoteConfig::class.java)
                    NoviAccountStorage.shared.casinoBonusRemoteConfig = items
                }
                // Invoked only after all the keys in this pass have been applied.
                remoteConfigCallback?.get()?.invoke()
            }
        }
    }
}
