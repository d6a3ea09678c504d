/*
 * Sends a KycCategoryRequest built by initRequest and pushes the empty reply to subscribers of
 * response, so initRequest must run before fetchData.
 */
package novi.norbevel.library.account.controllers.depositLimits

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.account.models.EmptyResponse
import novi.norbevel.library.account.request.KycCategoryRequest

class KycCategoryController : BaseController() {
    /**
     * This is lateinit, so if fetchData runs before initRequest has set it, reading it throws.
     */
    private lateinit var request: KycCategoryRequest
    /**
     * A PublishSubject delivers only values emitted after a listener subscribes, so observers
     * should subscribe before fetchData.
     */
    var response: PublishSubject<EmptyResponse> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        disposable.add(doRequest<EmptyResponse>(request).subscribe { emptyResponseModel, error ->
            error?.let {
                // On failure the error goes to handleException and nothing is emitted on response.
                handleException(it)
                return@subscribe
            }
            response.onNext(emptyResponseModel)
        })
    }

    fun initRequest(categoryId: Int, isValid: Boolean, status: Int) {
        request = KycCategoryRequest(
            categoryId = categoryId,
            isValid = isValid,
            status = status
        )
    }

}
