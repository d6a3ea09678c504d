package com.velbetec.novilogger.io.models

/**
 * A plain log line sent to the logging endpoint; type and reason hold the ids of LogType and
 * LogReason.
 */
data class BaseLoggingModel(
    val tag: String?,
    val message: String?,
    val timeOccured: String?,
    val type: Int?,
    val reason: Int?
)
