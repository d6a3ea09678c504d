/*
 * Builds the POST that validates the third registration step: promo code, address, phone and
 * marketing consent. Constructor values are mapped to the server's field names. The three consent
 * flags are grouped into a nested newsletterPreferences object.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

class RegistrationStepThreeRequest(private val promoCode: String?,
                                   private var addressCode: String?,
                                   private var address: String?,
                                   private var postCode: String?,
                                   private var city: String?,
                                   private var phoneCodeId: Int?,
                                   private var phone: String?,
                                   private var offerEmail: Boolean,
                                   private var offerSms: Boolean,
                                   private var offerCall: Boolean) : NoviRequest() {

    override var path: String = "useraccount/Registration-AdditionalPersonalInfo-Validation"

    override var method: Method
        get() = Method.POST
        set(value) {}

    /**
     * Key names differ from the parameters: addressCode becomes streetNumber, postCode becomes
     * zipCode, phoneCodeId becomes phoneCode and phone becomes mobileNumber.
     */
    override var body: String?
        get() {
            val body = JsonObject()
            body.addProperty("promoCode", promoCode)
            // A null addressCode is sent as the string "0"; the other nullable fields go out as
            // JSON null.
            body.addProperty("streetNumber", addressCode ?: "0")
            body.addProperty("address", address)
            body.addProperty("zipCode", postCode)
            body.addProperty("city", city)
            body.addProperty("phoneCode", phoneCodeId)
            body.addProperty("mobileNumber", phone)
            // e.g. offerEmail=true, offerSms=false, offerCall=false gives
            // "newsletterPreferences":{"receiveNews":true,"receiveSms":false,"receivePhone":false}.
            val offers = JsonObject()
            offers.addProperty("receiveNews", offerEmail)
            offers.addProperty("receiveSms", offerSms)
            offers.addProperty("receivePhone", offerCall)
            body.add("newsletterPreferences", offers)
            return body.toString()
        }
        set(value) {}
}
