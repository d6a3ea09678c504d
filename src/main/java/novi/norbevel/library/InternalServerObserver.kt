/*
 * Base RxJava Observer that hands each item to onSuccess and sorts failures into two outlets. The
 * subscription is kept in dispose and, when a CompositeDisposable is given, in that container too,
 * until onError or onComplete removes it. Stream errors and anything onSuccess throws reach
 * onError. onError logs through ErrorHandler, then calls onFailed with a ServerException or
 * publishes a wrapped exception on the shared streamErrors subject.
 */
package novi.norbevel.library

import com.github.kittinunf.fuel.core.FuelError
import io.reactivex.Notification
import io.reactivex.Observer
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import novi.norbevel.library.handlers.ErrorHandler

abstract class InternalServerObserver<T : Any>(
        val disposable: CompositeDisposable?)
    : Observer<T> {

    var dispose: Disposable? = null
    override fun onSubscribe(d: Disposable) {
        dispose = d
        disposable?.add(d)
    }

    /**
     * An Exception thrown by onSuccess goes to onError, which removes the subscription from the
     * container and so disposes it; later items then stop arriving.
     */
    override fun onNext(t: T) {
        try {
            onSuccess(t)
        } catch (e: InterruptedException) {
            onError(e)
        } catch (e: RuntimeException) {
            onError(e)
        } catch (e: Exception) {
            onError(e)
        }
    }

    override fun onError(exception: Throwable) {
        // Branches are tested in order, so an exception that is also a RuntimeException is logged
        // at level 6 and ends in streamErrors rather than onFailed.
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

    override fun onComplete() {
        removeDisposable()
    }

    abstract fun onSuccess(data: T)
    abstract fun onFailed(exception: ServerException)

    private fun removeDisposable() {
        dispose?.let {
            disposable?.remove(it)
        }
    }
}
