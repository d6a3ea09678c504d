/*
 * Names a single general logging code, deserializeErrorCode, with the value 999.
 */
package com.velbetec.novilogger.ui.screens.network

enum class LoggingGeneralCodes(val code: Int) {
    deserializeErrorCode(999)
}
