/*
 * Gates debug output on NoviLogger.shared.logcatEnabled, which MainViewModel.toggleLogcat
 * switches.
 */
package com.velbetec.novilogger.managers

import android.util.Log
import com.velbetec.novilogger.NoviLogger

/**
 * Writes a line to logcat while the logger's logcat switch is on.
 */
object PrintLogger {
    fun simpleLog(tag: String, message: String?) {
        if (NoviLogger.shared.logcatEnabled) {
            // Log.d needs a non-null message, so a null one is printed as the text "null".
            Log.d(tag, message ?: "null")
        }
    }
}
