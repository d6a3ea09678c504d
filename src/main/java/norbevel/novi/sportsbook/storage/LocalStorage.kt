/*
 * Wraps one Android SharedPreferences store in a singleton, with one nested helper class per
 * concern: credentials and push settings, dialog versions, affiliate cookie data, update URLs,
 * favourites, pinned bets and deposit tracking. init must run first, because it builds every
 * helper around the same SharedPreferences instance and assigns them to lateinit fields, so all
 * keys share the one namespace defined by the constants. Most writes use apply, which is
 * asynchronous, while a few use commit and return its success flag. Favourites and pinned bets are
 * stored as Gson JSON lists and cached in memory, and their add and remove helpers return
 * functions that the caller invokes with a fallback result.
 */
package norbevel.novi.sportsbook.storage

import android.content.SharedPreferences
import norbevel.novi.sportsbook.base.LocalStorageMarket
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

//<editor-fold desc="LocalStorage Object">
object LocalStorage {

    /**
     * Keys for the one shared preference file that every helper class reads and writes; each key
     * here is distinct, and two helpers using the same key would overwrite each other.
     */
    const val REFRESHTOKEN = "AppRepository.REFRESHTOKEN"
    const val FINGERPRINT = "AppRepository.FINGERPRINT"
    const val UPDATEDIALOGVERSION = "AppRepository.UPDATEDIALOG.VERSION"
    const val WHATSNEWDIALOGVERSION = "AppRepository.WHATSNEWDIALOG.VERSION"
    const val UPDATE_URL = "AppRepository.UPDATEURL"
    const val USER_TEST_URL = "AppRepository.USER_TEST"
    const val FUND_VISIBILITY = "AppRepository.FUNDS"
    const val AFFILIATECOOKIETYPE = "AppRepository.AFFILIATE.COOKIETYPE"
    const val AFFILIATECOOKIEID = "AppRepository.AFFILIATE.COOKIEID"
    const val FIRSTOPENTAG = "AppRepository.AFFILIATE.FIRSTOPEN"
    const val STORETIMETAG = "AppRepository.AFFILIATE.STORETIME"
    const val AFFILIATETIME = "AppRepository.AFFILIATE.TIME"
    const val FAVOURITES = "AppRepository.FAVOURITES"
    const val PINNED_BETS = "AppRepository.PINNEDBETS"
    const val FCM_TOKEN = "AppRepository.FCMTOKEN"
    const val CASINO_PUSH = "AppRepository.CASINO_PUSH"
    const val SB_PUSH = "AppRepository.SB_PUSH"
    const val FIRST_DEPOSIT = "AppRepository.FIRST_DEPOSIT"
    const val DEVICE_ID = "AppRepository.DEVICE_ID"
    const val GALA_COMPETITION = "AppRepository.GALA_COMPETITION"
    const val USER_DEPOSIT_AFTER_REGISTERATION = "AppRepository.USER_DEPOSIT_AFTER_REGISTER"
//</editor-fold>

    internal lateinit var preferences: PreferencesStorage
    /**
     * Reading any of these lateinit helpers, or preferences above, before init runs throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var user: UserStorage
    internal lateinit var favourites: FavouritesStorage
    internal lateinit var pinnedBets: PinnedOpenBetsStorage
    internal lateinit var affiliate: AffiliateStorage
    internal lateinit var update: UpdateStorage
    internal lateinit var tracking: TrackingStorage
    internal lateinit var userTestStorage: UpdateUserTest

//<editor-fold desc="LocalStorage Classes">

    class UserStorage(private val sharedPreferences: SharedPreferences) {
        /**
         * With the default, a no-argument call stores "", which getDeviceId cannot tell apart from
         * an unset id because it also falls back to "".
         */
        fun setDeviceId(deviceId: String = "") {
            sharedPreferences
                .edit()
                .putString(DEVICE_ID, deviceId)
                .apply()
        }

        /**
         * Removes both credential keys in one edit and writes synchronously with commit, so the
         * returned Boolean reports whether the write was persisted and the keys are gone before
         * the caller continues.
         */
        fun clearCredentials(): Boolean {
            return sharedPreferences
                .edit()
                .remove(REFRESHTOKEN)
                .remove(FINGERPRINT)
                .commit()
        }

        fun putCredentials(
            refreshToken: String?,
            fingerPrint: Boolean
        ) {
            // Token and fingerprint flag go in one edit; a null refreshToken removes the key,
            // since SharedPreferences treats putString with null as remove, and apply returns
            // before the disk write.
            sharedPreferences
                .edit()
                .putString(REFRESHTOKEN, refreshToken)
                .putBoolean(FINGERPRINT, fingerPrint)
                .apply()
        }

        fun getRefreshToken(defaultValue: String? = null): String? =
            sharedPreferences.getString(REFRESHTOKEN, defaultValue)

        fun getFingerPrint(defaultValue: Boolean = false): Boolean =
            sharedPreferences.getBoolean(FINGERPRINT, defaultValue)

        fun getDeviceId(): String =
            sharedPreferences.getString(DEVICE_ID, "") ?: ""

        /**
         * The default "" stores an empty token, which getFCMToken then returns instead of its own
         * defaultValue.
         */
        fun setFCMToken(token: String? = "") {
            sharedPreferences
                .edit()
                .putString(FCM_TOKEN, token)
                .apply()
        }

        fun getFCMToken(defaultValue: String? = null): String? =
            sharedPreferences.getString(FCM_TOKEN, defaultValue)

        fun getPromotionGalaCompetition(): String? =
            sharedPreferences.getString(GALA_COMPETITION, null)

        fun setPromotionGalaCompetition(entry: String? = null) {
            sharedPreferences
                .edit()
                .putString(GALA_COMPETITION, entry)
                .apply()
        }

        /**
         * Returns null when the key has never been written, so callers can tell "never chosen"
         * from an explicit false.
         */
        fun getCasinoPushSubscription(defaultValue: Boolean = false): Boolean? {
            return if (sharedPreferences.contains(CASINO_PUSH))
                sharedPreferences.getBoolean(CASINO_PUSH, defaultValue)
            else null

        }

        fun setCasinoPushSubscription(push: Boolean) {
            sharedPreferences
                .edit()
                .putBoolean(CASINO_PUSH, push)
                .apply()
        }

        /**
         * Unlike the casino setting, an unset sportsbook subscription reads as true.
         */
        fun getSportsBookPushSubscription(defaultValue: Boolean = true): Boolean =
            sharedPreferences.getBoolean(SB_PUSH, defaultValue)

        fun setSportsBookPushSubscription(push: Boolean) {
            sharedPreferences
                .edit()
                .putBoolean(SB_PUSH, push)
                .apply()
        }
    }

    class PreferencesStorage(private val sharedPreferences: SharedPreferences) {
        fun getUpdateDialogVersion(): String? {
            return sharedPreferences.getString(UPDATEDIALOGVERSION, null)
        }

        fun putUpdateDialogVersion(version: String) {
            sharedPreferences
                .edit()
                .putString(UPDATEDIALOGVERSION, version)
                .apply()
        }

        fun getFundsVisibility(): Boolean {
            return sharedPreferences.getBoolean(FUND_VISIBILITY, false)
        }

        /**
         * Uses commit rather than apply, so the return value says whether the flag was persisted.
         */
        fun putFundsVisibility(isFundsVisible: Boolean): Boolean {
            return sharedPreferences
                .edit()
                .putBoolean(FUND_VISIBILITY, isFundsVisible)
                .commit()
        }

        fun getWhatsNewDialogVersion(): String? {
            return sharedPreferences.getString(WHATSNEWDIALOGVERSION, null)
        }

        fun putWhatsNewDialogVersion(version: String) {
            sharedPreferences
                .edit()
                .putString(WHATSNEWDIALOGVERSION, version)
                .apply()
        }
    }

    /**
     * Cookie id, type and time live under separate keys, and each setter or clearer touches only
     * one of them, so clearing everything takes three calls.
     */
    class AffiliateStorage(private val sharedPreferences: SharedPreferences) {
        fun setCookieID(tag: String) {
            sharedPreferences
                .edit()
                .putString(AFFILIATECOOKIEID, tag)
                .apply()
        }

        fun setCookieType(tag: String) {
            sharedPreferences
                .edit()
                .putString(AFFILIATECOOKIETYPE, tag)
                .apply()
        }

        fun setCookieTime(unixTime: Long) {
            sharedPreferences
                .edit()
                .putLong(AFFILIATETIME, unixTime)
                .apply()
        }

        fun getCookieID(): String? {
            return sharedPreferences.getString(AFFILIATECOOKIEID, null)
        }

        fun getCookieType(): String? {
            return sharedPreferences.getString(AFFILIATECOOKIETYPE, null)
        }

        fun getAffiliateRegisterTime(): Long {
            return sharedPreferences.getLong(AFFILIATETIME, 0)
        }

        /**
         * Writes 0 instead of removing the key; getAffiliateRegisterTime reads 0 in both cases, so
         * reset and clearCookieTime look the same to readers.
         */
        fun resetAffiliateRegisterTime() {
            sharedPreferences
                .edit()
                .putLong(AFFILIATETIME, 0)
                .apply()
        }

        fun clearCookieID() {
            sharedPreferences
                .edit()
                .remove(AFFILIATECOOKIEID)
                .apply()
        }

        fun clearCookieType() {
            sharedPreferences
                .edit()
                .remove(AFFILIATECOOKIETYPE)
                .apply()
        }

        fun clearCookieTime() {
            sharedPreferences
                .edit()
                .remove(AFFILIATETIME)
                .apply()
        }
    }

    class UpdateStorage(private val sharedPreferences: SharedPreferences) {
        fun getUpdateUrl(): String? {
            return sharedPreferences.getString(UPDATE_URL, null)
        }

        fun setUpdateUrl(updateUrl: String?) {
            sharedPreferences
                .edit()
                .putString(UPDATE_URL, updateUrl)
                .apply()
        }


    }

    class UpdateUserTest(private val sharedPreferences: SharedPreferences) {
        fun getServerUrlTest(): String? {
            // setServerUrlTest(null) removes the key, so the next read returns this fixed fallback
            // again.
            return sharedPreferences.getString(USER_TEST_URL, "https://native.sportsbook.example/")
        }

        fun setServerUrlTest(serverUrl: String?) {
            sharedPreferences
                .edit()
                .putString(USER_TEST_URL, serverUrl)
                .apply()
        }
    }

    class FavouritesStorage(private val sharedPreferences: SharedPreferences) {

        /**
         * Returns a function rather than a result, so nothing changes until the caller invokes it
         * with a fallback Boolean?. Example: the market is not a favourite and its value "m1" is
         * not in the list, so invoke(null) adds "m1", saves and returns true.
         */
        fun toggleFavorite(market: LocalStorageMarket) =
            toggleFavorite(market, market.localStorageValueForFavorites)

        /**
         * The choice between add and remove comes from market.isFavorite, not from the stored
         * list; if the two disagree, the returned function finds nothing to change and returns its
         * argument.
         */
        private fun toggleFavorite(market: LocalStorageMarket, favourite: String?) =
            { market.isFavorite }.invoke()
                .let { if (it) removeFavorite(favourite) else addFavorite(favourite) }

        /**
         * A null favourite gives an identity function that returns b unchanged. Otherwise the
         * function takes the cached list, or a new empty one; if the value is absent it adds it,
         * persists and returns true, and if it is present it returns b, because b?.or(false)
         * equals b and keeps null as null.
         */
        private fun addFavorite(favorite: String?): (Boolean?) -> Boolean? =
            favorite
                ?.let { isFavorite ->
                    fun(b: Boolean?) = (getFavouritesList() ?: ArrayList()).run {
                        takeIf { !contains(isFavorite) }
                            ?.run {
                                // Adding to the list object returned by getFavouritesList also
                                // changes the in-memory cache, so isFavorite sees the change
                                // before the asynchronous apply finishes.
                                add(isFavorite)
                                saveFavorites(this)
                                true
                            } ?: b?.or(false)
                    }
                }
                ?: { b: Boolean? -> b }

        /**
         * Mirror of addFavorite: it removes the value and returns false when present, and when
         * absent returns b unchanged, since b?.and(true) is b.
         */
        private fun removeFavorite(favorite: String?): (Boolean?) -> Boolean? =
            favorite
                ?.let { isFavorite ->
                    fun(b: Boolean?) = (getFavouritesList() ?: ArrayList()).run {
                        takeIf { contains(isFavorite) }
                            ?.run {
                                remove(isFavorite)
                                saveFavorites(this)
                                false
                            } ?: b?.and(true)
                    }
                }
                ?: { b: Boolean? -> b }

        private fun saveFavorites(favorites: List<String>?) {
            sharedPreferences.edit()
                .putString(FAVOURITES, Gson().toJson(favorites))
                .apply()
        }

        /**
         * A missing key makes Gson return null, and so this returns null; malformed JSON is caught
         * and also gives null, while non-string entries become "".
         */
        private fun getSavedFavourites(): MutableList<String>? {
            val items = sharedPreferences.getString(FAVOURITES, null)
            return try {
                Gson().fromJson(items, List::class.java)
                    ?.map { it as? String ?: "" }
                    ?.toMutableList()
            } catch (e: Exception) {
                null
            }
        }

        // using a variable and a getter instead
        // of lateinit makes it null safe
        private var listOfFavoriteItems: MutableList<String>? = null
            get() = when (field) {
                // Loads from preferences only while the cache is null; a null load leaves it null,
                // so the next access tries again.
                null -> getSavedFavourites().also { field = it }
                else -> field
            }

        fun getFavouritesList() = listOfFavoriteItems

        /**
         * True when the market's favourites value is in the saved list.
         */
        fun isFavorite(market: LocalStorageMarket) =
            getFavouritesList()?.contains(market.localStorageValueForFavorites) == true
    }

    class PinnedOpenBetsStorage(
        private val sharedPreferences: SharedPreferences
    ) {

        /**
         * true pins the bet through savePinned and invokes with state, false removes it on a
         * background coroutine, and a null state does nothing; the invocation result is discarded.
         */
        fun togglePinned(openBetId: Int?, state: Boolean?) {
            state?.let {
                when {
                    it == true -> savePinned(openBetId)?.invoke(state)
                    it == false -> forceRemoveItem(openBetId)
                }
            }
        }

        fun forceRemoveItem(pinnedOpenBetId: Int?) {
            // Starts in a new scope on the IO dispatcher and does not wait, so the removal
            // finishes after this returns; the Deferred is not kept.
            CoroutineScope(Dispatchers.IO).async {
                removedPinned(pinnedOpenBetId).invoke(true)
            }
        }

        /**
         * Takes the in-memory list, else the saved one, else an empty list, and stores that list
         * in pinnedOpenBets so that later removals work on it. Example: saved [3], pin 5 gives
         * [3,5], which is saved, and returns true; pinning 3 again returns b.
         */
        private fun savePinned(pinned: Int?): (Boolean?) -> Boolean? =
            pinned
                ?.let { dbId ->
                    fun(b: Boolean?) = (pinnedOpenBets ?: getSavedPinned() ?: ArrayList()).also {
                        pinnedOpenBets = it
                    }.run {
                        takeIf { !contains(dbId) }
                            ?.run {
                                add(dbId)
                                // Resolves to the List<Int> overload, which serializes and
                                // persists the list, so this is not a recursive call.
                                savePinned(this)
                                true
                            } ?: b?.or(false)
                    }
                }
                ?: { b: Boolean? -> b }

        private fun removedPinned(pinned: Int?): (Boolean?) -> Boolean? =
            pinned
                ?.let { dbId ->
                    fun(b: Boolean?) = (pinnedOpenBets ?: ArrayList()).run {
                        // removeIf drops every matching id and returns true only if something was
                        // removed, so takeIf limits the save to real changes.
                        takeIf { removeIf { id -> id == dbId } }
                            ?.run {
                                savePinned(this)
                                false
                            } ?: b?.and(true)
                    }
                }
                ?: { b: Boolean? -> b }

        private fun savePinned(pinned: List<Int>?) {
            sharedPreferences.edit()
                .putString(PINNED_BETS, Gson().toJson(pinned))
                .apply()
        }

        private fun getSavedPinned(): MutableList<Int>? {
            val items = sharedPreferences.getString(PINNED_BETS, null)
            return try {
                // A missing key makes Gson return null, so toMutableList throws and the catch
                // returns null, just as for malformed JSON.
                Gson().fromJson(items, Array<Int>::class.java).toMutableList()
            } catch (e: Exception) {
                null
            }
        }

        /**
         * Filled by getUpdatedPinnedOpenBets or savePinned. Until then removedPinned works on a
         * fresh empty list.
         */
        private var pinnedOpenBets: MutableList<Int>? = null

        fun getUpdatedPinnedOpenBets(): MutableList<Int>? {
            // Returns a copy so callers cannot change the cache; the first call loads from
            // preferences and caches the result.
            return pinnedOpenBets?.toMutableList() ?: getSavedPinned()?.also {
                pinnedOpenBets = it
            }?.toMutableList()
        }
    }

    class TrackingStorage(
        private val sharedPreferences: SharedPreferences
    ) {

        /**
         * A missing key counts as true; the commit in saveFirstDeposit is synchronous, so a second
         * call right after this one reads false.
         */
        fun isFirstDeposit(): Boolean {
            // returns true only the first time it is called //
            return (sharedPreferences.getBoolean(FIRST_DEPOSIT, true)).takeIf { it }
                ?.also { saveFirstDeposit() } ?: false
        }

        fun isFirstDepositAccessAfterRegistration(): Boolean {
            return sharedPreferences.getBoolean(USER_DEPOSIT_AFTER_REGISTERATION, false)
        }

        private fun saveFirstDeposit(): Boolean =
            sharedPreferences.edit()
                .putBoolean(FIRST_DEPOSIT, false)
                .commit()

        /**
         * commit persists synchronously and reports success; isFirstDepositAccessAfterRegistration
         * reads this value back and defaults to false.
         */
        fun saveDepositAfterRegister(firstDepositAccess: Boolean): Boolean =
            sharedPreferences.edit()
                .putBoolean(USER_DEPOSIT_AFTER_REGISTERATION, firstDepositAccess)
                .commit()
    }
//</editor-fold>

//<editor-fold desc="Lifecycle">

    fun init(sharedPreferences: SharedPreferences) {
        // All eight helpers share the given SharedPreferences; calling init again replaces them,
        // which drops the favourites and pinned-bet caches.
        user = UserStorage(sharedPreferences = sharedPreferences)
        preferences = PreferencesStorage(sharedPreferences = sharedPreferences)
        favourites = FavouritesStorage(sharedPreferences = sharedPreferences)
        affiliate = AffiliateStorage(sharedPreferences = sharedPreferences)
        update = UpdateStorage(sharedPreferences = sharedPreferences)
        tracking = TrackingStorage(sharedPreferences = sharedPreferences)
        pinnedBets = PinnedOpenBetsStorage(sharedPreferences = sharedPreferences)
        userTestStorage = UpdateUserTest(sharedPreferences = sharedPreferences)
    }
//</editor-fold>
}
