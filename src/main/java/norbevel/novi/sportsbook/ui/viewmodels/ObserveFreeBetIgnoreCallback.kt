/*
 * No-op callback that takes a user model, which may be null, and discards it.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import novi.norbevel.library.account.models.GenericUserModel

internal object ObserveFreeBetIgnoreCallback : (GenericUserModel?) -> Unit {

    override fun invoke(model: GenericUserModel?) = Unit

}
