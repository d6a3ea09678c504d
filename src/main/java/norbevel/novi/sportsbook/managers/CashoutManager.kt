/*
 * Keeps a cash-out state for each bet id in one shared map and republishes the whole map through a
 * BehaviorSubject after every change, so a new subscriber gets the latest states at once. setData
 * seeds or overwrites states from the open bets, and the other methods move one bet to a state
 * while adjusting the rest. confirmation starts a timer that returns the bet to DEFAULT after 7
 * seconds unless cancelConfirmation stops it first. The same mutable map instance is emitted each
 * time, not a copy.
 */
package norbevel.novi.sportsbook.managers

import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetItem
import novi.norbevel.library.sportsbook.internal.models.bets.OpenBetMode
import rx.Observable
import rx.Subscription
import rx.subjects.BehaviorSubject
import java.util.concurrent.TimeUnit

object CashoutManager {

    /**
     * Entries are never removed, so ids missing from a later setData keep their previous state.
     */
    private val cashOutItemsState = mutableMapOf<Int, CashoutStates>()
    private var confirmationTimerDisposable: Subscription? = null
    val subjectCashOutStates: BehaviorSubject<MutableMap<Int, CashoutStates>> =
        BehaviorSubject.create()

    /**
     * Each bet's mode picks its state, e.g. a CashoutDelay bet becomes LOADING and any mode not
     * listed becomes DEFAULT; a duplicate id keeps the last pair in the list.
     */
    fun setData(list: List<OpenBetItem>) {
        list.map {
            val mode: CashoutStates = when {
                it.mode == OpenBetMode.CashoutDelay -> CashoutStates.LOADING

                it.mode == OpenBetMode.CashoutError -> CashoutStates.ERROR

                it.mode == OpenBetMode.CashoutReceipt -> CashoutStates.DONE

                else -> CashoutStates.DEFAULT
            }
            return@map it.id to mode

        }.let { pairs ->
            cashOutItemsState.putAll(pairs)
            subjectCashOutStates.onNext(cashOutItemsState)
        }
    }

    /**
     * Every other bet drops to DEFAULT except those in ERROR, so only one bet is in confirmation
     * at a time.
     */
    fun confirmation(id: Int) {
        cashOutItemsState.onEach {
            if (it.key == id) {
                cashOutItemsState[it.key] = CashoutStates.CONFIRMATION
            } else {
                if (cashOutItemsState[it.key] != CashoutStates.ERROR) {
                    cashOutItemsState[it.key] = CashoutStates.DEFAULT
                }
            }
        }.also { subjectCashOutStates.onNext(cashOutItemsState) }

        // Only one timer runs: a new confirmation cancels the previous bet's pending reset.
        confirmationTimerDisposable?.unsubscribe()
        confirmationTimerDisposable =
            Observable.interval(7, TimeUnit.SECONDS).subscribe {
                default(id)
                confirmationTimerDisposable?.unsubscribe()
            }
    }

    /**
     * For an id not in the map nothing changes and the timer keeps running, but the map is still
     * emitted.
     */
    fun cancelConfirmation(id: Int) {
        cashOutItemsState.onEach {
            if (it.key == id) {
                cashOutItemsState[it.key] = CashoutStates.DEFAULT
                confirmationTimerDisposable?.unsubscribe()
            }
        }.also { subjectCashOutStates.onNext(cashOutItemsState) }
    }

    fun loading(id: Int) {
        cashOutItemsState.onEach {
            if (it.key == id) {
                cashOutItemsState[it.key] = CashoutStates.LOADING

            } else {
                // While one bet loads, all others, including those in ERROR, are DISABLED.
                cashOutItemsState[it.key] = CashoutStates.DISABLED
            }
        }.also { subjectCashOutStates.onNext(cashOutItemsState) }
    }

    fun done(id: Int) {
        cashOutItemsState.onEach {
            if (it.key == id) {
                cashOutItemsState[it.key] = CashoutStates.DONE

            } else {
                // Finishing one bet resets every other bet to DEFAULT, which also clears DISABLED
                // and ERROR states.
                cashOutItemsState[it.key] = CashoutStates.DEFAULT
            }
        }.also { subjectCashOutStates.onNext(cashOutItemsState) }
    }

    /**
     * Called by the confirmation timer; unlike the other transitions it leaves all other bets
     * untouched.
     */
    fun default(id: Int) {
        cashOutItemsState.onEach {
            if (it.key == id) {
                cashOutItemsState[it.key] = CashoutStates.DEFAULT
            }
        }.also { subjectCashOutStates.onNext(cashOutItemsState) }
    }
}
