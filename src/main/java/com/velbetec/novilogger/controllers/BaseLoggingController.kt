/*
 * Sends a request built from a BaseLoggingModel and republishes each successful LoggingResponse on
 * response. initRequest must run before fetchData, or the lateinit request throws. fetchData sends
 * nothing while the shared token is null or empty.
 */
package com.velbetec.novilogger.controllers

import com.velbetec.novilogger.io.models.BaseLoggingModel
import com.velbetec.novilogger.io.models.LoggingResponse
import novi.norbevel.library.BaseController
import com.velbetec.novilogger.io.service.LoggerConnectionManagerStorage
import com.velbetec.novilogger.requests.BaseRequest
import io.reactivex.subjects.PublishSubject

internal class BaseLoggingController : BaseController() {
    /**
     * PublishSubject only delivers to current subscribers, so observers must subscribe before
     * fetchData to see the result.
     */
    val response: PublishSubject<LoggingResponse> = PublishSubject.create()
    private lateinit var request: BaseRequest

    override fun fetchData() {
        super.fetchData()

        if (LoggerConnectionManagerStorage.shared.token.isNullOrEmpty()) {
            return
        }

        // Failures go to handleException and are never emitted on response.
        disposable.add(doRequest<LoggingResponse>(request).subscribe { data, e ->
            if (e != null) return@subscribe handleException(e)
            response.onNext(data)
        })
    }

    fun initRequest(baseLoggingModel: BaseLoggingModel) {
        request = BaseRequest(baseLoggingModel)
    }
}
