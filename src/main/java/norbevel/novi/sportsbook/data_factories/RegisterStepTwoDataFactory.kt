/*
 * Copies field errors from a registration response onto the second-step personal details model,
 * one message per known key, and skips unknown keys. It then marks the model failed and returns
 * the same instance. No message is cleared first.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.registration.RegisterStepTwoResponse
import novi.norbevel.library.account.models.RegistrationResponse

class RegisterStepTwoDataFactory {
    fun manageSecondStepErrors(
        data: RegistrationResponse?,
        registerStepTwoResponse: RegisterStepTwoResponse
    ): RegisterStepTwoResponse {
        data?.errors?.fields?.forEach {
            // Keys are matched exactly as written, so lowercase lastname and firstname map to
            // lastNameErrorMessage and firstNameErrorMessage, while currencyId and countryId fill
            // the currency and country messages.
            when (it.key) {
                "lastname" -> registerStepTwoResponse.lastNameErrorMessage = it.message
                "gender" -> registerStepTwoResponse.genderErrorMessage = it.message
                "currencyId" -> registerStepTwoResponse.currencyErrorMessage =
                    it.message
                "dateOfBirth" -> registerStepTwoResponse.dateOfBirthErrorMessage =
                    it.message
                "genericError" -> registerStepTwoResponse.genericErrorMessage =
                    it.message
                "firstname" -> registerStepTwoResponse.firstNameErrorMessage =
                    it.message
                "countryId" -> registerStepTwoResponse.countryErrorMessage =
                    it.message
            }
        }
        // Set false even with a null response or no matching key.
        registerStepTwoResponse.isSuccessFull = false
        return registerStepTwoResponse
    }
}
