/*
 * Closes a user account: initRequest stores a CloseAccountRequest, and fetchData wraps it in an
 * RxJava Single whose creator hands the emitter and request to the Service base and runs
 * executeGet or executePost in a coroutine on the IO dispatcher. The result reaches subscribers of
 * response, while errors go to handleException. initRequest must run before fetchData.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.request.CloseAccountRequest

class CloseUserAccountController : BaseController() {

    //access to request from all methods in this class
    private lateinit var request: CloseAccountRequest

    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData's result
     * arrives or they miss it.
     */
    var response: PublishSubject<GeneralApiModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val main: Service = this@CloseUserAccountController
        // Reading the lateinit field here throws UninitializedPropertyAccessException if
        // initRequest was never called.
        val request = request
        val single = Single.create<GeneralApiModel> { emitter ->
            main.emitter = emitter
            main.noviRequest = request

            // Only GET and POST launch a job, and for any other method the Single gets no value.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    main.job = CoroutineScope(Dispatchers.IO).launch { main.executeGet(request, emitter, GeneralApiModel::class.java) }
                    if (main.job != null) main.job!!.start()
                }
                NoviRequest.Method.POST -> {
                    main.job = CoroutineScope(Dispatchers.IO).launch { main.executePost(request, emitter, GeneralApiModel::class.java) }
                    if (main.job != null) main.job!!.start()
                }
                else -> return@create
            }
        }
        // The Single's callback gets either a value or a throwable, so exactly one branch runs per
        // request.
        val disposable = single.subscribe(
                { t, throwable ->
                    if (throwable != null) {
                        handleException(throwable)
                    } else {
                        response.onNext(t)
                    }
                }
        )

        // handle the disposable
        this.disposable.add(disposable)
    }

    fun initRequest(selectedDurationSysname: String,
                    selectedReasonSysname: String,
                    password: String,
                    dateRange: Date?) {
        request = CloseAccountRequest(selectedDurationSysname, selectedReasonSysname, password, dateRange)
    }


}
