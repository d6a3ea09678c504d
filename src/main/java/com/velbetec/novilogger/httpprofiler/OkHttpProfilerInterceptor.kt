/*
 * Reports each OkHttp exchange to a LogDataTransfer under one generated id: first the request,
 * then either the response or the thrown exception, and in both cases the elapsed milliseconds.
 * Exceptions are rethrown unchanged, so the interceptor does not alter the call's outcome.
 */
package com.velbetec.novilogger.httpprofiler

import com.velbetec.novilogger.httpprofiler.transfer.DataTransfer
import com.velbetec.novilogger.httpprofiler.transfer.LogDataTransfer
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicLong
import okhttp3.Interceptor
import okhttp3.Response

class OkHttpProfilerInterceptor : Interceptor {
    private val dataTransfer: DataTransfer = LogDataTransfer()
    private val format: DateFormat = SimpleDateFormat("ddhhmmssSSS", Locale.US)
    private val previousTime = AtomicLong()

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val id: String = generateId()
        val startTime = System.currentTimeMillis()
        dataTransfer.sendRequest(id, chain.request())
        try {
            val response = chain.proceed(chain.request())
            dataTransfer.sendResponse(id, response)
            dataTransfer.sendDuration(id, System.currentTimeMillis() - startTime)
            return response
        } catch (e: Exception) {
            dataTransfer.sendException(id, e)
            dataTransfer.sendDuration(id, System.currentTimeMillis() - startTime)
            throw e
        }
    }

    // time-based id, bumped so that each id is greater than the previous one
    @Synchronized
    private fun generateId(): String {
        // The day, 12-hour-clock hour, minute, second and millisecond digits are read as one
        // number. For example, if that number is at or below a last id of 1000, 1001 is used
        // instead, and the result is then rendered in base 36.
        var generatedId = format.format(Date()).toLong()
        val lastId: Long = previousTime.get()
        if (generatedId <= lastId) {
            generatedId = lastId + 1
        }
        previousTime.set(generatedId)
        return generatedId.toString(36)
    }
}
