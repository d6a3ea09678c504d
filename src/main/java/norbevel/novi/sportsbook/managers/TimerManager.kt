/*
 * Drives three once-per-second UI signals from one shared RxJava interval subscription. Every tick
 * emits on timerGames and playingNowInfo. timerCarousel fires only every seventh tick, and
 * freezeCarousel can pause it without stopping the other two. Repeated start calls reuse the live
 * subscription.
 */
package norbevel.novi.sportsbook.managers

import java.util.concurrent.TimeUnit

import rx.Observable
import rx.Observer
import rx.Subscription
import rx.subjects.PublishSubject

object TimerManager {
    private var subscription: Subscription? = null
    var timerCarousel: PublishSubject<Unit> = PublishSubject.create<Unit>()
    var timerGames: PublishSubject<Unit> = PublishSubject.create<Unit>()
    var playingNowInfo: PublishSubject<Unit> = PublishSubject.create<Unit>()
    private const val DEFAULT_SLIDER_DELAY = 7  // 7 seconds
    /**
     * Counts ticks since the last carousel emission, and -1 stops the counting. Example: after
     * continueCarousel sets 0, ticks raise it to 7, the seventh tick emits, and the counter
     * returns to 0.
     */
    internal var tickCounter = 0
    fun start() {
        continueCarousel()
        if (subscription == null || subscription!!.isUnsubscribed) {
            // Observable.interval runs on RxJava's computation scheduler by default, so
            // subscribers to the subjects receive events off the main thread.
            subscription = Observable
                    .interval(1000, TimeUnit.MILLISECONDS)
                    .subscribe(object : Observer<Long> {
                        override fun onError(e: Throwable?) {
                            ErrorTracker.show("TimerManager",exception = Exception(e))
                        }

                        override fun onNext(t: Long?) {
                            if (tickCounter > -1) {
                                tickCounter++
                                if (tickCounter == DEFAULT_SLIDER_DELAY) {
                                    timerCarousel.onNext(Unit)
                                    tickCounter = 0
                                }
                            }
                            timerGames.onNext(Unit)
                            playingNowInfo.onNext(Unit)
                        }

                        override fun onCompleted() {
                        }
                    })
        }
    }

    fun stop() {
        freezeCarousel()
        // The reference stays set after unsubscribe, and start detects this through isUnsubscribed
        // and subscribes anew.
        if (subscription != null && !subscription!!.isUnsubscribed) {
            subscription!!.unsubscribe()
        }
    }

    fun continueCarousel() {
        tickCounter = 0
    }

    fun freezeCarousel() {
        tickCounter = -1
    }


}
