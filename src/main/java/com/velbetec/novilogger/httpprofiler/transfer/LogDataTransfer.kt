/*
 * Sends every stage of a call to logcat under the tag prefix plus the call id, so a filter on one
 * id shows the whole call. Request bodies are copied into a new buffer and decoded as UTF-8.
 */
package com.velbetec.novilogger.httpprofiler.transfer

import android.util.Log
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

/**
 * Writes each call to logcat under the tag "OKPRFL_<id>": method, url, headers and bodies. The
 * response body is read through a peek, so the caller still gets all of it.
 */
class LogDataTransfer : DataTransfer {

    override fun sendRequest(id: String, request: Request) {
        log(id, "${request.method} ${request.url}")
        log(id, request.headers.toString())
        request.body?.let { body -> log(id, Buffer().also { body.writeTo(it) }.readUtf8()) }
    }

    override fun sendResponse(id: String, response: Response) {
        log(id, "${response.code} ${response.message}")
        log(id, response.headers.toString())
        // peekBody copies at most MAX_BODY bytes, so a longer body is logged only up to that size.
        log(id, response.peekBody(MAX_BODY).string())
    }

    override fun sendException(id: String, exception: Exception) {
        // Logged at error level with the stack trace attached.
        Log.e(TAG + id, exception.message, exception)
    }

    override fun sendDuration(id: String, duration: Long) {
        log(id, "$duration ms")
    }

    /**
     * For example, a 9000-character text goes out as three lines of 4000, 4000 and 1000 characters
     * under the same tag.
     */
    private fun log(id: String, text: String) {
        // logcat cuts long lines, so they go out in parts.
        text.chunked(LOG_LINE).forEach { Log.d(TAG + id, it) }
    }

    companion object {
        private const val TAG = "OKPRFL_"
        private const val LOG_LINE = 4000
        /**
         * 1024 × 1024 = 1,048,576 bytes.
         */
        private const val MAX_BODY = 1024L * 1024L
    }
}
