/*
 * Sends a cancel-withdraw request for one payment action and publishes the parsed result list on
 * response. initRequest must run first to build the request. fetchData then runs that request
 * through the controller's own Service inside a Single and turns the returned JSON array into
 * UserCancelWithdrawsPostModel items. Call errors go to handleException, while a body that is not
 * a JSON array is passed to RxJavaPlugins and never reaches response.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.Gson
import com.google.gson.JsonElement
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.ServerException
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.UserCancelWithdrawsPostModel
import novi.norbevel.library.account.request.CancelWithdrawsRequest

class CancelWithdrawController: BaseController() {
    private lateinit var request: CancelWithdrawsRequest
    /**
     * This is a hot subject, so only subscribers attached before the result arrives receive the
     * list.
     */
    var response = PublishSubject.create<List<UserCancelWithdrawsPostModel>>()


    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        // Reading the lateinit request throws UninitializedPropertyAccessException if initRequest
        // has not been called.
        val noviRequest: NoviRequest = request

        // The create block runs on subscription and hands the emitter to the service, so
        // executeGet or executePost can complete it from the IO coroutine. Methods other than GET
        // and POST start nothing and leave the Single pending.
        val observable = Single.create<JsonElement> {
            service.emitter = it
            service.noviRequest = noviRequest

            when(noviRequest.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch { service.executeGet(noviRequest, it, JsonElement::class.java) }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch { service.executePost(noviRequest, it, JsonElement::class.java) }
                    service.job?.start()
                }
                else -> {}
            }
        }

        observable.subscribe {
            element, error ->
            if (error != null) { this.handleException(error); return@subscribe }
            if (element.isJsonArray) {
                val result = mutableListOf<UserCancelWithdrawsPostModel>()
                // Entries that are not JSON objects are skipped, and entries Gson cannot map are
                // reported and dropped. An array of three with one string entry yields a list of
                // two, and an empty array emits an empty list.
                for (item in element.asJsonArray) {
                    if (item.isJsonObject) {
                        try {
                            result.add(Gson().fromJson(item.asJsonObject, UserCancelWithdrawsPostModel::class.java))
                        } catch (e: Exception) {
                            RxJavaPlugins.onError(e)
                        }
                    }
                }
                response.onNext(result)
            } else {
                val error = ServerException("AccountManager -> cancelWithdraw", "invalid object")
                RxJavaPlugins.onError(error)

            }
        }.also { disposable.add(it) }



    }

    fun initRequest(paymentActionId: Int) {
        this.request = CancelWithdrawsRequest(paymentActionId)
    }
}
