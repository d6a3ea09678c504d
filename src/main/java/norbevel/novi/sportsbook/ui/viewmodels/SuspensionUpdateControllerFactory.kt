/*
 * Function object that builds a new SuspensionUpdateController each time it is invoked.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.SuspensionUpdateController

internal object SuspensionUpdateControllerFactory : () -> SuspensionUpdateController {

    override fun invoke() = SuspensionUpdateController()

}
