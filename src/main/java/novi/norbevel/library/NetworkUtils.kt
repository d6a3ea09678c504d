/*
 * Holds the app-wide error stream and a helper that subscribes to a notification subject on the io
 * scheduler.
 */
package novi.norbevel.library

import io.reactivex.Notification
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

/**
 * An error reaches only observers subscribed when onNext is called; it is not replayed to later
 * ones.
 */
val streamErrors: PublishSubject<Notification<Exception>> = PublishSubject.create()

fun <T> subscribeTo(subject: Subject<Notification<T>>,
                    onSuccess: Consumer<Notification<T>>,
                    onError: Consumer<Throwable>) : Disposable =
        subject.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(onSuccess, onError)
