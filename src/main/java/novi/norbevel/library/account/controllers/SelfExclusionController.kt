/*
 * Sends a self-exclusion request built from an option and a password, then pushes the parsed
 * GeneralApiModel to the response subject. initRequest must run before fetchData, because
 * fetchData reads the lateinit request. Inside the Single, the emitter and request are stored on
 * the base controller, and an IO coroutine runs executeGet or executePost according to the
 * request's method. Errors go only to handleException, so response observers never see a failure.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.GeneralApiModel
import novi.norbevel.library.account.request.SelfExclusionRequest

class SelfExclusionController : BaseController() {

    /**
     * Set only by initRequest; if fetchData runs first, reading this throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: SelfExclusionRequest
    /**
     * PublishSubject does not replay, so only observers subscribed before the result arrives
     * receive it.
     */
    var response: PublishSubject<GeneralApiModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()
        val noviRequest: NoviRequest = request
        disposable.add(
            Single.create<GeneralApiModel> { emitter ->
                with(this) {
                    this@SelfExclusionController.emitter = emitter
                    this@SelfExclusionController.noviRequest = noviRequest
                    // For a method other than GET or POST nothing is launched, so the Single never
                    // emits and the subscribe callback never runs.
                    when (noviRequest.method) {
                        NoviRequest.Method.GET -> {
                            this@SelfExclusionController.job =
                                CoroutineScope(Dispatchers.IO).launch {
                                    executeGet(noviRequest, emitter, GeneralApiModel::class.java)
                                }
                            this@SelfExclusionController.job?.start()
                        }
                        NoviRequest.Method.POST -> {
                            this@SelfExclusionController.job =
                                CoroutineScope(Dispatchers.IO).launch {
                                    executePost(
                                        noviRequest,
                                        emitter,
                                        GeneralApiModel::class.java
                                    )
                                }
                            this@SelfExclusionController.job?.start()
                        }
                        else -> {}
                    }
                }
            }.subscribe { result, error ->
                if (error != null) {
                    handleException(error)
                    return@subscribe
                }
                response.onNext(result)
            }
        )
    }

    /**
     * Replaces any earlier request; the next fetchData call uses the new one.
     */
    fun initRequest(option: String, password: String) {
        this.request = SelfExclusionRequest(
            option = option,
            password = password
        )
    }
}
