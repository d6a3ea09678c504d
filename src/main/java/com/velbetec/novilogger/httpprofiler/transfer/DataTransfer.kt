/*
 * Takes in each stage of one HTTP call, which are the request, the response or exception, and the
 * elapsed time, all matched by the same id.
 */
package com.velbetec.novilogger.httpprofiler.transfer

import okhttp3.Request
import okhttp3.Response

/**
 * Receives what the profiler sees of one call, all under the call's id.
 */
interface DataTransfer {
    fun sendRequest(id: String, request: Request)
    fun sendResponse(id: String, response: Response)
    fun sendException(id: String, exception: Exception)
    fun sendDuration(id: String, duration: Long)
}
