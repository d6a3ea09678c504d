package com.velbetec.novilogger.io.models

/**
 * Answer of the logging endpoints.
 */
data class LoggingResponse(val success: Boolean?, val message: String?)
