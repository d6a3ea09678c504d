package norbevel.novi.sportsbook.ui.viewmodels

import novi.bluebrown.library.account.controllers.SuspensionUpdateController

/**
 * Each call builds a new SuspensionUpdateController.
 */
internal object SuspensionUpdateControllerFactory : () -> SuspensionUpdateController {

    override fun invoke() = SuspensionUpdateController()

}
