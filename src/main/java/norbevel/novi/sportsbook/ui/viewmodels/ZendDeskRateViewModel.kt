/*
 * Passes each rate bar's choice to the rating screen as a Pair of bar name and star count, through
 * one LiveData.
 */
package norbevel.novi.sportsbook.ui.viewmodels

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * Shared by the chat rating screen and its rate bars: each bar posts its name and the number of
 * stars picked, and the screen observes them. It takes a plain Application so that the bars,
 * which get it through ViewModelProviders, can also create it.
 */
class ZendDeskRateViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Public and mutable so the bars can post into it directly; each value replaces the previous
     * one, so an observer that attaches late sees only the latest bar's pick.
     */
    val rateBarStream = MutableLiveData<Pair<String, Int>>()

    fun observeRateBar(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<String, Int>>) =
        rateBarStream.observe(lifecycleOwner, observer)

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        rateBarStream.removeObservers(owner)
    }
}
