/*
 * Turns a NoviRequest into an RxJava Single and sends it over HTTP with Fuel. doRequest stores the
 * emitter and request in fields, then launches a coroutine on the IO dispatcher that calls
 * executeGet or executePost. The Fuel callback passes each response to deserializer. deserializer
 * retries on timeout, stores any Set-Cookie values, and sends non-200 responses to
 * handleException. For a 200 response it rewrites the body's PascalCase keys to camelCase and
 * parses it with Gson. The emitter, noviRequest, job and numberOfRetries fields hold only the most
 * recent call's values, and the timer and retry logic read them.
 */
package novi.norbevel.library

import android.util.Log

import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Request
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import com.velbetec.novilogger.ui.screens.network.LoggingGeneralCodes
import com.velbetec.novilogger.utils.NoviTimeLogger

import io.reactivex.Notification
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.net.MalformedURLException
import java.nio.charset.Charset

import kotlin.random.Random

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.models.ServerUserModel
import novi.norbevel.library.sportsbook.NoviException
import novi.norbevel.library.sportsbook.utils.LogTypes
import novi.norbevel.library.sportsbook.utils.Tracker

import unnamed.isJsonFormat

abstract class Service() {
    private val UTF16_CHARSET: Charset = Charset.forName("UTF-16")
    private var tokenDisposable: Disposable? = null
    private val gSon = Gson()
    /**
     * Set by doRequest to the emitter of the latest subscribed Single, and replaced on every call.
     */
    var emitter: SingleEmitter<*>? = null
    /**
     * The request of the latest doRequest call. Its hashCode is the key for the NoviTimeLogger
     * timer that is started in executeGet/executePost and read in logNetwork.
     */
    var noviRequest: NoviRequest? = null
    var disposable = CompositeDisposable()
        protected set
    /**
     * The coroutine launched by the latest doRequest call.
     */
    var job: Job? = null
    /**
     * Connect timeout in milliseconds, which is 20 s. Where a read timeout is set, it is double
     * this, which is 40000 ms.
     */
    val timeOutMilisTime = 20000
    /**
     * One retry budget shared by the timeout path in deserializer and the LOGIUSER path in
     * handleException. A timeout retry therefore uses up the budget that a later LOGIUSER error
     * would need, until a 200 response resets it.
     */
    var numberOfRetries = 1

    /**
     * The function is inline and reified, so T::class.java is available at runtime for Gson.
     * Single.create runs this block again for each subscriber, and each run sends a new request.
     * For a method other than GET or POST, nothing is sent and the Single never completes.
     */
    inline fun <reified T> doRequest(request: NoviRequest): Single<T> {
        return Single.create<T> { emitter ->
            this.emitter = emitter
            this.noviRequest = request

            when (request.method) {
                NoviRequest.Method.GET -> {
                    this.job = CoroutineScope(Dispatchers.IO).launch() {
                        // Fuel's response callback is asynchronous, so this coroutine finishes
                        // once the request is queued. The result reaches the emitter later, from
                        // deserializer.
                        executeGet(request, emitter, T::class.java)
                    }
                    this.job?.start()
                }
                NoviRequest.Method.POST -> {
                    this.job = CoroutineScope(Dispatchers.IO).launch() {
                        executePost(request, emitter, T::class.java)
                    }
                    this.job?.start()
                }
                else -> {}
            }
        }
    }

    /**
     * Query parameters are chosen rather than merged. When queryParameter is null or empty,
     * defaultUrlParams are sent and the read timeout is set to 40 s. Otherwise only queryParameter
     * is sent, and only the connect timeout is set. For example, an empty queryParameter map takes
     * the first branch.
     */
    fun <T> executeGet(
        request: NoviRequest,
        callBackResponse: SingleEmitter<T>,
        clazz: Class<T>
    ): CancellableRequest {
        // The timer is keyed by the noviRequest field, not by the request argument. On a retry,
        // the argument may differ from the field if another doRequest ran in between.
        NoviTimeLogger.startTimer(this.noviRequest.hashCode())

        return if (request.queryParameter == null || request.queryParameter!!.isEmpty()) {

            // Uses the request's explicit headers when present, and otherwise the defaults for
            // baseUrl.
            Fuel.get(request.baseUrl + request.path, request.defaultUrlParams.toList())
                .header(request.header ?: request.getDefaultHeadersFor(request.baseUrl))
                .timeout(timeOutMilisTime)
                .timeoutRead(timeOutMilisTime * 2)
                .response { asyncRequest, response, result ->
                    NoviTimeLogger.stopTimer(this.noviRequest.hashCode())
                    // component2 is the FuelError, which is null when the call succeeded.
                    // deserializer uses it to detect a timeout.
                    deserializer(response, asyncRequest, result.component2(), callBackResponse, clazz, request)
                }
        } else {
            Fuel.get(request.baseUrl + request.path, request.queryParameter!!.toList())
                .header(request.header ?: request.getDefaultHeadersFor(request.baseUrl))
                .timeout(timeOutMilisTime)
                .response { asyncRequest, response, result ->

                    NoviTimeLogger.stopTimer(this.noviRequest.hashCode())

                    deserializer(response, asyncRequest, result.component2(), callBackResponse, clazz, request)
                }
        }
    }

    /**
     * Both branches send defaultUrlParams in the URL. They differ only in whether a body is
     * attached, so a null body sends a POST with no body.
     */
    fun <T> executePost(request: NoviRequest,
                                     callBackResponse: SingleEmitter<T>,
                                     clazz: Class<T>
    ): CancellableRequest {

        NoviTimeLogger.startTimer(this.noviRequest.hashCode())

        return if (request.body == null) {
            Fuel.post(request.baseUrl + request.path, request.defaultUrlParams.toList())
                .header(request.header ?: request.getDefaultHeadersFor(request.baseUrl))
                .timeout(timeOutMilisTime)
                .timeoutRead(timeOutMilisTime * 2)
                .response { asyncRequest, response, result ->
                    NoviTimeLogger.stopTimer(this.noviRequest.hashCode())

                    deserializer(response, asyncRequest, result.component2(), callBackResponse, clazz, request)
                }
        } else {
            Fuel.post(request.baseUrl + request.path, request.defaultUrlParams.toList())
                .header(request.header ?: request.getDefaultHeadersFor(request.baseUrl))
                .timeout(timeOutMilisTime)
                .timeoutRead(timeOutMilisTime * 2)
                .body(request.body!!, Charset.forName("UTF-8"))
                .response { asyncRequest, response, result ->

                    NoviTimeLogger.stopTimer(this.noviRequest.hashCode())

                    deserializer(response, asyncRequest, result.component2(), callBackResponse, clazz, request)
                }
        }
    }

    // Deserializes the response
    private fun <T> deserializer(data: Response, request: Request, responseError: FuelError?, callBackResponse: SingleEmitter<T>, clazz: Class<T>, noviRequest: NoviRequest) {
        // Each response gets its own Gson instance, and handleException reuses it.
        val gson = Gson()

        // numberOfRetries starts at 1, so a timed-out call is sent once more. After that the
        // timeout goes to the caller and out on streamErrors. The counter is set back to 1 only
        // when a 200 response reaches parsing.
        if (FuelTimeOut(responseError).isTimeOut()) {
            // A zero budget ends the call. The timeout is signalled to this call's emitter and
            // also published to streamErrors.
            if (numberOfRetries == 0) {
                val timeOutNoviError = NoviException(InternalErrorCode.timeOut, "timeOut")
                callBackResponse.onError(timeOutNoviError)
                streamErrors.onNext(Notification.createOnNext(timeOutNoviError))

            } else {
                numberOfRetries -= 1
                // The retry resends the request this response answers, with the same emitter.
                // The caller's Single completes only from the retried call.
                redoRequest(noviRequest, callBackResponse, clazz)
            }
            // Returns so the timed-out response is never parsed or logged.
            return

        } else {
            // The body bytes are decoded as UTF-8, and the key conversion below works on that
            // text.
            val dataString = String(data.body().toByteArray().clone(), Charsets.UTF_8)
            // The helper returns a function, which is applied at once to the decoded body.
            val camelCaseBody = byteArrayToStringConvertingPascal()(dataString)
            val cookies = extractCookies(data)

            // The cookie store is updated only when the response set at least one cookie. The
            // srv_id value in cookies.second is not used here.
            if (!cookies.first.isEmpty()) {
                ConnectionStorage.updateCookies(cookies.first, url = noviRequest.baseUrl)
            }
            // Any status other than exactly 200 is handled as an error, including other 2xx codes
            // such as 204. Cookies were already stored by this point.
            if (data.statusCode != 200) {
                handleException(data,request,camelCaseBody, gson, callBackResponse, responseError, clazz, noviRequest)
                return
            }

            try {
                this.numberOfRetries = 1

                // Gson returns null for an empty body, and that leads to the null branch below.
                val clazzObject = gson.fromJson(camelCaseBody, clazz)

                // A user model has a side effect: the server IP is stored, and it is also reported
                // to Tracker when the user is authenticated.
                if (clazzObject is ServerUserModel) {
                    NoviAccountStorage.shared.serverIP = clazzObject.serverIp
                    if (clazzObject.isAuthenticated) {
                        Tracker.sendServerIPForUser(true, clazzObject.serverIp.toString(), clazzObject.profileId.toString(), this.noviRequest?.baseUrl ?: "empty")
                    }
                }

                if (clazzObject != null) {
                    // The Single succeeds before the network log is written.
                    callBackResponse.onSuccess(clazzObject)
                    logNetwork(
                        "Deserialzed success : ${clazz.name}",    // tag
                        camelCaseBody,    // description
                        data,               // data
                        data.statusCode,    // status code
                        request,            // request
                        responseError,       // error
                        LogType.Error,      // log type
                        LogReason.Network
                    )
                }

                else {
                    // Matches by class name. For EmptyResponse, a body that parses to null still
                    // succeeds, with an EmptyResponse holding null.
                    if (clazz.name == EmptyResponse::class.java.name) {
                        val emptyResponse = EmptyResponse(null)
                        callBackResponse.onSuccess((emptyResponse as T)!!)
                    } else {
                        // For every other type, a null parse result fails the Single with a
                        // generic deserialization error.
                        callBackResponse.onError(Throwable("Deserialzed error"))
                        log("${clazz.name}", "${request.url.path}",  Exception("Deserialzed error"))
                        logNetwork(
                            "Deserialzed error at : ${clazz.name}",    // tag
                            camelCaseBody,                                      // description
                            data,                                       // data
                            LoggingGeneralCodes.deserializeErrorCode.code,
                            request,
                            responseError,         // error
                            LogType.Warning,// log type
                            LogReason.Network
                        )
                    }
                }
            } catch (e: JsonParseException) {
                // Malformed JSON fails the Single with the same generic message, and the Gson
                // exception goes only to the logs.
                callBackResponse.onError(Throwable("Deserialzed error"))
                log("${clazz.name}", "${request.url.path}", e)

                logNetwork(
                    "Deserialzed error at : ${clazz.name}",    // tag
                    camelCaseBody,                                      // description
                    data,                                       // data
                    LoggingGeneralCodes.deserializeErrorCode.code,
                    request,
                    responseError,         // error
                    LogType.Warning,// log type
                    LogReason.Network
                )
            }
        }
    }

    /**
     * Decides how a non-200 response fails. A coded NoviError becomes a NoviException, which may
     * be retried for LOGIUSER. A JSON error without a code, or a non-JSON body, fails with the raw
     * body as the message. Gson returning null fails with the status code. A parse exception is
     * passed through unchanged.
     */
    @Throws(CloneNotSupportedException::class, MalformedURLException::class)
    private fun <T> handleException(data: Response, request: Request, camelCaseBody: String, gson: Gson, callBackResponse: SingleEmitter<T>, responseError: FuelError?, clazz: Class<T>, noviRequest: NoviRequest) {
            try {
                if (camelCaseBody.isJsonFormat()) {
                    // Only a body that passes isJsonFormat is parsed as NoviError, and fromJson
                    // may return null, which reaches the run block.
                    val serviceError = gson.fromJson(camelCaseBody, NoviError::class.java)

                    serviceError?.let {
                        if (it.code != null) {
                            val exception = NoviException(it.code ?: 0, it.message)
                            // A LOGIUSER error is resent while the budget allows. For example,
                            // numberOfRetries 1 becomes 0 and the request is resent, and a second
                            // LOGIUSER then falls through to onError.
                            if (exception.code ==  ExceptionsCode.LOGIUSER.code) {
                                if (numberOfRetries != 0) {
                                    numberOfRetries -= 1
                                    redoRequest(noviRequest, callBackResponse, clazz)
                                    // Returns before onError so the emitter stays open for the
                                    // resent call.
                                    return
                                }
                            }

                            callBackResponse.onError(exception)
                            // In this method, only coded errors are published to streamErrors.
                            streamErrors.onNext(Notification.createOnNext(exception))

                            logNetwork(
                                "Service Error",    // tag
                                camelCaseBody,                                      // description
                                data,                                       // data
                                data.statusCode,
                                request,
                                responseError,         // error
                                LogType.Warning,// log type
                                LogReason.Network
                            )

                        } else {
                            // A JSON error without a code fails with the whole converted body as
                            // the message.
                            callBackResponse.onError(Throwable("$camelCaseBody"))
                            logNetwork(
                                "Service Error",    // tag
                                camelCaseBody,                                      // description
                                data,                                       // data
                                data.statusCode,
                                request,
                                responseError,         // error
                                LogType.Warning,// log type
                                LogReason.Network
                            )

                        }
                    } ?: run {

                        logNetwork(
                            "Service Error",    // tag
                            camelCaseBody,                                      // description
                            data,                                       // data
                            data.statusCode,
                            request,
                            responseError,         // error
                            LogType.Warning,// log type
                            LogReason.Network
                        )

                        // Reached when Gson yields null for the error body. The HTTP status
                        // becomes the exception code.
                        callBackResponse.onError(NoviException(data.statusCode, "Errro does not parsed as json"))
                    }
                } else {
                    // A non-JSON error body, such as HTML or plain text, is passed on verbatim as
                    // the message.
                    callBackResponse.onError(Throwable("$camelCaseBody"))

                    logNetwork(
                        "Service Error",    // tag
                        camelCaseBody,                                      // description
                        data,                                       // data
                        data.statusCode,
                        request,
                        responseError,         // error
                        LogType.Warning,        // log type
                        LogReason.Network
                    )
                }

            } catch (e: JsonParseException) {
                // The Gson exception itself is passed to the Single, unlike the generic Throwable
                // used in deserializer.
                callBackResponse.onError(e)

                logNetwork(
                    "Service Error",    // tag
                    camelCaseBody,                                      // description
                    data,                                       // data
                    data.statusCode,
                    request,
                    responseError,         // error
                    LogType.Warning,        // log type
                    LogReason.Network
                )
            }
    }

    /**
     * Sends a deserialization warning with the exception to Tracker. It also writes the class name
     * and path to logcat, framed by separator lines.
     */
    private fun log(className: String, requestUrl: String, exception: Exception) {
        Tracker.send(true, LogTypes.WARN, "Deserialzed error", "Deserialzed error at : $className, Request Path : $requestUrl", exception)

        Log.e("error", "\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1")
        Log.e("Deserialzed error at :", className)
        Log.e("Request Path :", requestUrl)
        Log.e("error", "\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1\u00b1")
    }

    private fun <T> redoRequest(request: NoviRequest?, callBackResponse: SingleEmitter<T>, clazz: Class<T>) {
        // request is the one the failed call sent. Methods other than GET and POST are ignored,
        // and the emitter is never signalled.
        when (request!!.method) {
            NoviRequest.Method.GET -> {
                // The retry runs on the Fuel callback thread, not in a new coroutine. It restarts
                // the timer under the same key.
                this.executeGet(request, callBackResponse, clazz)

            }
            NoviRequest.Method.POST -> {
                this.executePost(request, callBackResponse, clazz)
            }
            else -> {}
        }
    }

    /**
     * Keeps only the name=value part before the first ';' of each Set-Cookie header. For example,
     * "srv_id=abc; Path=/" gives srv_id → abc. If a name appears twice, the later value wins. The
     * second element of the pair is the srv_id value, or null when that cookie is absent.
     */
    private fun extractCookies(data: Response): Pair<Map<String, String>, String?> {
        val hashMap: MutableMap<String, String> = LinkedHashMap<String, String>()

        // An empty collection when the header is absent, which gives an empty map.
        val sessionCookies: Collection<String> = data.headers.get("Set-Cookie")

        for (sessionCookie in sessionCookies) {
            val cookieValues: List<String>? = sessionCookie.split(";").firstOrNull()?.split("=")

            val cookieName: String = cookieValues?.get(0) ?: ""
            val cookieValue: String = cookieValues?.get(1) ?: ""

              hashMap[cookieName] = cookieValue
        }

        val srvId = hashMap["srv_id"]

        return Pair(hashMap, srvId)
    }

    // Lowercases the first letter of every JSON key (PascalCase to camelCase)
    private fun byteArrayToStringConvertingPascal(): (String) -> String {
        // A single pass over the characters that copies each one, lowercasing it when the previous
        // character opened a key. Only the first character of a key changes, and only if it is a
        // letter. For example, {"ID":1} becomes {"iD":1}.
        return { byteStringPascal ->
            var isUpperCase = false
            // Open '{' and '[' seen outside strings, so a quote after ',' is a key only inside an object.
            val containers = ArrayList<Char>()
            var inString = false
            var escaped = false

            val temp = StringBuilder(byteStringPascal.length)
            byteStringPascal.forEachIndexed { index, c ->
                temp.append(c)
                // isUpperCase was set while handling the previous character, so this lowercases
                // the character just after the opening quote.
                if (isUpperCase) {
                    if (temp[temp.lastIndex].isLetter()) {
                        temp[temp.lastIndex] = temp[temp.lastIndex].lowercaseChar()
                    }
                }
                // A double quote right after '{' or ',' is taken as the start of a key, so the
                // next letter is lowercased. For example, {"Name":1,"Id":2} becomes
                // {"name":1,"id":2}. A quote after ", " (comma then space), after '[' or after ','
                // inside an array does not count, so ["Abc","Def"] stays as it is.
                isUpperCase = if (c.toString() == "\"" && index > 0 && !inString) {
                    // The look-back reads the unmodified input, so the earlier lowercasing cannot
                    // affect the test.
                    byteStringPascal[index - 1].toString() == "{" || (byteStringPascal[index - 1].toString() == "," && containers.lastOrNull() == '{')
                } else {
                    false
                }
                // String state is updated after the key test. The opening quote of a key is
                // therefore tested while inString is still false, and quotes inside values never
                // start a key.
                if (inString) {
                    // A backslash escapes the next character, so \" inside a string does not end
                    // it.
                    if (escaped) escaped = false
                    else if (c == '\\') escaped = true
                    else if (c == '"') inString = false
                } else when (c) {
                    '"' -> inString = true
                    '{', '[' -> containers.add(c)
                    '}', ']' -> if (containers.isNotEmpty()) containers.removeAt(containers.lastIndex)
                }
            }
            // Characters are only ever copied or lowercased, so the output has the same length as
            // the input.
            temp.toString()
        }
    }

    @Throws(CloneNotSupportedException::class, MalformedURLException::class)
    fun logNetwork(
        tag: String,
        description: String,
        data: Response,
        statusCode: Int,
        request: Request,
        error: FuelError?,
        logType: LogType,
        logReason: LogReason
    ) {
        // Uses the round-trip time that Android adds as response headers. For example, received
        // 1500 minus sent 1200 gives 300 ms. When both headers are missing the result is 0.
        var requestTime = (data.headers["X-Android-Received-Millis"]?.firstOrNull()?.toLong() ?: 0L) - (data.headers["X-Android-Sent-Millis"]?.firstOrNull()?.toLong() ?: 0L)

        if (requestTime == 0L) {
            // A zero time falls back to the NoviTimeLogger value for the current noviRequest, or 0
            // if there is none.
            requestTime = NoviTimeLogger.fetch(this.noviRequest.hashCode()) ?: 0L
        }

        // Nothing is logged when no logger is set. Each entry gets a random key. The responseBody
        // field is filled from the request's own body bytes, while the converted response text
        // goes in as the message.
        NoviLibrary.getLogger()?.network(
            key = "${Random.nextInt()}",
            tag = tag,
            message = description,
            endpoint = request.url.toString(),
            timeStamp = System.currentTimeMillis(),
            requestTime = requestTime,
            responseCode = statusCode,
            responseHeaders = data.headers,
            errorMessage = error?.message,
            extra1 = NoviAccountStorage.shared.userSession?.userEmail,
            version = ConnectionManagerStorage.shared.version,
            encryptedIp = NoviAccountStorage.shared.serverIPHidden ?: "",
            type = logType,
            reason = logReason,
            statusMessage = data.responseMessage,
            method = request.method.toString(),
            requestHeaders = request.headers,
            responseBody = request.body.toByteArray().clone().toString(Charsets.UTF_8))
    }

}
