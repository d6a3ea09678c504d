/*
 * A mutable holder filled as the second step is edited. Values start null and flags start false,
 * so nothing counts as validated until the screen sets it.
 */
package norbevel.novi.sportsbook.models.registration

/**
 * What the second registration step has collected: name, currency, country, gender and date of
 * birth, each with whether its field passed validation.
 */
class RegisterFieldsSecondStep {
    /**
     * The banner of the registration structure, kept as given.
     */
    var banner: Any? = null
    var firstName: String? = null
    var lastName: String? = null
    var currency: String? = null
    /**
     * The id kept beside the chosen currency's text.
     */
    var currencyId: Int? = null
    var country: String? = null
    var countryId: Int? = null
    var gender: Boolean? = null
    var dateOfBirth: String? = null
    /**
     * The date parts, kept separately from the dateOfBirth text.
     */
    var day: Int? = null
    var month: Int? = null
    var year: Int? = null
    var firstNameCompleted = false
    var lastNameCompleted = false
    var currencyCompleted = false
    var countryCompleted = false
    var dateOfBirthCompleted = false
}
