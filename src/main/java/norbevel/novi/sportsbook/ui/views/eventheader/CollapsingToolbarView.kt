/*
 * Fades one header part by the app bar's collapse ratio.
 */
package norbevel.novi.sportsbook.ui.views.eventheader

import android.view.View

/**
 * Fades one part of an event header with the app bar: a ratio of 1 is fully expanded (shown), 0
 * fully collapsed (hidden).
 */
class CollapsingToolbarView(private val view: View) {

    fun bindCollapsing(ratio: Float) {
        view.alpha = ratio
        // INVISIBLE keeps the part's space, so the layout does not jump, and stops it taking
        // touches once fully collapsed.
        view.visibility = if (ratio > 0f) View.VISIBLE else View.INVISIBLE
    }
}
