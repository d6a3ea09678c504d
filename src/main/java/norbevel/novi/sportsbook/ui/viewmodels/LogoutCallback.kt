/*
 * Clears the shared NoviAccountStorage user state whatever model arrives, then notifies the
 * optional callback with Unit; a null callback is skipped.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.GenericUserModel

internal class LogoutCallback(
    private val callBack: ((Unit) -> Unit)?
) : (GenericUserModel?) -> Unit {

    override fun invoke(model: GenericUserModel?) {
        NoviAccountStorage.shared.userState = null
        callBack?.invoke(Unit)
    }

}
