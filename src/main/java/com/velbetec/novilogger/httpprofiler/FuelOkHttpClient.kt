/*
 * Implements Fuel's Client on top of OkHttp. Each Fuel request is copied into an OkHttp request
 * and run synchronously through Firebase Performance's OkHttp wrapper, and the result is copied
 * back into a Fuel Response whose body is fully read into a string. A new OkHttpClient is built
 * for every call, with the optional profiler interceptor added when one is given. handleData runs
 * inside use, so the OkHttp response is closed once its body has been buffered. I/O failures are
 * logged and turned into a plain Response instead of being thrown.
 */
package com.velbetec.novilogger.httpprofiler

import com.github.kittinunf.fuel.core.Body
import com.github.kittinunf.fuel.core.Client
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Headers
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.RequestBody

class FuelOkHttpClient(
    private val interceptor: OkHttpProfilerInterceptor?

) : Client {

    /**
     * Delegates to the interface's default suspend implementation.
     */
    override suspend fun awaitRequest(request: Request): Response  = super.awaitRequest(request)

    override fun executeRequest(request: Request): Response {
        val JSON = "application/json; charset=utf-8".toMediaTypeOrNull()
        // Every body is labelled as UTF-8 JSON, whatever content type the Fuel request carries.
        val body = RequestBody.create(JSON, request.body.toByteArray())
        // Call, read and connect are each capped at 20 seconds. Because the client is rebuilt for
        // every request, no connection pool is shared between calls.
        val okHttpClient = OkHttpClient.Builder().apply {
            if (interceptor != null) {
                addInterceptor(interceptor)
            }
        }.callTimeout(
            20, TimeUnit.SECONDS
        ).readTimeout(
            20, TimeUnit.SECONDS
        ).connectTimeout(
            20, TimeUnit.SECONDS
        ).build()
        // Throws if the Fuel URL does not parse as an HTTP or HTTPS URL.
        val url: HttpUrl = request.url.toString().toHttpUrlOrNull()!!.newBuilder().build()
        val builder: okhttp3.Request.Builder = okhttp3.Request.Builder().url(url)
        // The Fuel method is sent as is; GET and HEAD go out without a body.
        if (request.method == Method.GET || request.method == Method.HEAD) {
            builder.method(request.method.value, null)
        } else {
            builder.method(request.method.value, body)
        }
        val headerMap = request.headers
        for (key in headerMap.keys) {
            var values = ""
            val headerValues = headerMap[key]
            // joins multiple values of the same header with commas
            for (value in headerValues) {
                // For example, values "gzip" and "br" give "gzip,br", because a comma goes before
                // every value after the first.
                val index = headerValues.indexOf(value)
                if (index != 0){
                    values+=","
                }
                values+= value
            }
            builder.addHeader(key, values)
        }
        return try {
            val response: okhttp3.Response = FirebasePerfOkHttpClient.execute(okHttpClient.newCall(builder.build()))
            response.use {
                handleData(it, request)
            }
        } catch (e: IOException) {
            try {
                throw FuelError.wrap(
                    e,
                    Response(
                        request.url,
                        999,
                        e.message!!,
                        request.headers,
                        0,
                        request.body
                    )
                )
            } catch (fuelError: FuelError) {
                fuelError.printStackTrace()
                // Returns a default Fuel Response for the URL, so callers see no exception when
                // the network fails.
                Response(request.url)
            }
        }
    }

    private fun handleData(response: okhttp3.Response, request: Request): Response {
        var bodyText = ""
        try {
            bodyText = response.body!!.string()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        val fuelBody = FuelBody(bodyText)
        val body = response.body
        val headersMap = Headers()
        // toMultimap keeps every value of a repeated header.
        headersMap.putAll(response.headers.toMultimap())
        return Response(
            request.url,
            response.code,
            response.message,
            headersMap,
            body?.contentLength() ?: 0,
            fuelBody
        )
    }


    /**
     * Holds a buffered response body: the text stays in memory, so asString and toByteArray return
     * the same data on every call and isConsumed is always false. The charset argument is ignored.
     */
    private class FuelBody(responseBody: String) :
        Body {
        private val byteArray: ByteArray
        override val length: Long?
        override fun isConsumed(): Boolean = false

        override fun asString(charset: String?): String {
            return body
        }

        override fun writeTo(outputStream: OutputStream): Long {
            return 0
        }

        override fun toByteArray(): ByteArray {
            return byteArray
        }

        override fun toStream(): InputStream {
            return inputStream
        }

        override fun isEmpty(): Boolean = toByteArray().size == 0

        private val body: String
        private val inputStream: InputStream

        init {
            body = responseBody
            byteArray = responseBody.toByteArray()
            length = responseBody.length.toLong()
            inputStream = ByteArrayInputStream(responseBody.toByteArray())
        }
    }

}
