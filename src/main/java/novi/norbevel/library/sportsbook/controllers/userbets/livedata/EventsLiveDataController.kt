/*
 * Fetches live data for a set of bet context ids and publishes it to subscribers. Call initRequest
 * first to set the ids. fetchData then builds a request and runs it on an IO coroutine inside a
 * Single, whose emitter is kept on the base controller. On success, each model goes through
 * handleLiveData before the array is emitted on response.
 */
package novi.norbevel.library.sportsbook.controllers.userbets.livedata

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetsLiveDataModel
import novi.norbevel.library.sportsbook.request.userbets.livedata.EventsLiveDataRequest

class EventsLiveDataController : BaseController() {
    private var request: EventsLiveDataRequest? = null;
    private var betContextIds : Set<Int> = emptySet();
    /**
     * Hot subject: a subscriber only receives arrays emitted after it subscribes, one per
     * successful fetch.
     */
    var response: PublishSubject<Array<OpenBetsLiveDataModel>> = PublishSubject.create();

    override fun fetchData() {
        super.fetchData();
        fetchDataTries = 0;
        // Built from betContextIds at call time, so ids set by initRequest after this call only
        // affect the next fetch.
        val request = EventsLiveDataRequest(betContextIds);
        this.request = request;

        val disposable = Single.create<Array<OpenBetsLiveDataModel>> {
            with(this@EventsLiveDataController) {
                this.emitter = it;
                noviRequest = request;

                // Only GET and POST launch a job; any other method leaves the Single without a
                // result.
                when(request.method) {
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executeGet(request, it, Array<OpenBetsLiveDataModel>::class.java)
                        };
                        job?.start();
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch {
                            executePost(request, it, Array<OpenBetsLiveDataModel>::class.java)
                        };
                        job?.start();
                    }
                    else -> {}
                }
            }
        }.subscribe({data, exception ->
            if (exception != null) {
                handleException(exception);

                return@subscribe;
            } else {
                // Each model is updated from its own eventSysname before the array is published.
                for(model in data) {
                    model.handleLiveData(model.eventSysname);
                }

                response.onNext(data);

                return@subscribe;
            }

        });

        this.disposable.add(disposable);
    }

    fun initRequest(betContextIds: Set<Int>) {
        this.betContextIds = betContextIds;
    }
}
