/*
 * A mutable holder filled as the third step is edited. Text values start null and every flag
 * starts false, so no field counts as validated or opted into until it is set.
 */
package norbevel.novi.sportsbook.models.registration

/**
 * What the third registration step has collected: phone, address, promo code and contact
 * preferences, each field with whether it passed validation.
 */
class RegisterFieldsThirdStep {
    /**
     * The banner of the registration structure, kept as given.
     */
    var banner: Any? = null
    var ageLimit: String? = null
    var phoneCodeId: Int? = null
    var phone: String? = null
    var postCode: String? = null
    var city: String? = null
    var address: String? = null
    var addressCode: String? = null
    var promoCode: String? = null
    /**
     * Contact opt-ins for offers by e-mail, SMS and call; each stays off until it is set true.
     */
    var offerEmail = false
    var offerSms = false
    var offerCall = false
    var phoneCodeCompleted = false
    var phoneCompleted = false
    var postCodeCompleted = false
    var cityCompleted = false
    var addressCompleted = false
    var addressCodeCompleted = false
    var promoCodeCompleted = false
}
