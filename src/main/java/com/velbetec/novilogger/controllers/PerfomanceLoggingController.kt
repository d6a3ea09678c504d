/*
 * Sends a performance-logging request built from a model and pushes each successful result to
 * subscribers of response. initRequest must run before fetchData, or the lateinit request throws;
 * errors go to the inherited handleException.
 */
package com.velbetec.novilogger.controllers

import com.velbetec.novilogger.io.models.LoggingResponse
import com.velbetec.novilogger.io.models.PerformanceLoggingModel
import novi.norbevel.library.BaseController
import com.velbetec.novilogger.requests.PerfomanceRequest

import io.reactivex.subjects.PublishSubject

class PerfomanceLoggingController : BaseController() {
    private lateinit var request: PerfomanceRequest
    /**
     * PublishSubject only delivers results emitted after a subscriber attaches, so observers
     * should subscribe before fetchData completes.
     */
    val response = PublishSubject.create<LoggingResponse>()

    override fun fetchData() {
        super.fetchData()
        val single = doRequest<LoggingResponse>(request)

        // Exactly one of loggingResponse and error is non-null in this callback.
        val disposable = single.subscribe { loggingResponse, error ->
            if (error != null) {
                handleException(error)
            } else {
                this@PerfomanceLoggingController.response.onNext(loggingResponse)
            }
        }
        this.disposable.add(disposable)
    }

    fun initRequest(performanceLoggingModel: PerformanceLoggingModel) {
        request = PerfomanceRequest(performanceLoggingModel)
    }
}
