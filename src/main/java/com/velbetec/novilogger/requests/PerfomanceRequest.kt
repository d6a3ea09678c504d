/*
 * Describes a POST of a PerformanceLoggingModel to api/NativeLogging/PerformanceLogging; the
 * getters fix method, body and path, and the setters discard any assignment.
 */
package com.velbetec.novilogger.requests

import com.google.gson.Gson
import com.velbetec.novilogger.io.models.PerformanceLoggingModel
import novi.norbevel.library.NoviRequest

internal class PerfomanceRequest(private val performanceLoggingModel: PerformanceLoggingModel) :
    NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String
        get() = Gson().toJson(performanceLoggingModel, PerformanceLoggingModel::class.java)
        set(value) {}

    override var path: String
        get() = "api/NativeLogging/PerformanceLogging"
        set(value) {}
}
