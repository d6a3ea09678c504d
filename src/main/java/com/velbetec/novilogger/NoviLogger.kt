/*
 * One shared instance holds the switches, the context and the NetworkManager that init creates.
 * network() packs one call into a NetworkLoggingModel, prints a summary line, then passes the
 * model on to the database and the sender as the switches allow. Reading context or networkManager
 * before init throws UninitializedPropertyAccessException.
 */
package com.velbetec.novilogger

import android.app.Application
import android.content.Context
import android.content.Intent
import com.github.kittinunf.fuel.core.Client
import com.google.gson.Gson
import com.velbetec.novilogger.activities.MainLoggerActivity
import com.velbetec.novilogger.controllers.NetworkLoggingController
import com.velbetec.novilogger.httpprofiler.FuelOkHttpClient
import com.velbetec.novilogger.httpprofiler.OkHttpProfilerInterceptor
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import com.velbetec.novilogger.managers.NetworkManager
import com.velbetec.novilogger.managers.PrintLogger
import com.velbetec.novilogger.ui.screens.network.LogReason
import com.velbetec.novilogger.ui.screens.network.LogType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The in-app network logger: records the library's requests (network), keeps them in its
 * database, prints them to logcat and sends them to the logging endpoint as its switches say, and
 * opens its screens (openLoggerMonitor). init must run once with the application first.
 */
class NoviLogger private constructor() {

    companion object {
        /**
         * Built when the companion loads; the private constructor keeps it the only instance.
         */
        val shared = NoviLogger()
    }

    private lateinit var context: Context
    /**
     * Readable everywhere but set only by init; calling init again replaces it with a new manager.
     */
    lateinit var networkManager: NetworkManager
        private set
    private val gson = Gson()

    var logcatEnabled = true
    /**
     * The switches are read on each network() call, so a change applies from the next call on.
     */
    var databaseEnabled = true
    var autoSendEnabled = false

    fun init(application: Application) {
        context = application
        networkManager = NetworkManager(application)
    }

    /** The Fuel client that also passes every call through the HTTP profiler. */
    fun getFuelClient(): Client? = FuelOkHttpClient(OkHttpProfilerInterceptor())

    /**
     * Starting an activity from an application context needs FLAG_ACTIVITY_NEW_TASK, hence the
     * flag.
     */
    fun openLoggerMonitor() {
        context.startActivity(Intent(context, MainLoggerActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    fun network(
        key: String,
        tag: String,
        message: String,
        endpoint: String,
        timeStamp: Long,
        requestTime: Long,
        responseCode: Int,
        responseHeaders: Map<String, Collection<String>>,
        errorMessage: String?,
        extra1: String?,
        version: String?,
        encryptedIp: String?,
        type: LogType,
        reason: LogReason,
        statusMessage: String?,
        method: String?,
        requestHeaders: Map<String, Collection<String>>,
        responseBody: String?
    ) {
        // Gson turns each header map into JSON, e.g. Accept to [text/plain] becomes
        // {"Accept":["text/plain"]}; the timestamp is stored as its decimal string, and type and
        // reason as their ids.
        val model = NetworkLoggingModel(
            key, tag, message, endpoint, timeStamp.toString(), requestTime, responseCode,
            gson.toJson(responseHeaders), errorMessage, extra1, version, encryptedIp, type.id, reason.id,
            statusMessage, method, gson.toJson(requestHeaders), responseBody
        )
        // Runs on every call and prints e.g. GET /items 200 35ms, with a null method shown as
        // null.
        PrintLogger.simpleLog(tag, "$method $endpoint $responseCode ${requestTime}ms")
        if (databaseEnabled) {
            // The insert runs on the IO dispatcher, so network() returns before the row is
            // written.
            CoroutineScope(Dispatchers.IO).launch { networkManager.insert(model) }
        }
        // The logger's own posts are recorded too, but not sent again.
        if (autoSendEnabled && !endpoint.contains("nativeLogging", ignoreCase = true)) {
            // apply calls initRequest with the model before fetchData runs on that same
            // controller.
            NetworkLoggingController().apply { initRequest(model) }.fetchData()
        }
    }
}
