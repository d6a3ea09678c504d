/*
 * Looks up geolocation data for a latitude and longitude pair, using the same flow as the GDPR
 * settings controller: the request is sent on an IO coroutine according to its method, and the
 * Single's result reaches the response subject or handleException.
 */
package novi.norbevel.library.account.controllers

import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.account.models.GeolocResponse
import novi.norbevel.library.account.request.GeolocRequest

class GeolocController: BaseController() {

    /**
     * Set only by initRequest, which must run before fetchData; otherwise reading it inside
     * Single.create throws, and that error is delivered to handleException.
     */
    private lateinit var request:GeolocRequest
    var response = PublishSubject.create<GeolocResponse>()

    override fun fetchData() {
        super.fetchData()
        this.disposable.add(
            Single.create<GeolocResponse> { e ->
                this.emitter = e
                this.noviRequest = request
                when(request.method){
                    NoviRequest.Method.GET -> {
                        job = CoroutineScope(Dispatchers.IO).launch { executeGet(request, e, GeolocResponse::class.java) }
                        job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        job = CoroutineScope(Dispatchers.IO).launch { executePost(request, e, GeolocResponse::class.java) }
                        job?.start()
                    }
                    else -> {
                    }
                }

            }
            .subscribe { model : GeolocResponse?, throwable: Throwable? ->
                if(throwable!=null)
                    handleException(throwable)
                else
                    response.onNext(model!!)
            })
    }

    /**
     * Replaces any earlier request, so the latest coordinates are used by the next fetchData.
     */
    fun initRequest(userLatitude: Double, userLongitude: Double){
       request = GeolocRequest(userLatitude,userLongitude)
    }
}
