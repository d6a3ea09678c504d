/*
 * Holds the sportsbook's in-memory state (menu, configuration, promotions, virtuals) in one shared
 * instance. Its license and terms values have accessors that read and write
 * NoviLocalStorage.license directly. Changing configuration keeps the old value, so needReload can
 * tell whether the configuration moved since the last check.
 */
package novi.norbevel.library.sportsbook

import novi.norbevel.library.account.response.ChatDepartmentsResponse
import novi.norbevel.library.sportsbook.internal.models.Configuration
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.response.PromotionMenuItem
import novi.norbevel.library.sportsbook.response.SpecialCompetitionsRoot
import novi.norbevel.library.storage.NoviLocalStorage

class SportBookStorage {
    var preliveMenu: NavigationMenuModel? = null
    /**
     * Each assignment first moves the current value into previousConfiguration, even when the new
     * value equals the old one.
     */
    internal var configuration: Configuration? = null
        set(value) {
            previousConfiguration = field
            field = value
        }
    internal var previousConfiguration: Configuration? = null
    var promotions: ServerWebViewsModel? = null
    var promotionsMenuItems: List<PromotionMenuItem>? = null
    var virtuals: ServerWebViewsModel? = null

    /**
     * Compares with equals, then syncs previousConfiguration, so a second call returns false until
     * the next change; for example, setting A and then B gives true once, then false.
     */
    fun needReload(): Boolean {
        return (configuration != previousConfiguration).also {
            previousConfiguration = configuration
        }
    }

    /**
     * Each get and set calls the license store, so this class caches none of these values.
     */
    var specialCompetitions: SpecialCompetitionsRoot?
        get() = NoviLocalStorage.license.getSpecialEventsCompetitions()
        set(value) = NoviLocalStorage.license.putSpecialCompetitions(value)
    var companyAuditAuthority
        get() = NoviLocalStorage.license.getCompanyAuditAuthority()
        set(value) = NoviLocalStorage.license.putCompanyAuditAuthority(value)
    var companyLicenseAuthorityUrl
        get() = NoviLocalStorage.license.getCompanyLicenseAuthorityUrl()
        set(value) = NoviLocalStorage.license.putCompanyLicenseAuthorityUrl(value)
    var companyLicenseNumber
        get() = NoviLocalStorage.license.getCompanyLicenseNumber()
        set(value) = NoviLocalStorage.license.putCompanyLicenseNumber(value)
    var companyTerms
        get() = NoviLocalStorage.license.getTerms()
        set(value) = NoviLocalStorage.license.putTerms(value)

    var companyTermsLive: LanguageString?
        get() = NoviLocalStorage.license.getTermLive()
        set(value) = NoviLocalStorage.license.putTermLive(value)

    var companyTermsTitleLive: LanguageString?
        get() = NoviLocalStorage.license.getTermLiveTitle()
        set(value) = NoviLocalStorage.license.putTermLiveTitle(value)

    var hideTwoFingerOverlay
        get() = NoviLocalStorage.license.getHideTwoFingerOverlay()
        set(value) = NoviLocalStorage.license.putHideTwoFingerOverlay(value)

    var chatDepartments: ChatDepartmentsResponse?
        get() = NoviLocalStorage.license.getLiveChatDepartments()
        set(value) = NoviLocalStorage.license.putLiveChatDepartmens(value)
    companion object {
        // Single instance that SportsUtils reads for configuration and the prelive menu.
        val shared = SportBookStorage()
    }
}
