/*
 * Describes a POST of a NetworkLoggingModel to api/nativeLogging/networkLogging; the getters fix
 * method, body and path, and the setters discard any assignment.
 */
package com.velbetec.novilogger.requests

import com.google.gson.Gson
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import novi.norbevel.library.NoviRequest

internal class NetworkRequest(private val networkLoggingModel: NetworkLoggingModel) :
    NoviRequest() {

    override var method: Method
        get() = Method.POST
        set(value) {}
    override var body: String
        get() = Gson().toJson(networkLoggingModel, NetworkLoggingModel::class.java)
        set(value) {}
    override var path: String
        get() = "api/nativeLogging/networkLogging"
        set(value) {}

}
