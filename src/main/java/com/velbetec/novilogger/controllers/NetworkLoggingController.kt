/*
 * Sends a request built from a NetworkLoggingModel and forwards each successful LoggingResponse to
 * response subscribers. Calling fetchData before initRequest throws because request is still
 * uninitialised. With a null or empty shared token, fetchData returns without requesting.
 */
package com.velbetec.novilogger.controllers

import com.velbetec.novilogger.io.models.LoggingResponse
import com.velbetec.novilogger.io.models.NetworkLoggingModel
import novi.norbevel.library.BaseController
import com.velbetec.novilogger.io.service.LoggerConnectionManagerStorage
import com.velbetec.novilogger.requests.NetworkRequest
import io.reactivex.subjects.PublishSubject

internal class NetworkLoggingController : BaseController() {
    private lateinit var request: NetworkRequest
    /**
     * Being a PublishSubject, it replays nothing, so late subscribers miss earlier responses.
     */
    val response: PublishSubject<LoggingResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        if (LoggerConnectionManagerStorage.shared.token.isNullOrEmpty()) {
            return
        }

        // An error is handled by handleException, so response emits only on success.
        disposable.add(doRequest<LoggingResponse>(request).subscribe { data, e ->
            if (e != null) return@subscribe handleException(e)
            response.onNext(data)
        })
    }

    fun initRequest(networkLoggingModel: NetworkLoggingModel) {
        request = NetworkRequest(networkLoggingModel)
    }
}
