/*
 * Describes a POST of a BaseLoggingModel to api/NativeLogging/BaseLogging; the getters fix method,
 * body and path, and the setters discard any assignment.
 */
package com.velbetec.novilogger.requests

import com.google.gson.Gson
import com.velbetec.novilogger.io.models.BaseLoggingModel
import novi.norbevel.library.NoviRequest

internal class BaseRequest(private val baseLoggingModel: BaseLoggingModel) : NoviRequest() {


    override var method: Method
        get() = Method.POST
        set(value) {}

    override var body: String
        get() = Gson().toJson(baseLoggingModel, BaseLoggingModel::class.java)
        set(value) {}

    override var path: String
        get() = "api/NativeLogging/BaseLogging"
        set(value) {}

}
