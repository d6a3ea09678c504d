/*
 * Animates a view over 300 ms. collapse slides it up by its own height, expand brings it back to
 * 0, and spin adds half a turn. With a height of 0, collapse does not move the view.
 */
package com.velbetec.novilogger.extensions

import android.view.View

/**
 * Slides a panel up out of sight above its own height.
 */
fun View.collapse() {
    animate().translationY(-1f * height).setDuration(300).start()
}

/**
 * Slides a panel collapsed by collapse back into place.
 */
fun View.expand() {
    animate().translationY(0f).setDuration(300).start()
}

/**
 * Turns the view half a turn further than where it stands.
 */
fun View.spin() {
    animate().rotationBy(180f).setDuration(300).start()
}
