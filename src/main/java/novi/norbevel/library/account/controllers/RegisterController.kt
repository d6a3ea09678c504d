/*
 * Sends a registration request on an IO coroutine and turns the parsed RegisterModel into a result
 * pair on the response subject. initRequest must run before fetchData. fetchData stores the
 * emitter and request on the controller as a Service, subscribes, and keeps the subscription in
 * the inherited disposable container.
 */
package novi.norbevel.library.account.controllers

import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.functions.BiConsumer
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import novi.norbevel.library.BaseController
import novi.norbevel.library.NoviRequest
import novi.norbevel.library.Service
import novi.norbevel.library.account.models.RegisterModel
import novi.norbevel.library.account.request.RegisterRequest

class RegisterController : BaseController() {

    /**
     * Set only by initRequest; reading it in fetchData before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var request: RegisterRequest
    override fun fetchData() {
        super.fetchData()
        val service: Service = this
        val request: NoviRequest = this.request
        // The create block runs on subscribe below, and each branch hands the emitter to a
        // coroutine on Dispatchers.IO. For a method other than POST or GET no job starts and the
        // emitter is never signalled, so the callback never runs.
        val single: Single<RegisterModel> =
            Single.create { emitter: SingleEmitter<RegisterModel> ->
                service.emitter = emitter
                service.noviRequest = request
                when (request.method) {
                    NoviRequest.Method.POST -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executePost(request, emitter, RegisterModel::class.java)
                        }
                        service.job?.start()
                    }
                    NoviRequest.Method.GET -> {
                        service.job = CoroutineScope(Dispatchers.IO).launch {
                            service.executeGet(request, emitter, RegisterModel::class.java)
                        }
                        service.job?.start()
                    }
                    else -> {}
                }
            }
        val disposable = single.subscribe(BiConsumer { registerModel, throwable ->
            if (throwable != null) {
                handleException(throwable)
                return@BiConsumer
            }
            // A null success counts as failure, the same as false.
            if (registerModel.success == true) {
                response.onNext(Pair(registerModel, null))
            } else {
                // Collect the "message" of each field error, keyed by field name
                val fieldErrors = mutableMapOf<String, String>()
                val fieldErrorJson = registerModel.fieldErrors
                // Example: {"email":{"message":"taken"},"age":5} yields {email=taken}; entries
                // whose value is not an object, or that lack a message key, are dropped.
                if (fieldErrorJson != null && fieldErrorJson.isJsonObject) {
                    fieldErrorJson.asJsonObject.entrySet().forEach {
                        if (it.value.isJsonObject) {
                            val messageElement =
                                it.value.asJsonObject.entrySet().find { key -> key.key == "message" }
                            messageElement?.let { value ->
                                fieldErrors[it.key] = value.value.asString
                            }
                        }
                    }
                }
                // Field messages take precedence over the top-level message, and they arrive as
                // JSON text inside the Exception message.
                if (fieldErrors.isNotEmpty()) {
                    val json = Gson()
                    response.onNext(Pair(null, Exception(json.toJson(fieldErrors))))
                } else {
                    response.onNext(Pair(null, Exception(registerModel.message)))
                }
            }
        })
        this.disposable.add(disposable)
    }

    /**
     * Each emission has exactly one non-null side, but an error raised before a model exists goes
     * to handleException and is not emitted here.
     */
    var response: PublishSubject<Pair<RegisterModel?, Throwable?>> = PublishSubject.create()

    fun initRequest(data: Map<String, Any>) {
        request = RegisterRequest(data)
    }
}
