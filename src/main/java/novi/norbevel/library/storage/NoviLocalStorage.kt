/*
 * Keeps app settings and company license texts in SharedPreferences, behind the single
 * LicenseStorage instance that init creates. Each put serializes its value with one shared Gson
 * into JSON under a fixed key and writes it with apply, so the commit to disk is asynchronous.
 * Each get reads that string back and parses it into the same type. The odds representation is the
 * only value also held in memory. init must run before license is touched, or the lateinit access
 * throws.
 */
package novi.norbevel.library.storage

import android.content.SharedPreferences
import com.google.gson.Gson
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.response.ChatDepartmentsResponse
import novi.norbevel.library.sportsbook.LanguageString
import novi.norbevel.library.sportsbook.response.SpecialCompetitionsRoot

object NoviLocalStorage {

    private const val live_chat_departments = "live_chat_departments"
    private const val hide_two_finger_overlay = "hide_two_finger_overlay"
    private const val odds_representation = "odds_representation"
    private const val special_competitions = "special_competitions"

    private const val company_license_number = "company_license_number"
    private const val company_license_authority_url = "company_license_authority_url"
    private const val company_audit_authority = "company_audit_authority"
    private const val company_terms = "company_terms"
    private const val company_terms_live = "company_terms_live"
    private const val company_terms_title_live = "company_terms_title_live"
    private val gson = Gson()

    /**
     * Set only by init; reading it earlier throws UninitializedPropertyAccessException. Calling
     * init again replaces the instance and drops its cached odds representation.
     */
    internal lateinit var license: LicenseStorage

    fun init(sharedPreferences: SharedPreferences) {
        license = LicenseStorage(sharedPreferences)
    }

    class LicenseStorage(private val sharedPreferences: SharedPreferences) {
        // Cached in memory once read from or written to preferences
        var oddsRepresentation: OddType? = null
            get() {
                // Once a value is cached it is returned without reading preferences again, so
                // later outside changes to the stored string are not seen.
                field?.let { return it }
                // With no stored string Gson returns null and the field stays null, so the next
                // call tries preferences again.
                gson.fromJson(
                    sharedPreferences.getString(odds_representation, null), OddType::class.java
                )?.let { field = it }
                return field
            }
            private set

        fun putCompanyAuditAuthority(value: LanguageString?) {
            // A null value is written as the JSON text null, which the matching getter parses back
            // to null; the key is not removed.
            sharedPreferences.edit().putString(company_audit_authority, gson.toJson(value).toString()).apply()
        }

        fun putCompanyLicenseAuthorityUrl(value: LanguageString?) {
            sharedPreferences.edit().putString(company_license_authority_url, gson.toJson(value).toString())
                .apply()
        }

        fun putCompanyLicenseNumber(value: LanguageString?) {
            sharedPreferences.edit().putString(company_license_number, gson.toJson(value).toString()).apply()
        }

        fun putTerms(value: LanguageString?) {
            sharedPreferences.edit().putString(company_terms, gson.toJson(value).toString()).apply()
        }

        fun putTermLive(value: LanguageString?) {
            sharedPreferences.edit().putString(company_terms_live, gson.toJson(value).toString()).apply()
        }

        fun putTermLiveTitle(value: LanguageString?) {
            sharedPreferences.edit().putString(company_terms_title_live, gson.toJson(value).toString()).apply()
        }

        fun putHideTwoFingerOverlay(value: Boolean) {
            sharedPreferences.edit().putBoolean(hide_two_finger_overlay, value).apply()
        }

        fun putOddsRepresentation(oddsRepresentation: OddType?) {
            // Null is ignored, so neither the cache nor the stored value can be cleared through
            // this method.
            oddsRepresentation ?: return
            // Updating the cache first lets the getter see the new value at once, even before
            // apply finishes writing.
            this.oddsRepresentation = oddsRepresentation
            sharedPreferences.edit().putString(odds_representation, gson.toJson(oddsRepresentation))
                .apply()
        }

        fun putSpecialCompetitions(value: SpecialCompetitionsRoot?) {
            sharedPreferences.edit().putString(special_competitions, gson.toJson(value).toString()).apply()
        }

        fun putLiveChatDepartmens(value: ChatDepartmentsResponse?) {
            sharedPreferences.edit().putString(live_chat_departments, gson.toJson(value).toString()).apply()
        }

        fun getCompanyAuditAuthority(): LanguageString? {
            // Each getter parses on every call with no cache; malformed stored JSON makes Gson
            // throw instead of returning null.
            return gson.fromJson(
                sharedPreferences.getString(company_audit_authority, null),
                LanguageString::class.java
            )
        }

        /**
         * Reads the key written by putSpecialCompetitions despite the different method name.
         */
        fun getSpecialEventsCompetitions(): SpecialCompetitionsRoot? {
            return gson.fromJson(
                sharedPreferences.getString(special_competitions, null),
                SpecialCompetitionsRoot::class.java
            )
        }

        fun getCompanyLicenseAuthorityUrl(): LanguageString? {
            return gson.fromJson(
                sharedPreferences.getString(company_license_authority_url, null),
                LanguageString::class.java
            )
        }

        fun getCompanyLicenseNumber(): LanguageString? {
            return gson.fromJson(
                sharedPreferences.getString(company_license_number, null),
                LanguageString::class.java
            )
        }

        fun getTerms(): LanguageString? {
            return gson.fromJson(sharedPreferences.getString(company_terms, null), LanguageString::class.java)
        }

        fun getTermLive(): LanguageString? {
            return gson.fromJson(sharedPreferences.getString(company_terms_live, null), LanguageString::class.java)
        }

        fun getTermLiveTitle(): LanguageString? {
            return gson.fromJson(sharedPreferences.getString(company_terms_title_live, null), LanguageString::class.java)
        }

        fun getLiveChatDepartments(): ChatDepartmentsResponse? {
            return gson.fromJson(
                sharedPreferences.getString(live_chat_departments, null),
                ChatDepartmentsResponse::class.java
            )
        }

        fun getHideTwoFingerOverlay(): Boolean {
            // Defaults to false when the flag was never written.
            return sharedPreferences.getBoolean(hide_two_finger_overlay, false)
        }
    }
}
