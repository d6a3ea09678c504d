/*
 * Login completion handler that acts only when streamError is true: it builds one ServerException
 * from the login data's message and publishes it as an error Response on both the LiveData and the
 * Rx user streams, then reports null to the callback. When streamError is false it does nothing,
 * and the callback is not called.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.ServerException
import novi.norbevel.library.account.models.GenericUserModel
import novi.norbevel.library.account.models.UserLoginModel
import novi.norbevel.library.models.HandledException
import novi.norbevel.library.models.Response

internal class HandleUserLoginResult(
    private val streamError: Boolean,
    private val data: UserLoginModel,
    private val viewModel: UserViewModel,
    private val callBack: (GenericUserModel?) -> Unit
) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        when (streamError) {
            true -> {
                // The same exception instance is wrapped separately for each stream, so both
                // observers see one error.
                val e = ServerException("api/account/login", data.message)

                // postValue rather than setValue, so this may run off the main thread.
                viewModel.streamCurrentUser.postValue(
                    Response.createOnError(
                        HandledException(e)
                    )
                )

                viewModel.rxStreamCurrentUser.onNext(
                    Response.createOnError(
                        HandledException(e)
                    )
                )

                callBack(null)
            }
            else -> Unit
        }
    }

}
