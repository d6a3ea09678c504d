/*
 * Fetches a gala promotion on each fetchData call and emits the result on response. PublishSubject
 * does not replay, so only subscribers attached before the result arrives receive it.
 */
package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.internal.models.PromotionGala
import novi.norbevel.library.sportsbook.request.GalaPromotionRequest

class GalaPromotionController: BaseController() {

    private var request = GalaPromotionRequest()

    var response: PublishSubject<PromotionGala> = PublishSubject.create()

    override fun fetchData() {
        val disposable = doRequest<PromotionGala>(request)
            .subscribe { success ->
                response.onNext(success)
            }
        // The request subscription is kept in the inherited disposable collection so it can be
        // disposed with the controller's others.
        this.disposable.add(disposable)
    }
}
