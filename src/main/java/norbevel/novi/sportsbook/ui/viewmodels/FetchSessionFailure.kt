/*
 * Error handler that ignores the Throwable and reports failure by passing a null user model to the
 * callback.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

internal class FetchSessionFailure(
    private val callBack: (GenericUserModel?) -> Unit
) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        callBack(null)
    }

}
