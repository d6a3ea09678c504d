/*
 * Function object that builds a new FreeBetController on each call.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.controllers.FreeBetController

internal object FreeBetControllerFactory : () -> FreeBetController {

    override fun invoke() = FreeBetController()

}
