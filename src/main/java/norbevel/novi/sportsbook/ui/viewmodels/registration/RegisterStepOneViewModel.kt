/*
 * Holds the first registration step's form state: email, username and password values with a
 * completed flag for each, plus the banner source. Validation results arrive through the success
 * and error methods, which update registerFieldsFirstStep in place and post it to registerFields.
 * registerStepOne sends the stored values and posts the outcome on registerResponse. That holder
 * only exists after observeErrorFields runs, so observeErrorFields must come before a submit
 * result or stopObservation.
 */
package norbevel.novi.sportsbook.ui.viewmodels.registration

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.data_factories.RegisterStepOneDataFactory
import norbevel.novi.sportsbook.models.registration.RegisterFieldsFirstStep
import norbevel.novi.sportsbook.models.registration.RegisterStepOneResponse

import novi.norbevel.library.account.controllers.register.RegisterStepOneController
import novi.norbevel.library.account.models.ServerRegisterModel

class RegisterStepOneViewModel(
    application: VelbetecApplication,
    private val dataFactory: RegisterStepOneDataFactory
) : BaseViewModel(application) {

    /**
     * Reading this before observeErrorFields throws UninitializedPropertyAccessException.
     */
    private lateinit var registerResponse: MutableLiveData<RegisterStepOneResponse>

    private val registerStepOneController by lazy {
        RegisterStepOneController()
    }

    private val registerFields = MutableLiveData<RegisterFieldsFirstStep>()
    private var registerFieldsFirstStep = RegisterFieldsFirstStep()

    private var registerStepOneResponse = RegisterStepOneResponse()

    fun getRegisterStructure(serverRegisterModel: ServerRegisterModel?) {
        registerFieldsFirstStep.bannerSrc = serverRegisterModel?.banner?.source
        // The Loaded state carries the server field list and the same mutable fields object that
        // later calls change.
        viewState = ViewState.Loaded(Pair(serverRegisterModel?.fields, registerFieldsFirstStep))
    }

    fun observeFields(owner: LifecycleOwner, observer: Observer<RegisterFieldsFirstStep>) {
        registerFields.observe(owner, observer)
    }

    fun observeErrorFields(
        owner: LifecycleOwner, observer: Observer<RegisterStepOneResponse>
    ) {
        registerResponse = MutableLiveData<RegisterStepOneResponse>()
        registerResponse.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        registerFields.removeObservers(owner)
        registerResponse.removeObservers(owner)
        super.stopObservation(owner)
    }

    fun emailError() {
        // Error methods only clear the completed flag, so the last accepted value stays stored and
        // registerStepOne still sends it.
        registerFieldsFirstStep.emailCompleted = false
        postDataFields()
    }

    fun emailSuccessFull(email: String?) {
        registerFieldsFirstStep.emailCompleted = true
        registerFieldsFirstStep.email = email
        // Each success also clears that field's error message in the stored response, so a later
        // posted response no longer carries it.
        registerStepOneResponse.emailErrorMessage = null
        postDataFields()
    }

    fun userNameSuccessFull(userName: String?) {
        registerFieldsFirstStep.usernameCompleted = true
        registerFieldsFirstStep.userName = userName
        registerStepOneResponse.userNameErrorMessage = null
        postDataFields()
    }

    fun passWordSuccessFull(passWord: String?) {
        registerFieldsFirstStep.passwordCompleted = true
        registerFieldsFirstStep.passWord = passWord
        registerStepOneResponse.passWordErrorMessage = null
        postDataFields()
    }

    fun passWordError() {
        registerFieldsFirstStep.passwordCompleted = false
        postDataFields()
    }

    fun userNameError() {
        registerFieldsFirstStep.usernameCompleted = false
        postDataFields()
    }

    private fun postDataFields() {
        // The same object is posted every time, so observers always read the current flags even
        // when postValue merges quick calls.
        registerFields.postValue(registerFieldsFirstStep)
    }

    fun registerStepOne() {
        disposable(registerStepOneController.response) { (response, error) ->
            if (error != null) {
                registerStepOneResponse.isSuccessFull = false
                registerStepOneResponse.genericErrorMessage = error.toString()
                registerResponse.postValue(registerStepOneResponse)
                return@disposable
            }
            // A null response fails this check and goes to manageFirstStepErrors; on success
            // genericErrorMessage keeps its old value.
            if (response?.success == true) {
                registerStepOneResponse.isSuccessFull = true
                registerResponse.postValue(registerStepOneResponse)
                return@disposable
            }
            registerStepOneResponse.genericErrorMessage = null
            registerStepOneResponse =
                dataFactory.manageFirstStepErrors(response, registerStepOneResponse)
            registerResponse.postValue(registerStepOneResponse)
        }
        // Unset values go out as empty strings; for example, with no accepted password "" is sent.
        registerStepOneController.initRequest(
            registerFieldsFirstStep.email.orEmpty(),
            registerFieldsFirstStep.userName.orEmpty(),
            registerFieldsFirstStep.passWord.orEmpty()
        )
        registerStepOneController.fetchData()
    }
}
