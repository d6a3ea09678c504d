/*
 * Copies field errors from a registration response onto the first-step model, one message per
 * known key (genericError, username, email, password), and skips all other keys. It then marks the
 * model failed and returns the same instance. Messages are not cleared first, so one left from an
 * earlier call stays unless the new response sets it.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.registration.RegisterStepOneResponse
import novi.norbevel.library.account.models.RegistrationResponse

class RegisterStepOneDataFactory {
    fun manageFirstStepErrors(
        data: RegistrationResponse?,
        registerFieldsFirstStepResponse: RegisterStepOneResponse
    ): RegisterStepOneResponse {

        data?.errors?.fields?.forEach {
            when (it.key) {
                "genericError" -> registerFieldsFirstStepResponse.genericErrorMessage =
                    it.message
                "username" -> registerFieldsFirstStepResponse.userNameErrorMessage =
                    it.message
                "email" -> registerFieldsFirstStepResponse.emailErrorMessage =
                    it.message
                "password" -> registerFieldsFirstStepResponse.passWordErrorMessage =
                    it.message
            }
        }
        // Set false even when no error matched or data is null.
        registerFieldsFirstStepResponse.isSuccessFull = false
        return registerFieldsFirstStepResponse
    }

}
