/*
 * Drives a reset-password screen. The view reports each of the three password inputs as valid or
 * invalid, which changes one shared ResetPasswordFields object and reposts it to observers.
 * resetPassword then sends the stored values through the pop-up controller and posts the result
 * pair. The close button routes by reset status either to a logout signal or to a postpone
 * request, and stopObservation detaches the given owner from all four LiveData streams.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import norbevel.novi.sportsbook.models.resetPassword.ResetPasswordFields
import novi.norbevel.library.account.controllers.resetPassword.ResetPasswordPopPupController
import novi.norbevel.library.account.controllers.resetPassword.ResetPasswordPostponeController
import novi.norbevel.library.account.models.ServerRegisterModel
import novi.norbevel.library.account.models.UserResetPasswordModel
import novi.norbevel.library.account.models.registration.ResetPasswordStatus

class ResetPasswordViewModel(app: Application, private val resetPasswordPostponeController: ResetPasswordPostponeController, private val resetPasswordController: ResetPasswordPopPupController) : BaseViewModel(app) {
    private val observeResetFields = MutableLiveData<ResetPasswordFields>()
    /**
     * A single mutable instance that every setter changes in place and every post sends, so
     * observers receive the same object each time rather than a snapshot.
     */
    private var resetFields = ResetPasswordFields()
    private val closedWithLogout = MutableLiveData<Boolean>()
    /**
     * This is a var because observeResetPassword swaps in a new LiveData. The handler in
     * resetPassword reads this property when the result arrives, so it posts to whichever instance
     * is current at that moment.
     */
    private var observeResetResponse = MutableLiveData<Pair<UserResetPasswordModel?, Throwable?>>()
    internal val observePostponeReset = MutableLiveData<Boolean>()


    fun observeCloseWithLogout (owner: LifecycleOwner,
                                observer : Observer<Boolean>){
        closedWithLogout.observe(owner,observer)
    }

    fun observePostPoneReset (owner: LifecycleOwner,
                              observer : Observer<Boolean>){
        observePostponeReset.observe(owner,observer)
    }

    fun getPasswordStructure(serverRegisterModel: ServerRegisterModel?) {
        val password = serverRegisterModel?.fields?.password
        // The password is null when the model or its fields are missing; the loaded state pairs it
        // with the current field values.
        setViewState(ViewState.Loaded(Pair(password, resetFields)))
    }

    fun observeFields(owner: LifecycleOwner, observer: Observer<ResetPasswordFields>){
        observeResetFields.observe(owner, observer)
    }
    fun observeResetPassword(owner: LifecycleOwner, observer: Observer<Pair<UserResetPasswordModel?, Throwable?>>) {
        // Replacing the LiveData drops every observer attached to the previous instance, so only
        // the observer passed here gets later results; stopObserveResetResponse clears only the
        // current instance.
        observeResetResponse = MutableLiveData()
        observeResetResponse.observe(owner, observer)
    }

    override fun stopObservation(owner: LifecycleOwner) {
        stopObserveResetFields(owner)
        stopObserveCloseWithLogout(owner)
        stopObserveResetResponse(owner)
        stopObserveResetPostpone(owner)
        // Clears this class's streams before the base class does its own cleanup.
        super.stopObservation(owner)
    }

    private fun postDataFields(){
        // postValue delivers on the main thread, and several posts made before it runs deliver
        // only the last value.
        observeResetFields.postValue(resetFields)
    }
    /**
     * The String argument is unused; it only fits the action type that closeButtonClick expects.
     */
    private fun closeWithLogout () : (String) -> Unit = {
            closedWithLogout.postValue(true)
    }
    /**
     * These are the same steps as postPostponeResetPassword: the handler is registered before the
     * request is built and fetched.
     */
    private fun closeWithoutLogout () : (String) -> Unit = {
        disposable(resetPasswordPostponeController.response) { observePostponeReset.postValue(true) }
        resetPasswordPostponeController.initRequest()
        resetPasswordPostponeController.fetchData()
    }
    private fun isHardResetState () : (String) -> Boolean{
        return {
            // valueOf throws IllegalArgumentException when the string matches no
            // ResetPasswordStatus constant name.
            ResetPasswordStatus.valueOf(it)==ResetPasswordStatus.HardReset
        }
    }
    private fun isSoftResetState () : (String) -> Boolean{
        return {
            ResetPasswordStatus.valueOf(it)==ResetPasswordStatus.SoftReset
        }
    }




    fun passwordError() {
        resetFields.passwordCompleted = false
        postDataFields()
    }

    fun newPasswordError() {
        resetFields.newPasswordCompleted = false
        postDataFields()
    }

    fun confirmPasswordError() {
        resetFields.confirmPasswordCompleted = false
        postDataFields()
    }

    fun passwordSuccessFull(password: String?) {
        resetFields.passwordCompleted = true
        resetFields.password= password
        postDataFields()
    }

    fun newPasswordSuccessFull(newPassword: String?) {
        resetFields.newPasswordCompleted = true
        resetFields.newPassword = newPassword
        postDataFields()
    }

    fun confirmPasswordSuccessFull(confirmPassword : String?) {
        resetFields.confirmPasswordCompleted = true
        resetFields.confirmPassword = confirmPassword
        postDataFields()

    }

    // Runs every close action whose state check matches the given reset type
    fun closeButtonClick(type: String?){
        if (type == null) return
        // Both checks run in list order, hard first and soft second. For HardReset, only
        // closedWithLogout posts true. For SoftReset, only the postpone request starts, and
        // observePostponeReset posts true on its response. Any other string throws from valueOf in
        // the first check.
        mutableListOf(
            Pair(isHardResetState(),closeWithLogout()),
            Pair(isSoftResetState(),closeWithoutLogout()))
            .forEach { (fst, snd) ->
                if(fst(type)) snd(type)
            }
    }


    fun postPostponeResetPassword() {
        disposable(resetPasswordPostponeController.response) { observePostponeReset.postValue(true) }
        resetPasswordPostponeController.initRequest()
        resetPasswordPostponeController.fetchData()
    }

    fun resetPassword() {

        // The handler is registered before initRequest and fetchData, so it is in place when the
        // request starts.
        disposable(resetPasswordController.response) { observeResetResponse.postValue(it) }

        // Fields never reported as successful are still null and are sent as empty strings.
        resetPasswordController.initRequest(resetFields.password ?: "",resetFields.newPassword ?: "" , resetFields.confirmPassword ?: "")
        resetPasswordController.fetchData()
    }


    fun stopObserveResetFields (owner: LifecycleOwner){
        observeResetFields.removeObservers(owner)
    }
    fun stopObserveCloseWithLogout (owner: LifecycleOwner){
        closedWithLogout.removeObservers(owner)
    }
    fun stopObserveResetResponse (owner: LifecycleOwner){
        observeResetResponse.removeObservers(owner)
    }
    fun stopObserveResetPostpone (owner: LifecycleOwner){
        observePostponeReset.removeObservers(owner)
    }
}
