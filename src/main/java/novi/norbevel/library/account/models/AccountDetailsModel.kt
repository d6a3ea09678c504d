/*
 * Holds a user's account details as one immutable value: fifteen strings defaulting to empty and
 * two intervals defaulting to zero, all nullable, plus six nested models that have no defaults.
 */
package novi.norbevel.library.account.models

/**
 * The six trailing models have no defaults, so every construction must pass them; the generated
 * copy, equals and hashCode cover all 23 fields.
 */
data class AccountDetailsModel(
    val username: String? = "",
    val securityQuestion: String? = "",
    val gender: String? = "",
    val title: String? = "",
    val country: String? = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val language: String? = "",
    val city: String? = "",
    val birthDate: String? = "",
    val address: String? = "",
    val streetNumber: String? = "",
    val email: String? = "",
    val postCode: String? = "",
    val phone: String? = "",
    val realityCheckInterval: Int? = 0,
    val mtRealityCheckInterval: Int? = 0,
    val changeLanguageModel: ChangeLanguageModel,
    val accountManagementOptions: AccountManagementOptions,
    val limitsWrapperModel: LimitsWrapperModel,
    val contactSettingsWrapperModel: ContactSettingsWrapperModel,
    val gdprSettingsWrapperModel: GdprSettingsWrapperModel,
    val withdrawSettingsWrapperModel: WithdrawSettingsWrapperModel
)
