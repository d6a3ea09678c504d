/*
 * Maps a live game conformer to its web view id, returning null when the conformer is null, has no
 * web view model, or has webViewToggle set to true.
 */
package norbevel.novi.sportsbook.ui.binders.userbets.openbets

import norbevel.novi.sportsbook.models.userbets.openbets.LiveGameConformer

internal object OpenBetLiveGameViewToggleFieldId : (LiveGameConformer?) -> String? {

    override fun invoke(conformer: LiveGameConformer?): String? =
        if (conformer?.webViewToggle == true) {
            null
        } else {
            conformer?.webViewModel?.webViewId
        }

}
