/*
 * Holds the second registration step's inputs in one shared RegisterFieldsSecondStep, posts field
 * progress and submission outcomes through two LiveData, and submits the stored values through
 * RegisterStepTwoController. getRegisterStructure publishes the server field list with the shared
 * object. Each field callback updates that object, clears that field's error in the shared
 * response object and reposts the fields. registerStepTwo attaches its response handler, then
 * builds and fetches the request.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.RegisterStepTwoDataFactory
import norbevel.novi.sportsbook.models.registration.RegisterFieldsSecondStep
import norbevel.novi.sportsbook.models.registration.RegisterStepTwoResponse

import novi.norbevel.library.account.controllers.register.RegisterStepTwoController
import novi.norbevel.library.account.models.ServerRegisterModel

class RegisterStepTwoViewModel(application: VelbetecApplication, private val dataFactory: RegisterStepTwoDataFactory) : BaseViewModel(application) {

    /**
     * Built on first use and reused by every registerStepTwo call.
     */
    private val registerStepTwoController by lazy { RegisterStepTwoController() }

    /**
     * Always posts the same registerFieldsSecondStep object, so observers get the current
     * instance, not a copy.
     */
    private val registerFields = MutableLiveData<RegisterFieldsSecondStep>()
    private val registerFieldsSecondStep = RegisterFieldsSecondStep()
    /**
     * A var because observeErrorFields swaps in a fresh, empty instance, so an earlier outcome is
     * not replayed and observers of the old instance get no further posts.
     */
    private var registerResponse = MutableLiveData<RegisterStepTwoResponse>()
    private var registerStepTwoResponse = RegisterStepTwoResponse()

    fun getRegisterStructure(serverRegisterModel: ServerRegisterModel) {
        registerFieldsSecondStep.banner = serverRegisterModel.banner
        // The banner is set before publishing so it travels with the shared object.
        setViewState(ViewState.Loaded(Pair(serverRegisterModel.fields, registerFieldsSecondStep)))
    }

    fun observeFields(owner: LifecycleOwner, observer: Observer<RegisterFieldsSecondStep>) {
        registerFields.observe(owner, observer)
    }

    fun observeErrorFields(owner: LifecycleOwner, observer: Observer<RegisterStepTwoResponse>) {
        registerResponse = MutableLiveData()
        registerResponse.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        registerFields.removeObservers(owner)
        // Only the current response LiveData is cleared, since replaced instances are not tracked.
        registerResponse.removeObservers(owner)
        super.stopObservation(owner)
    }

    fun firstNameSuccessFull(firstName: String?) {
        registerFieldsSecondStep.firstNameCompleted = true
        registerFieldsSecondStep.firstName = firstName
        // Clearing the field's error keeps the next posted response from repeating it.
        registerStepTwoResponse.firstNameErrorMessage = null
        postDataFields()
    }

    fun firstNameError() {
        // Error callbacks only reset the completion flag; the last stored value stays, and
        // registerStepTwo still sends it.
        registerFieldsSecondStep.firstNameCompleted = false
        postDataFields()
    }

    fun lastNameSuccessFull(lastName: String?) {
        registerFieldsSecondStep.lastNameCompleted = true
        registerFieldsSecondStep.lastName = lastName
        registerStepTwoResponse.lastNameErrorMessage = null
        postDataFields()
    }

    fun lastNameError() {
        registerFieldsSecondStep.lastNameCompleted = false
        postDataFields()
    }

    fun postCurrencyCompleted(currency: String?, currencyId: Int?) {
        registerFieldsSecondStep.currencyCompleted = true
        registerFieldsSecondStep.currency = currency
        registerFieldsSecondStep.currencyId = currencyId
        registerStepTwoResponse.currencyErrorMessage = null
        postDataFields()
    }

    fun postCountryCompleted(country: String?, countryId: Int?) {
        registerFieldsSecondStep.countryCompleted = true
        registerFieldsSecondStep.country = country
        registerFieldsSecondStep.countryId = countryId
        registerStepTwoResponse.countryErrorMessage = null
        postDataFields()
    }

    fun genderSuccessFull(gender: Boolean?) {
        // Gender has no completion flag or error message to update.
        registerFieldsSecondStep.gender = gender
        postDataFields()
    }

    fun dateOfBirthCompleted(dateOfBirth: String?, day: Int, month: Int, year: Int) {
        registerFieldsSecondStep.dateOfBirthCompleted = true
        registerFieldsSecondStep.dateOfBirth = dateOfBirth
        registerFieldsSecondStep.day = day
        registerFieldsSecondStep.month = month
        registerFieldsSecondStep.year = year
        registerStepTwoResponse.dateOfBirthErrorMessage = null
        postDataFields()
    }

    fun postDateOfBirthError() {
        registerFieldsSecondStep.dateOfBirthCompleted = false
        postDataFields()
    }

    private fun postDataFields() {
        // postValue works off the main thread, and posts made before delivery collapse into one,
        // which loses nothing since each post carries the same object.
        registerFields.postValue(registerFieldsSecondStep)
    }

    fun registerStepTwo() {
        disposable(registerStepTwoController.response) {
            val response = it.first
            // A non-null error takes precedence over any response in the pair.
            it.second?.let { error ->
                registerStepTwoResponse.apply {
                    this.isSuccessFull = false
                    this.genericErrorMessage = error.toString()
                }
                registerResponse.postValue(registerStepTwoResponse)
                return@disposable
            }
            // A null or unsuccessful response clears the generic message and lets the data factory
            // build field-level errors.
            if (response?.success == true) {
                registerStepTwoResponse.isSuccessFull = true
                registerResponse.postValue(registerStepTwoResponse)
            } else {
                registerStepTwoResponse.genericErrorMessage = null
                registerStepTwoResponse =
                        dataFactory.manageSecondStepErrors(response, registerStepTwoResponse)
                registerResponse.postValue(registerStepTwoResponse)
            }
        }
        // Completion flags are not checked here, so fields never set by a callback go out with
        // whatever the fields object holds.
        registerStepTwoController.initRequest(
            registerFieldsSecondStep.day, registerFieldsSecondStep.month,
            registerFieldsSecondStep.year, registerFieldsSecondStep.firstName,
            registerFieldsSecondStep.lastName, registerFieldsSecondStep.gender,
            registerFieldsSecondStep.currencyId, registerFieldsSecondStep.countryId
        )
        registerStepTwoController.fetchData()
    }

}
