/*
 * Resolves string resources for code that holds no context. ifElse tries its conditions in order
 * and stops at the first match, so later conditions and texts are not run.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.annotation.StringRes

interface GetStringDelegate {

    /**
     * Returns an empty string when no string can be resolved.
     */
    fun getString(@StringRes stringRes: Int): String

    /**
     * The text of the first pair whose condition holds; an empty text when none holds.
     */
    fun ifElse(vararg conditions: Pair<(Unit) -> Boolean, (Unit) -> CharSequence>): (Unit) -> CharSequence = { input ->
        conditions.firstOrNull { (condition, _) -> condition(input) }?.second?.invoke(input) ?: ""
    }
}
