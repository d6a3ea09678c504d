/*
 * Loads the sportsbook configuration over the network, caches it with its virtuals and promotions
 * pages in the shared SportBookStorage, then pushes it to subscribers of response. Each fetchData
 * builds a fresh request, so no setup call is needed. The request runs on an IO coroutine through
 * the inherited Service state. Failures go to handleException and leave the stored values
 * unchanged.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.Configuration
import novi.norbevel.library.sportsbook.internal.models.ServerWebViewsModel
import novi.norbevel.library.sportsbook.request.SportsBookConfigRequest

class SportBookConfigController: BaseController() {

    var response = PublishSubject.create<Configuration>()

    override fun fetchData() {
        super.fetchData()

        val configRequest = SportsBookConfigRequest()

        val service: Service = this
        val noviRequest = configRequest

        val single = Single.create<Configuration> { emitter ->
            service.emitter = emitter
            service.noviRequest = noviRequest

            // Only GET and POST start a job. Any other method leaves the Single pending, with no
            // result and no error.
            when (noviRequest.method) {
                NoviRequest.Method.GET -> {
                    service.job = CoroutineScope(Dispatchers.IO).launch {
                        service.executeGet(noviRequest, emitter,  Configuration::class.java)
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
        val disposable = single.subscribe { t, e ->
            e?.let {
                handleException(e)
                return@subscribe
            }

            // Storage is written before onNext, so a subscriber that reads SportBookStorage during
            // this emission already sees the new configuration and pages.
            SportBookStorage.shared.configuration = t
            SportBookStorage.shared.virtuals = ServerWebViewsModel(t.pages.virtuals, null)
            SportBookStorage.shared.promotions = ServerWebViewsModel(t.pages.promotions, null)
            response.onNext(t)

        }
        this.disposable.add(disposable)
    }
}
