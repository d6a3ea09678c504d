/*
 * Copies field errors from a registration response onto the third-step address model, marks it
 * failed and returns the same instance. Only callCreditErrorMessage is cleared beforehand. The
 * other messages keep their earlier values unless this response overwrites them.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.registration.RegisterStepThreeResponse
import novi.norbevel.library.account.models.RegistrationResponse

class RegisterStepThreeDataFactory {
    fun manageThirdStepErrors(
        data: RegistrationResponse?,
        registerStepThreeResponse: RegisterStepThreeResponse
    ): RegisterStepThreeResponse {
        registerStepThreeResponse.callCreditErrorMessage = null
        data?.errors?.fields?.forEach {
            // Key names do not all match their targets: streetNumber fills addressCodeErrorMessage
            // and zipCode fills postCodeErrorMessage. Both genericError and mobileNumber fill
            // phoneErrorMessage, so the later of the two in list order wins.
            when (it.key) {
                "streetNumber" -> registerStepThreeResponse.addressCodeErrorMessage =
                    it.message
                "address" -> registerStepThreeResponse.addressErrorMessage = it.message
                "phoneCode" -> registerStepThreeResponse.phoneCodeErrorMessage =
                    it.message
                "genericError" -> registerStepThreeResponse.phoneErrorMessage =
                    it.message
                "zipCode" -> registerStepThreeResponse.postCodeErrorMessage =
                    it.message
                "city" -> registerStepThreeResponse.cityErrorMessage = it.message
                "callCredit" -> registerStepThreeResponse.callCreditErrorMessage =
                    it.message
                "mobileNumber" -> registerStepThreeResponse.phoneErrorMessage =
                    it.message
            }
        }
        // Marked failed even when data is null.
        registerStepThreeResponse.isSuccessFull = false
        return registerStepThreeResponse
    }
}
