package com.velbetec.novilogger.io.models

import java.io.Serializable

/**
 * One request the library made, as NoviLogger.network records it. The headers are kept as JSON
 * text; type and reason hold the ids of LogType and LogReason.
 */
data class NetworkLoggingModel(
    val id: String,
    val tag: String?,
    val message: String?,
    val url: String?,
    val timeOccured: String?,
    val duration: Long?,
    val responseCode: Int?,
    val responseHeaders: String?,
    val errorMessage: String?,
    val extra1: String?,
    val version: String?,
    val encryptedIp: String?,
    val type: Int?,
    val reason: Int?,
    val statusMessage: String?,
    val method: String?,
    val requestHeaders: String?,
    val responseBody: String?
) : Serializable
