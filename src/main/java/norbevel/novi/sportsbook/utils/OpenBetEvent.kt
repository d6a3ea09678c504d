/*
 * Hands the stored betId to the generator's actionOpenEvent callback when invoked.
 */
package norbevel.novi.sportsbook.utils

import androidx.fragment.app.FragmentActivity

internal class OpenBetEvent(
    private val generator: WebActionsGenerator,
    private val betId: Int
) : (FragmentActivity) -> Unit {

    override fun invoke(it: FragmentActivity) {

        // Nothing happens when that callback is null, and the activity argument is not used.
        generator.actionOpenEvent?.invoke(betId)
    }
}
