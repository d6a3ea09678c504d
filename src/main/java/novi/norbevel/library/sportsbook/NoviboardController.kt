/*
 * Loads a Noviboard promotion for a page and forwards each result to response subscribers. Call
 * initRequest first, then fetchData. fetchData builds a Single that stores its emitter and request
 * on the controller as a Service and runs GET or POST in an IO coroutine. Every fetchData call
 * makes a new Single and replaces the stored job and emitter.
 */
package novi.norbevel.library.sportsbook

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.sportsbook.internal.models.PromotionNoviboard
import novi.norbevel.library.sportsbook.request.NoviboardRequest

class NoviboardController: BaseController() {
  /**
   * Assigned only in initRequest; reading it earlier, as fetchData does, throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var request: NoviboardRequest
  var response = PublishSubject.create<PromotionNoviboard>()

  override fun fetchData() {
    val service: Service = this
    val request: NoviRequest = this.request

    // Nothing runs until the subscribe call below. Methods other than GET and POST launch no job,
    // leaving the Single pending forever.
    val createNoviboardSingle = Single.create<PromotionNoviboard> { emitter ->
      service.emitter = emitter
      service.noviRequest = request
      when (request.method) {
        NoviRequest.Method.GET -> {
          service.job = CoroutineScope(Dispatchers.IO).launch {
            service.executeGet(request, emitter, PromotionNoviboard::class.java)
          }
          service.job?.start()
        }
        NoviRequest.Method.POST -> {
          service.job = CoroutineScope(Dispatchers.IO).launch {
            service.executePost(request, emitter, PromotionNoviboard::class.java)
          }
          service.job?.start()
        }
        else -> {}
      }
    }

    val disposable = createNoviboardSingle.subscribe { noviboard ->
      response.onNext(noviboard)
    }
    this.disposable.add(disposable)
  }

  fun initRequest(page: String) {
    request = NoviboardRequest(page)
  }
}
