/*
 * Fetches a gift wheel promotion for a page and republishes it through response. initRequest must
 * run first to build the request. fetchData then wraps the call in a Single whose body starts a
 * coroutine on the IO dispatcher. That body hands the emitter, request and job to the controller
 * acting as its own Service, and each success is pushed to response.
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
import novi.norbevel.library.sportsbook.internal.models.PromotionGiftwheel
import novi.norbevel.library.sportsbook.request.GiftwheelRequest

class GiftwheelController: BaseController() {
  /**
   * Set only by initRequest; calling fetchData before that throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var request: GiftwheelRequest
  var response = PublishSubject.create<PromotionGiftwheel>()

  override fun fetchData() {
    val service: Service = this
    val request: NoviRequest = this.request

    // The body runs only when subscribed below. For methods other than GET and POST it starts
    // nothing, so the Single never emits.
    val createGiftwheelSingle = Single.create<PromotionGiftwheel> { emitter ->
      service.emitter = emitter
      service.noviRequest = request
      when (request.method) {
        NoviRequest.Method.GET -> {
          service.job = CoroutineScope(Dispatchers.IO).launch {
            service.executeGet(request, emitter, PromotionGiftwheel::class.java)
          }
          service.job?.start()
        }
        NoviRequest.Method.POST -> {
          service.job = CoroutineScope(Dispatchers.IO).launch {
            service.executePost(request, emitter, PromotionGiftwheel::class.java)
          }
          service.job?.start()
        }
        else -> {}
      }
    }

    val disposable = createGiftwheelSingle.subscribe { giftwheel ->
      response.onNext(giftwheel)
    }
    this.disposable.add(disposable)
  }

  fun initRequest(page: String) {
    request = GiftwheelRequest(page)
  }
}
