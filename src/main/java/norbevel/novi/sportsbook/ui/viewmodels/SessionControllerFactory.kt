/*
 * Function object that builds a new SessionController on each call.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.SessionController

internal object SessionControllerFactory : () -> SessionController {

    override fun invoke() = SessionController()

}
