/*
 * Sends the user's email, phone and SMS contact preferences and republishes the returned model
 * through response. initRequest must run before fetchData, because request is a lateinit field and
 * is read inside the Single. fetchData stores the emitter and request on the inherited Service
 * state. It then runs the GET or POST helper on an IO coroutine and routes the result either to
 * response or to handleException.
 */
package novi.norbevel.library.account.controllers.userAccount

import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.UserContactSettingsPostModel
import novi.norbevel.library.account.request.userAccount.SetContactSettingsRequest

class SetContactSettingsController: BaseController() {

    private lateinit var request: SetContactSettingsRequest
    var response: PublishSubject<UserContactSettingsPostModel> = PublishSubject.create()

    override fun fetchData() {
        super.fetchData()

        val service: Service = this
        // The lambda runs on subscription. The emitter passed to the execute helper is the same
        // one stored in service.emitter.
        val single: Single<UserContactSettingsPostModel> =
            Single.create { emitter: SingleEmitter<UserContactSettingsPostModel> ->
                service.emitter = emitter
                service.noviRequest = request
                // For any method besides GET and POST, nothing in this block signals the emitter.
                when(request.method) {

                    NoviRequest.Method.GET -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executeGet(
                                request,
                                emitter,
                                UserContactSettingsPostModel::class.java
                            )
                        }
                        service.job?.start()
                    }
                    NoviRequest.Method.POST -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executePost(
                                request,
                                emitter,
                                UserContactSettingsPostModel::class.java
                            )
                        }
                        service.job?.start()
                    }
                    else -> {}
                }
            }

        val disposable: Disposable = single.subscribe { model, e ->
            if (e != null) {
                // Unlike the complaint search, a failure here publishes nothing on response, so
                // observers see no value for that call.
                handleException(e)

            } else {
                response.onNext(model)
            }
        }
        // The subscription is added to the inherited disposable field, which is the same name as
        // the local val shadowing it.
        disposable.let {
            this.disposable.add(it)
        }

    }

    fun initRequest(email: Boolean, phone: Boolean, sms: Boolean) {
        request = SetContactSettingsRequest(email, phone, sms)
    }

}
