/*
 * Requests a password recovery and turns the answer into view states. recoverPassword subscribes
 * to a RecoverPasswordController response and then starts its fetch. The callback either keeps a
 * ForgotPasswordModel tagged RECOVER_PASSWORD and posts it as Loaded, or posts a
 * SecurityQuestionThrowable error.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.base.ViewState
import novi.norbevel.library.account.controllers.RecoverPasswordController
import novi.norbevel.library.account.models.RecoverQuestionModel

class ForgotPasswordViewModel(app: VelbetecApplication) : BaseViewModel(app) {
    private var localData: ForgotPasswordModel? = null

    companion object {
        const val RECOVER_PASSWORD: String = "RECOVER_PASSWORD"
        const val SECURITY_QUESTION: String = "SECURITY_QUESTION"
    }

    override fun postData() {
        localData?.let {
            setViewState(ViewState.Loaded(listOf(it)))
        }
    }

    /**
     * Both known throwable types are rebuilt with only their message. Anything else re-posts the
     * last successful model, or posts nothing if none exists yet.
     */
    override fun postData(error: Any) {
        if (error is UserNameThrowable) {
            setViewState(ViewState.Error(UserNameThrowable(error.message)))
        } else if (error is SecurityQuestionThrowable) {
            setViewState(ViewState.Error(SecurityQuestionThrowable(error.message)))
        } else {
            postData()
        }
    }

    fun recoverPassword(username: String, email: String) {
        val controller = RecoverPasswordController(username, email)

        val callback: (RecoverQuestionModel) -> Unit = {
            if (username.isNotEmpty() && email.isNotEmpty()) {
                localData = ForgotPasswordModel(RECOVER_PASSWORD, it.message ?: "")
                postData()
            } else {
                postData(SecurityQuestionThrowable(it.message ?: "EMPTY_MODEL"))
            }
        }
        // The subscription is registered before fetchData starts the request.
        disposable(controller.response, callback)
        controller.fetchData()
    }
}
