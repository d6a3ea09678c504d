/*
 * Base RxJava SingleObserver for a Fuel call that yields the response together with its body text.
 * On a successful status, Gson parses the body into className and the result goes to onSucceed.
 * Any other status throws ServerException, which the same method catches and forwards to onError.
 * onError logs through ErrorHandler and either calls onFailed or publishes a wrapped exception on
 * streamErrors. The subscription is held in dispose and, if one is given, in the
 * CompositeDisposable, and is removed and disposed once the result has been handled.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.FuelError
import com.github.kittinunf.fuel.core.Response
import com.github.kittinunf.fuel.core.isClientError
import com.github.kittinunf.fuel.core.isServerError
import com.github.kittinunf.fuel.core.isSuccessful
import com.google.gson.Gson
import io.reactivex.Notification
import io.reactivex.SingleObserver
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import kotlin.Pair
import novi.norbevel.library.handlers.ErrorHandler

abstract class InternalSingleObserver<T : Any>(
        private val className: Class<T>,
        private val gSon: Gson,
        private val disposable: CompositeDisposable?)
    : SingleObserver<Pair<Response, String>> {

    var dispose: Disposable? = null
    override fun onSubscribe(d: Disposable) {
        dispose = d
        disposable?.add(d)
    }

    override fun onSuccess(data: Pair<Response, String>) {
        try {
            val response = data.first
            if (response.isSuccessful) {
                val result: T = gSon.fromJson(data.second, className)
                // Skips delivery when no subscription was received or the caller disposed it
                // before the response arrived.
                if (dispose != null && !dispose!!.isDisposed) {
                    onSucceed(result)
                    ErrorHandler(javaClass).setLevel(4).setMessage(result)
                }
            } else {
                when {
                    // All three branches throw the same ServerException; a 404, for example, is a
                    // client error and reaches onError as a ServerException built from that
                    // response.
                    response.isClientError -> throw ServerException(response)
                    response.isServerError -> throw ServerException(response)
                    else -> throw ServerException(response)
                }
            }
        } catch (e: InterruptedException) {
            onError(e)
        } catch (e: RuntimeException) {
            // Malformed JSON makes Gson throw JsonSyntaxException, a RuntimeException, so it is
            // logged at level 6 and published on streamErrors.
            onError(e)
        } catch (e: Exception) {
            onError(e)
        }
        // Runs on every path, including after onError has already removed the subscription.
        removeDisposable()
    }

    override fun onError(exception: Throwable) {
        val finalException: ServerException? = when (exception) {
            is InterruptedException -> {
                ErrorHandler(javaClass).setLevel(5).setException(exception).show()
                null
            }
            is RuntimeException -> {
                ErrorHandler(javaClass).setLevel(6).setException(exception).show()
                null
            }
            is FuelError -> {
                val exception = ServerException(exception.response)
                ErrorHandler(javaClass).setLevel(5).setMessage("Server Exception").setException(exception).show()
                exception
            }
            is ServerException -> {
                ErrorHandler(javaClass).setLevel(5).setException(exception).show()
                exception
            }
            else -> {
                ErrorHandler(javaClass).setLevel(6).setException(Exception(exception)).show()
                null
            }
        }
        if (finalException == null) streamErrors.onNext(Notification.createOnNext(Exception(exception)))
        else onFailed(finalException)

        removeDisposable()
    }

    abstract fun onSucceed(data: T)
    abstract fun onFailed(exception: ServerException)

    private fun removeDisposable() {
        dispose?.let {
            disposable?.remove(it)
            it.dispose()
        }
    }
}
