/*
 * Shows or hides a short keyboard with a slide animation that defaults to 200 ms, and moves focus
 * onto it or off it.
 */
package norbevel.novi.sportsbook.ui.views.keyboard

import android.view.View
import norbevel.novi.sportsbook.utils.extensions.slideInDownNoAlpha
import norbevel.novi.sportsbook.utils.extensions.slideOutUpNoAlpha

fun VelbetecShortKeyboard.handleKeyboard(shouldOpen: Boolean, animationTime: Long? = null) {
    toggleKeyboard(shouldOpen, this, animationTime)
}

private fun toggleKeyboard(expand: Boolean, velbetecKeyboard: VelbetecKeyboard, animationTime: Long?) {
    // Skips expanding a keyboard that is already visible, so the slide-in does not replay;
    // collapsing has no such check.
    if (expand && velbetecKeyboard.visibility == View.VISIBLE) return
    if (expand) {
        velbetecKeyboard.visibility =View.VISIBLE
        velbetecKeyboard.slideInDownNoAlpha()
                .duration(animationTime ?: KEYBOARD_ANIM_TIME)
                .onEnd { velbetecKeyboard.visibility =View.VISIBLE }
                .start()
        velbetecKeyboard.requestFocus()
    } else {
        // Visibility becomes GONE only when the slide-out ends, so the keyboard stays drawn while
        // it animates away and frees its layout space afterwards.
        velbetecKeyboard.slideOutUpNoAlpha()
                .duration(animationTime ?: KEYBOARD_ANIM_TIME)
                .onEnd { velbetecKeyboard.visibility =View.GONE }
                .start()
        velbetecKeyboard.clearFocus()
    }
}

private const val KEYBOARD_ANIM_TIME = 200L
