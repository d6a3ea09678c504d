/*
 * Collects the third registration step's values in one shared RegisterFieldsThirdStep, publishes
 * it to observers after each field callback, and then submits it. The view first calls
 * getRegisterStructure to emit the server field layout as a Loaded view state. After that,
 * per-field success and error methods update completion flags and values, and clear the matching
 * message in a shared RegisterStepThreeResponse. registerStepThree sends the values through one
 * controller and, if that succeeds, creates the account through a second one after looking up a
 * black box id on the IO dispatcher. Results reach the view through registerResponse, which
 * observeErrorFields replaces, so the observer has to be attached before submission to see the
 * outcome.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.RegisterStepThreeDataFactory
import norbevel.novi.sportsbook.managers.ErrorTracker
import norbevel.novi.sportsbook.managers.LogTypes
import norbevel.novi.sportsbook.models.registration.RegisterFieldsThirdStep
import norbevel.novi.sportsbook.models.registration.RegisterStepThreeResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.controllers.OddType
import novi.norbevel.library.account.controllers.register.CreateAccountController
import novi.norbevel.library.account.controllers.register.RegisterStepThreeController
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.GuestUserModel
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.UserModel

class RegisterStepThreeViewModel(
    application: VelbetecApplication,
    private val dataFactory: RegisterStepThreeDataFactory
) : BaseViewModel(application) {

    /**
     * Created on first access, which happens in registerStepThree when its response is subscribed
     * and the request is started.
     */
    private val registerStepThreeController: RegisterStepThreeController by lazy {
        RegisterStepThreeController()
    }
    private val createAccountController: CreateAccountController by lazy {
        CreateAccountController()
    }

    /**
     * The same registerFieldsThirdStep instance is posted every time, so observers hold a
     * reference that later setters keep changing in place.
     */
    private val registerFields = MutableLiveData<RegisterFieldsThirdStep>()
    val registerFieldsThirdStep = RegisterFieldsThirdStep()
    /**
     * Declared var because observeErrorFields swaps in a new LiveData and the error path swaps
     * registerStepThreeResponse for the factory's result.
     */
    private var registerResponse = MutableLiveData<RegisterStepThreeResponse>()
    private var registerStepThreeResponse =
        RegisterStepThreeResponse()


    /**
     * Only the current registerResponse instance loses its observers; earlier instances replaced
     * by observeErrorFields are no longer reachable from here.
     */
    override fun stopObservation(owner: LifecycleOwner) {
        registerFields.removeObservers(owner)
        registerResponse.removeObservers(owner)
        super.stopObservation(owner)
    }

    fun observeFields(owner: LifecycleOwner, observer: Observer<RegisterFieldsThirdStep>) {
        registerFields.observe(owner, observer)
    }

    fun observeErrorFields(owner: LifecycleOwner, observer: Observer<RegisterStepThreeResponse>) {
        // A fresh LiveData holds no value, so the new observer is not handed the last submission
        // result, and observers on the previous instance stop receiving posts.
        registerResponse = MutableLiveData()
        registerResponse.observe(owner, observer)
    }

    private fun postDataFields() {
        // postValue can be called from any thread and is delivered on the main thread; if several
        // posts come before delivery, only the last reaches observers.
        registerFields.postValue(registerFieldsThirdStep)
    }

    /**
     * With a null serverRegisterModel, banner and ageLimit become null and the view state carries
     * Pair(null, registerFieldsThirdStep).
     */
    fun getRegisterStructure(serverRegisterModel: ServerRegisterModel?) {
        registerFieldsThirdStep.banner = serverRegisterModel?.banner
        registerFieldsThirdStep.ageLimit = serverRegisterModel?.fields?.ageLimit?.preFillValue
        setViewState(ViewState.Loaded(Pair(serverRegisterModel?.fields, registerFieldsThirdStep)))
    }

    /**
     * Error methods only clear a completion flag; the last accepted value stays in
     * registerFieldsThirdStep and is still sent by registerStepThree.
     */
    fun phoneError() {
        registerFieldsThirdStep.phoneCompleted = false
        postDataFields()
    }

    fun phoneCodeError() {
        registerFieldsThirdStep.phoneCompleted = false
        postDataFields()
    }

    fun postPromoCodeCompleted(promoCode: String?) {
        registerFieldsThirdStep.promoCodeCompleted = true
        registerFieldsThirdStep.promoCode = promoCode
        postDataFields()
    }

    fun postPromoCodeError() {
        registerFieldsThirdStep.promoCodeCompleted = false
        postDataFields()
    }

    /**
     * Success methods store the value, set its flag and drop the matching server message, so the
     * next post of registerStepThreeResponse no longer carries it.
     */
    fun phoneCodeSuccessFull(phoneCodeId: Int?) {
        registerFieldsThirdStep.phoneCodeCompleted = true
        registerFieldsThirdStep.phoneCodeId = phoneCodeId
        registerStepThreeResponse.phoneCodeErrorMessage = null
        postDataFields()
    }

    fun phoneNumberSuccessFull(phoneNumber: String?) {
        registerFieldsThirdStep.phoneCompleted = true
        registerFieldsThirdStep.phone = phoneNumber
        registerStepThreeResponse.phoneErrorMessage = null
        postDataFields()
    }

    fun postCodeError() {
        registerFieldsThirdStep.postCodeCompleted = false
        postDataFields()
    }

    fun postCodeCompleted(postCode: String?) {
        registerFieldsThirdStep.postCodeCompleted = true
        registerFieldsThirdStep.postCode = postCode
        registerStepThreeResponse.postCodeErrorMessage = null
        postDataFields()
    }

    fun postCityError() {
        registerFieldsThirdStep.cityCompleted = false
        postDataFields()
    }

    fun postCityCompleted(city: String?) {
        registerFieldsThirdStep.cityCompleted = true
        registerFieldsThirdStep.city = city
        registerStepThreeResponse.cityErrorMessage = null
        postDataFields()
    }

    fun postAddressError() {
        registerFieldsThirdStep.addressCompleted = false
        postDataFields()
    }

    fun postAddressCompleted(address: String?) {
        registerFieldsThirdStep.addressCompleted = true
        registerFieldsThirdStep.address = address
        registerStepThreeResponse.addressErrorMessage = null
        postDataFields()
    }

    fun postAddressCodeError() {
        registerFieldsThirdStep.addressCodeCompleted = false
        postDataFields()
    }

    fun postAddressCodeCompleted(code: String?) {
        registerFieldsThirdStep.addressCodeCompleted = true
        registerFieldsThirdStep.addressCode = code
        registerStepThreeResponse.addressCodeErrorMessage = null
        postDataFields()
    }

    /**
     * The offer setters post nothing; these flags are only read when registerStepThree builds its
     * request.
     */
    fun postOfferEmail(isSelected: Boolean) {
        registerFieldsThirdStep.offerEmail = isSelected
    }

    fun postOfferSms(isSelected: Boolean) {
        registerFieldsThirdStep.offerSms = isSelected
    }

    fun postOfferCall(isSelected: Boolean) {
        registerFieldsThirdStep.offerCall = isSelected
    }


    /**
     * Runs two requests in sequence: the step-three submission first, and only when its result
     * reports success does the account-creation request follow. Every outcome ends in one post to
     * registerResponse, with isSuccessFull set on the transport-error and account-created paths.
     */
    fun registerStepThree() {
        disposable(registerStepThreeController.response) {
            // A non-null second element is treated as a request failure. Only isSuccessFull is set
            // to false, and the error messages are left as they were.
            if (it.second != null) {
                registerStepThreeResponse.isSuccessFull = false
                registerResponse.postValue(registerStepThreeResponse)
            } else {
                // A null result or a null success flag does not count as success and falls through
                // to the field-error branch below.
                if (it.first?.success == true) {
                    // This subscription is registered before the coroutine below starts the
                    // account-creation request.
                    disposable(createAccountController.response) { response ->
                        if (response.second != null) {
                            registerStepThreeResponse.isSuccessFull = false
                            registerResponse.postValue(registerStepThreeResponse)
                        } else if (response.first?.success == false) {
                            // Cleared first, so after this call it is null unless
                            // manageThirdStepErrors sets it again from the new response.
                            registerStepThreeResponse.genericErrorMessage = null
                            registerStepThreeResponse =
                                dataFactory.manageThirdStepErrors(
                                    response.first,
                                    registerStepThreeResponse
                                )
                            registerResponse.postValue(registerStepThreeResponse)
                        } else {
                            // If the response has no session, storage is left unchanged, but the
                            // step is still reported as successful below.
                            response.first?.session?.let { session ->
                                var user: GenericUserModel = GuestUserModel(session)
                                // An authenticated session is stored as a UserModel, and any other
                                // session as a GuestUserModel. The odds representation is saved
                                // from that user before the session is stored.
                                if (session.isAuthenticated) {
                                    user = UserModel(session)
                                }
                                NoviAccountStorage.shared.putOddsRepresentation(OddType(user.oddType, true))
                                NoviAccountStorage.shared.userSession = user
                            }
                            registerStepThreeResponse.isSuccessFull = true
                            registerResponse.postValue(registerStepThreeResponse)
                        }
                    }
                    // Runs on the IO dispatcher so the suspending getBlackBoxId can finish before
                    // the request is built from its result.
                    CoroutineScope(Dispatchers.IO).async {
                        val blackBoxId = getBlackBoxId()
                        // A null or empty id is only logged; orEmpty below still sends the request
                        // with an empty string.
                        if (blackBoxId.isNullOrEmpty()) {
                            ErrorTracker.send(
                                LogTypes.ERROR,
                                "BLACK_BOX",
                                "EmptyBlackBoxId"
                            )
                        }
                        createAccountController.initRequest(blackBoxId.orEmpty())
                        createAccountController.fetchData()
                    }

                } else {
                    registerStepThreeResponse.genericErrorMessage = null
                    registerStepThreeResponse =
                        dataFactory.manageThirdStepErrors(it.first, registerStepThreeResponse)
                    registerResponse.postValue(registerStepThreeResponse)
                }
            }
        }

        // Issued after the response subscription above. Every stored value is sent, including ones
        // whose completion flag is currently false.
        registerStepThreeController.initRequest(
            promoCode = registerFieldsThirdStep.promoCode,
            addressCode = registerFieldsThirdStep.addressCode,
            address = registerFieldsThirdStep.address,
            postCode = registerFieldsThirdStep.postCode,
            city = registerFieldsThirdStep.city,
            phoneCodeId = registerFieldsThirdStep.phoneCodeId,
            phone = registerFieldsThirdStep.phone,
            offerEmail = registerFieldsThirdStep.offerEmail,
            offerSms = registerFieldsThirdStep.offerSms,
            offerCall = registerFieldsThirdStep.offerCall
        )
        registerStepThreeController.fetchData()
    }

    /**
     * Returns what the callback assigned by the time the inner async block finished, and null if
     * the callback had not run by then.
     */
    suspend fun getBlackBoxId(): String? {
        var blackBoxId: String? = null
        val response = CoroutineScope(Dispatchers.IO).async {
            super.getBlackBoxIdResponse {
                blackBoxId = it
            }
        }
        response.await()
        return blackBoxId
    }
}
