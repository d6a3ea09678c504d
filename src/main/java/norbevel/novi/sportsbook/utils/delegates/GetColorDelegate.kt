/*
 * Resolves a color resource id to a packed color int, or null when no color can be produced.
 */
package norbevel.novi.sportsbook.utils.delegates

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes

interface GetColorDelegate {

    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int?

}
