/*
 * Gives each log reason a fixed integer id, starting at 0.
 */
package com.velbetec.novilogger.ui.screens.network

enum class LogReason(val id: Int) {
    NormalOperation(0),
    Perfomance(1),
    Network(2)
}
