/*
 * Drives the verification step of registration: it loads the verification setup, sends or resends
 * PIN codes by mobile or email, and submits the entered codes. Each request method hands a handler
 * for its controller's response to disposable and then starts the request. Each handler turns the
 * result, mostly through the data factory, into a value posted on one of three LiveData holders.
 * The screen must call the matching observe method before starting a request, since each observe
 * method replaces its holder with a new one. Entered PIN codes wait in registerSubmitData until
 * submitVerificationMData sends them.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.data_factories.RegisterStepFourDataFactory
import norbevel.novi.sportsbook.models.registration.RegisterStepFourResponse
import norbevel.novi.sportsbook.models.registration.RegisterSubmitData
import norbevel.novi.sportsbook.models.registration.RegistrationVerification

import novi.norbevel.library.account.controllers.register.GetVerificationModelController
import novi.norbevel.library.account.controllers.register.ResendVerificationController
import novi.norbevel.library.account.controllers.register.SendVerificationController
import novi.norbevel.library.account.controllers.register.SubmitVerificationController
import novi.norbevel.library.account.models.VerificationModelData

class RegisterStepFourViewModel(
    application: VelbetecApplication,
    private val dataFactory: RegisterStepFourDataFactory
) : BaseViewModel(application) {

    private val getVerificationModelController by lazy {
        GetVerificationModelController()
    }

    private val submitVerificationModelController by lazy {
        SubmitVerificationController()
    }

    private val resendVerificationController by lazy {
        ResendVerificationController()
    }

    private val sendVerificationController by lazy {
        SendVerificationController()
    }

    /**
     * One response object is reused by every submit result, and only the branch taken changes its
     * fields. A replacement returned by manageFourthStepErrors is kept for later results.
     */
    private var registerStepFourResponse = RegisterStepFourResponse()

    private var registerResponse = MutableLiveData<RegisterStepFourResponse>()

    private var isVerificationSent = MutableLiveData<RegistrationVerification>()

    /**
     * Holds the SMS and email codes set by the postPin methods; null means no valid code is held.
     */
    private var registerSubmitData = RegisterSubmitData()

    private var verificationLiveData = MutableLiveData<VerificationModelData>()

    fun getVerificationModel() {
        disposable(getVerificationModelController.response) { data ->
            val verificationData = dataFactory.handleVerificationData(data)
            verificationLiveData.postValue(verificationData)
        }
        getVerificationModelController.initRequest()
        getVerificationModelController.fetchData()
    }

    fun resendVerificationPinSms() {
        disposable(resendVerificationController.response) { pair ->
            isVerificationSent.postValue(dataFactory.handleResendVerificationData(pair))
        }
        // Both resend methods share one controller and differ only in the channel string passed to
        // initRequest: "mobile" here and "email" below.
        resendVerificationController.initRequest("mobile")
        resendVerificationController.fetchData()
    }

    fun resendVerificationPinEmail() {
        disposable(resendVerificationController.response) { pair ->
            isVerificationSent.postValue(dataFactory.handleResendVerificationData(pair))
        }
        resendVerificationController.initRequest("email")
        resendVerificationController.fetchData()
    }

    fun sendVerification() {
        disposable(sendVerificationController.response) { pair ->
            isVerificationSent.postValue(dataFactory.handleSendVerificationData(pair))
        }
        sendVerificationController.fetchData()
    }

    fun observeRegisterStepFourSubmit(
        owner: LifecycleOwner, observer: Observer<RegisterStepFourResponse>
    ) {
        // A new holder is made on each call, so a value posted earlier is not replayed to this
        // observer, and stopObservation clears the latest holder.
        registerResponse = MutableLiveData<RegisterStepFourResponse>()
        registerResponse.observe(owner, observer)
    }

    fun observeSendVerification(
        owner: LifecycleOwner, observer: Observer<RegistrationVerification>
    ) {
        isVerificationSent = MutableLiveData<RegistrationVerification>()
        isVerificationSent.observe(owner, observer)
    }

    fun observeVerificationModel(
        owner: LifecycleOwner, observer: Observer<VerificationModelData>
    ) {
        verificationLiveData = MutableLiveData<VerificationModelData>()
        verificationLiveData.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        registerResponse.removeObservers(owner)
        isVerificationSent.removeObservers(owner)
        verificationLiveData.removeObservers(owner)
        // Only the verification-model controller is destroyed; the submit, send and resend
        // controllers are left as they are.
        getVerificationModelController.destroy()
        super.stopObservation(owner)
    }

    fun submitVerificationMData() {
        disposable(submitVerificationModelController.response) { (response, error) ->
            if (error != null) {
                // Only isSuccessFull and the generic message change here; the section visibilities
                // keep their values from any earlier result.
                registerStepFourResponse.isSuccessFull = false
                registerStepFourResponse.genericErrorMessage = error.message
                registerResponse.postValue(registerStepFourResponse)
                return@disposable
            }
            // A null response also fails this check and falls through to manageFourthStepErrors.
            if (response?.success == true) {
                registerStepFourResponse.isSuccessFull = true
                // These server flags decide which of the email and phone sections the screen
                // shows.
                registerStepFourResponse.emailSectionVisibility = response.emailVerification
                registerStepFourResponse.phoneSectionVisibility = response.mobileVerification
                registerResponse.postValue(registerStepFourResponse)
                return@disposable
            }
            // An old generic message is cleared so it is not shown next to field errors, and the
            // factory's returned object replaces the stored one.
            registerStepFourResponse.genericErrorMessage = null
            registerStepFourResponse =
                dataFactory.manageFourthStepErrors(response, registerStepFourResponse)
            registerResponse.postValue(registerStepFourResponse)
        }
        // Missing codes go out as empty strings; for example, after postPinErrorEmail the email
        // code is sent as "".
        submitVerificationModelController.initRequest(
            registerSubmitData.smsCode.orEmpty(), registerSubmitData.emailCode.orEmpty()
        )
        submitVerificationModelController.fetchData()
    }

    fun postPinSuccessSms(pin: String?) {
        registerSubmitData.smsCode = pin
    }

    fun postPinErrorSms() {
        // Clearing the code on a failed entry keeps an older valid code from being submitted.
        registerSubmitData.smsCode = null
    }

    fun postPinSuccessEmail(pin: String?) {
        registerSubmitData.emailCode = pin
    }

    fun postPinErrorEmail() {
        registerSubmitData.emailCode = null
    }
}
