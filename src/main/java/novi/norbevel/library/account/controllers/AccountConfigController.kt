/*
 * Fetches the account configuration: initRequest builds the request, and fetchData wraps it in a
 * Single whose body hands the emitter and request to the controller's own Service side and
 * launches executeGet or executePost. On success the model is stored in NoviAccountStorage.shared
 * before response emits it; errors go to handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.NoviAccountStorage
import novi.norbevel.library.account.models.Configuration
import novi.norbevel.library.account.request.AccountConfigRequest

class AccountConfigController : BaseController() {

    /**
     * Only initRequest sets this, so fetchData must follow initRequest or reading it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: AccountConfigRequest

    /**
     * A PublishSubject replays nothing, so observers must subscribe before fetchData runs or they
     * miss the configuration.
     */
    var response: PublishSubject<Configuration> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val service: Service = this
        val noviRequest: NoviRequest = request
        // Runs the request on the IO dispatcher, using GET or POST as the request declares
        val single = Single.create<Configuration> { emitter ->
            service.emitter = emitter
            service.noviRequest = noviRequest
            // A method other than GET or POST launches no job, so the Single never emits and the
            // subscriber below is never called.
            when (noviRequest.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(noviRequest, emitter, Configuration::class.java)
                    }
                    service.job?.start()
                }
                NoviRequest.Method.POST -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executePost(noviRequest, emitter, Configuration::class.java)
                    }
                    service.job?.start()
                }
                else -> {}
            }
        }

        disposable.add(single.subscribe { model, error ->
            if (error != null) {
                handleException(error)
            } else {
                // Storage is written before onNext, so observers reacting to response already see
                // the new configuration in NoviAccountStorage.
                NoviAccountStorage.shared.configuration = model
                response.onNext(model)
            }
        })
    }

    fun initRequest(lang: String?) { request = AccountConfigRequest(lang) }
}
