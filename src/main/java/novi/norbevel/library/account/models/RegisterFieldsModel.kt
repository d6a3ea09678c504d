/*
 * Groups a nullable RegisterFieldModel for each registration entry into one immutable value. The
 * entries cover credentials, personal and contact details, consent flags, and birth date parts.
 */
package novi.norbevel.library.account.models

/**
 * Every property is a val that defaults to null, so callers name only the entries they have and
 * build variants with copy(). The generated equals and hashCode use all properties, so two
 * instances are equal only when every entry is equal, nulls included.
 */
data class RegisterFieldsModel(
    val email: RegisterFieldModel? = null,
    val username: RegisterFieldModel? = null,
    val password: RegisterFieldModel? = null,
    val repeatPassword: RegisterFieldModel? = null,
    val firstname: RegisterFieldModel? = null,
    val lastname: RegisterFieldModel? = null,
    val address: RegisterFieldModel? = null,
    val streetNumber: RegisterFieldModel? = null,
    val zipCode: RegisterFieldModel? = null,
    val countryId: RegisterFieldModel? = null,
    val currencyId: RegisterFieldModel? = null,
    val phoneCode: RegisterFieldModel? = null,
    val city: RegisterFieldModel? = null,
    val mobileNumber: RegisterFieldModel? = null,
    val passwordQuestion: RegisterFieldModel? = null,
    val passwordAnswer: RegisterFieldModel? = null,
    val favoriteTeams: RegisterFieldModel? = null,
    val promoCode: RegisterFieldModel? = null,
    val male: RegisterFieldModel? = null,
    val tnc: RegisterFieldModel? = null,
    val receiveNews: RegisterFieldModel? = null,
    val receiveSms: RegisterFieldModel? = null,
    val receivePhone: RegisterFieldModel? = null,
    val day: RegisterFieldModel? = null,
    val month: RegisterFieldModel? = null,
    val year: RegisterFieldModel? = null,
    val ageLimit: RegisterFieldModel? = null
)
