/*
 * The user model passed in alone decides which pop-ups appear; clearPopUps takes no input.
 */
package norbevel.novi.sportsbook.utils.delegates

import novi.norbevel.library.account.models.GenericUserModel

/**
 * Shows the account pop-ups the user model calls for (forced transition, suspension, transition)
 * and dismisses them again.
 */
interface HGCPopUpConformer {
    fun showHgcPopUps(userModel: GenericUserModel)
    fun clearPopUps()
}
