/*
 * Turns server responses from the verification step of registration into screen models. Two
 * methods copy field errors onto the model they are given and return that same model. The resend
 * and send handlers each build a fresh RegistrationVerification from the first half of a result
 * pair and ignore the Throwable half. Unknown error keys are skipped everywhere.
 */
package norbevel.novi.sportsbook.data_factories

import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse
import norbevel.novi.sportsbook.models.registration.RegistrationVerification
import com.google.gson.JsonObject
import novi.norbevel.library.account.models.RegistrationResponse
import novi.norbevel.library.account.models.VerificationModelData
import novi.norbevel.library.account.models.registration.SubmitVerificationCodesResponse

class RegisterStepFourDataFactory {

    fun handleVerificationData(verificationModelData: VerificationModelData): VerificationModelData {
        // Each known key fills its own message; messages set by an earlier call are not cleared.
        verificationModelData.errors?.fields?.forEach {
            when (it.key) {
                "mobile" -> verificationModelData.mobileErrorMessage = it.message
                "genericError" -> verificationModelData.genericErrorMessage = it.message
                "email" -> verificationModelData.emailErrorMessage = it.message
            }
        }
        return verificationModelData
    }

    fun manageFourthStepErrors(
        data: SubmitVerificationCodesResponse?,
        registerStepFourResponse: RegisterStepFourResponse): RegisterStepFourResponse {
        // The visibility flags copy the response's verification flags and become null when data is
        // null.
        registerStepFourResponse.isSuccessFull = false
        registerStepFourResponse.emailSectionVisibility = data?.emailVerification
        registerStepFourResponse.phoneSectionVisibility = data?.mobileVerification
        // All three keys write genericErrorMessage, so the last matching field in list order
        // decides its value.
        data?.errors?.fields?.forEach {
            when (it.key) {
                "email" -> registerStepFourResponse.genericErrorMessage = it.message
                "genericError" -> registerStepFourResponse.genericErrorMessage = it.message
                "mobile" -> registerStepFourResponse.genericErrorMessage = it.message
            }
        }
        return registerStepFourResponse
    }

    fun handleResendVerificationData(pair: Pair<RegistrationResponse?, Throwable?>): RegistrationVerification {
        val registrationVerification = RegistrationVerification()
        // Destructuring takes only the response; the Throwable is not read.
        val (registrationResponse) = pair
        registrationVerification.isResend = true
        // isSuccess is set only when success is non-null; otherwise the model keeps its default.
        registrationResponse?.success?.let {
            registrationVerification.isSuccess = it
        }
        // Every key writes the one message field, so the last match in list order wins.
        registrationResponse?.errors?.fields?.forEach {
            when (it.key) {
                "mobile" -> registrationVerification.message = it.message
                "genericError" -> registrationVerification.message = it.message
                "email" -> registrationVerification.message = it.message
                "mobileResend" -> registrationVerification.message = it.message
                "emailResend" -> registrationVerification.message = it.message
            }
        }
        return registrationVerification
    }

    fun handleSendVerificationData(pair: Pair<JsonObject?, Throwable?>): RegistrationVerification {
        val registrationVerification = RegistrationVerification()
        val (verificationCodesResponse) = pair
        registrationVerification.isResend = false
        // A missing success key leaves isSuccess at its default.
        verificationCodesResponse?.get("success")?.let {
            registrationVerification.isSuccess = it.asBoolean
        }
        // A missing key and a JSON null both give a null message, and that null is still assigned.
        val message = verificationCodesResponse?.get("message")?.takeUnless { it.isJsonNull }?.asString
        registrationVerification.message = message
        return registrationVerification
    }

}
