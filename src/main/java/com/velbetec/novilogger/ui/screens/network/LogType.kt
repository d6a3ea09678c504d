/*
 * Gives each log severity a fixed integer id, from Error 0 to Warning 2.
 */
package com.velbetec.novilogger.ui.screens.network

enum class LogType(val id: Int) {
    Error(0),
    Info(1),
    Warning(2)
}
