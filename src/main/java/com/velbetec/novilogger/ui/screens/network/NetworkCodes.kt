/*
 * Gives an enum name to the HTTP success status, 200.
 */
package com.velbetec.novilogger.ui.screens.network

internal enum class NetworkCodes(val code: Int) {
    success(200)
}
