/*
 * Keeps per-session account state in one shared instance, mixing plain mutable fields with getters
 * derived from userSession, configuration and NoviLocalStorage.license. The verification checks
 * read configuration flags first and then fields of userSession. The last-login flag travels
 * through a LiveData that UI code observes with a lifecycle owner. Several getters read through
 * shared rather than this, so any other instance still reports the shared session's data.
 */
package novi.norbevel.library.account

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.Locale
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.models.Configuration
import novi.norbevel.library.account.models.DocumentStatus
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.UserModel
import novi.norbevel.library.sportsbook.response.models.CasinoBonusRemoteConfig
import novi.norbevel.library.storage.NoviLocalStorage
import unnamed.toLocale

/**
 * User Data Entry Object
 */
class NoviAccountStorage {
    companion object {
        val shared = NoviAccountStorage()

    }

    /// MARK: UserInteraceAcount
    var userSessionCookie: String? = null

    var autoLoginToken: String? = null

    var openUserPopUps: String? = null

    var showNoDepositors =
        false

    var showLimits =
        false

    var userState: String? = null

    var serverIP: String? = null

    val dateFormat = "dd/MM/yyyy"
    val monthFormat = "MMMM, yyyy"

    var showLastLogin : Boolean? = null
    var showLastLoginStream = MutableLiveData<Boolean>()
    var showResetPassword = MutableLiveData<Boolean>()

    /**
     * The getter ignores the stored value and returns true only when the session's user name
     * matches an entry in fcmVisibleUsernames, ignoring case; a null session name matches nothing.
     */
    var hasFcmVisible: Boolean? = null // Property accessor
        get() {
            for (user in fcmVisibleUsernames) {
                if (user.equals(userSession?.userName, ignoreCase = true)) {
                    return true
                }
            }
            return false
        }
        set(value) { // Property modifier
            field = value
        }

    var hasFetchedOnceUserBets: Boolean = false

    var fcmVisibleUsernames: List<String> = emptyList();


    var forcedTransition: Boolean? = false
    var userHasTransition: Boolean? = false
    var transitionChecked: Boolean? = false

    var configuration: Configuration? = null
    var userSession: GenericUserModel? = null

    var casinoBonusRemoteConfig: CasinoBonusRemoteConfig? = null

    fun reset() {
    }

    //region User & Lincense & Other Extenal Credentual
    val suspensionReason: String?
        get() = shared.userSession?.suspensionReason

    /**
     * Falls back to the Greek locale when the session has no language or toLocale gives null.
     */
    var currentLocale: Locale
        get() {
            shared.userSession?.language?.toLocale()?.let {
                return it
            }

            return Locale("el", "GR")
        }
        set(value) {
        }

    val currentOdd: OddType?
        get() = NoviLocalStorage.license.oddsRepresentation

    fun putOddsRepresentation(newOddType: OddType) {
        // a fallback odd type never replaces one that is already set and not a fallback
        val currentOddsRepresentation = NoviLocalStorage.license.oddsRepresentation
        // If nothing is stored yet, the first check is true and the new type is written. If a
        // non-fallback type is stored, a fallback type is skipped but another non-fallback type
        // replaces it. If a fallback type is stored, any new type is written.
        if (currentOddsRepresentation?.isFallback != false || !newOddType.isFallback) {
            NoviLocalStorage.license.putOddsRepresentation(newOddType)
        }
    }

    /**
     * Returns true only when the lccp flag is on, needVerifyUser is true and the session is a
     * UserModel rather than another GenericUserModel.
     */
    fun needVerify(): Boolean {
        if (configuration?.userValidationAppSettings?.lccp == true) {
            val verify = shared.userSession?.needVerifyUser
            if (verify == true && shared.userSession is UserModel)
                return true
        }
        return false
    }

    /**
     * A missing configuration, session or documentsVerification gives false.
     */
    fun needSOW(): Boolean {
        if (configuration?.userValidationAppSettings?.requiredDocsRestriction == true) {
            val sowVerificationStatus =
                userSession?.documentsVerification?.sowVerificationStatus()

            if (sowVerificationStatus == DocumentStatus.REQUIRED) {
                return true
            }
        }
        return false
    }

    fun sendLastLoginShow(){
        // postValue can be called from a background thread; observers get the value later on the
        // main thread.
        showLastLoginStream.postValue(showLastLogin)
    }

    fun observeShowLastLogin(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        showLastLoginStream.observe(lifecycleOwner, observer)
    }

    fun removeShowLastLoginObservers(lifecycleOwner: LifecycleOwner) {
        showLastLoginStream.removeObservers(lifecycleOwner)
    }

    val serverIPHidden: String?
        get() {
            var ipFromLastZero: String? = null
            serverIP?.let { serverIP ->
                ipFromLastZero = serverIP.split(".").lastOrNull()
            }?:return null
            return "@web-${ipFromLastZero ?: ""}"
        }

    /**
     *  Shared user account
     */
    val user: GenericUserModel?
        get() = shared.userSession

    //endregion

}
