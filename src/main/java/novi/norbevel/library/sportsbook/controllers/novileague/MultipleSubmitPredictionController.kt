/*
 * Submits a prediction request built from a prediction id and a challenge id, then pushes the
 * parsed PredictionResponseModel to subscribers. initRequest must run before fetchData. fetchData
 * wraps the call in a Single and runs the GET or POST helper on an IO coroutine. Success goes to
 * response and failures go to handleException, and the subscription is kept in the inherited
 * disposable holder.
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.novileague.PredictionResponseModel
import novi.norbevel.library.sportsbook.request.novileague_euro.MultipleSubmitPredictionRequest

class MultipleSubmitPredictionController: BaseController() {

    lateinit var request: MultipleSubmitPredictionRequest
    /**
     * PublishSubject delivers only to observers already subscribed when onNext fires, so subscribe
     * before calling fetchData.
     */
    var response: PublishSubject<PredictionResponseModel> = PublishSubject.create()

    override  fun fetchData() {
        // Reading the lateinit property here throws UninitializedPropertyAccessException if
        // initRequest was never called, and the lambda below then uses this local copy.
        val request = this.request
        //create request observeable
        val single: Single<PredictionResponseModel> =
            Single.create { singleEmitter ->
                emitter = singleEmitter
                noviRequest = request
                // The request's method picks the base helper, and both receive the emitter, so the
                // result or error flows back into the subscriber below.
                when (request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, singleEmitter, PredictionResponseModel::class.java)
                        }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, singleEmitter, PredictionResponseModel::class.java)
                        }
                        job?.start()
                    }
                }
            }

        //subscribe on created observable
        val disposable: Disposable = single
            .subscribe { model, error ->
                if (error == null){
                    // A null error means the call succeeded and model holds the result.
                    response.onNext(model)
                }else{
                    // Failures never reach response, so its observers only ever see successful
                    // models.
                    handleException(error)
                }

            }
        //add disposable to stack for dispose
        disposable.let { this.disposable }
            .add(disposable)

    }

    fun initRequest(predictionId: Int?, challengeId: Int?) {
        request = MultipleSubmitPredictionRequest(predictionId,challengeId)
    }
}
