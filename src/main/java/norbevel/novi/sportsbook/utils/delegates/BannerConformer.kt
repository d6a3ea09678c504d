/*
 * A screen hands out its banner handler as a function, so rows can invoke it without knowing the
 * screen.
 */
package norbevel.novi.sportsbook.utils.delegates

import novi.norbevel.library.sportsbook.response.models.BannerActionsValues

interface BannerConformer {

    /**
     * Gives the action that opens what a tapped banner points to.
     */
    fun showBannerAction(): (BannerActionsValues) -> Unit
}
