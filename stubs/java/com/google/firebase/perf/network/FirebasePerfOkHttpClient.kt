package com.google.firebase.perf.network

import android.util.Log
import okhttp3.Call
import okhttp3.Response
import java.io.IOException

/**
 * Stand-in for the OkHttp hook of Firebase Performance Monitoring, which is not served here.
 *
 * Executes the call as OkHttp does and writes the request's timing and outcome to the device log
 * in place of sending it to a monitoring server.
 */
object FirebasePerfOkHttpClient {

    private const val TAG = "FirebasePerf"

    @JvmStatic
    @Throws(IOException::class)
    fun execute(call: Call): Response {
        val request = call.request()
        val start = System.nanoTime()
        try {
            val response = call.execute()
            Log.d(TAG, "${request.method} ${request.url} -> ${response.code} in ${elapsedMillis(start)} ms")
            return response
        } catch (e: IOException) {
            Log.d(TAG, "${request.method} ${request.url} failed in ${elapsedMillis(start)} ms: ${e.message}")
            throw e
        }
    }

    private fun elapsedMillis(start: Long) = (System.nanoTime() - start) / 1_000_000
}
