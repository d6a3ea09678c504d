/*
 * Builds a POST for the post-registration model. Its JSON body carries both affiliate values,
 * rebuilt on each read.
 */
package novi.norbevel.library.account.request.register

import com.google.gson.JsonObject

import novi.norbevel.library.NoviRequest

/**
 * Fetches the post registration model: welcome bonuses, teams and limits.
 */
class RegistrationStepFiveRequest(
    private val affiliateId: String,
    private val affiliateType: String
) : NoviRequest() {

    override var path: String = "useraccount/post-registration/get-bonus-model"

    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String?
        get() {
            val body = JsonObject()
            // Both values are non-null and always sent, even when they are empty strings, unlike
            // the optional query values in RegisterParamsRequest.
            body.addProperty("affiliateId", affiliateId)
            body.addProperty("affiliateType", affiliateType)
            return body.toString()
        }
        set(value) {}
}
