/*
 * Loads the active championship questions into a MultipleQuestionModel and passes them to callers
 * through the response subject. The request is built when the controller is created, so fetchData
 * needs no setup call first. The call runs on an IO coroutine inside a Single, and any error goes
 * to the base handleException. This fetchData does not call super.fetchData().
 */
package novi.norbevel.library.sportsbook.controllers.novileague

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.novileague.MultipleQuestionModel
import novi.norbevel.library.sportsbook.request.novileague.ActiveQuestionsChampRequest

class ActiveQuestionsChampController: BaseController() {

    private var request: ActiveQuestionsChampRequest = ActiveQuestionsChampRequest()

    var response: PublishSubject<MultipleQuestionModel> = PublishSubject.create()

    override fun fetchData() {
        val d = Single.create<MultipleQuestionModel> { emitter ->
            this.emitter = emitter
            this.noviRequest = request
            // Methods other than GET or POST launch nothing, so no value or error ever arrives.
            when (request.method) {
                NoviRequest.Method.GET -> {
                    job = CoroutineScope(Dispatchers.IO).launch { executeGet(request, emitter, MultipleQuestionModel::class.java) }
                    job?.start()
                }
                NoviRequest.Method.POST -> {
                    job = CoroutineScope(Dispatchers.IO).launch { executePost(request, emitter, MultipleQuestionModel::class.java) }
                    job?.start()
                }
                else -> {
                }
            }
        }
            .subscribe { t, e ->
                if (e != null) return@subscribe handleException(e)
                response.onNext(t)
            }
        disposable.add(d)
    }

}
