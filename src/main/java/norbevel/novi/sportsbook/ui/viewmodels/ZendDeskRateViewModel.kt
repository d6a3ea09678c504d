package norbevel.novi.sportsbook.ui.viewmodels

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel

/**
 * Shared by the chat rating screen and its rate bars: each bar posts its name and the number of
 * stars picked, and the screen observes them.
 */
class ZendDeskRateViewModel(application: VelbetecApplication) : BaseViewModel(application) {

    val rateBarStream = MutableLiveData<Pair<String, Int>>()

    fun observeRateBar(lifecycleOwner: LifecycleOwner, observer: Observer<Pair<String, Int>>) =
        rateBarStream.observe(lifecycleOwner, observer)

    override fun stopObservation(owner: LifecycleOwner) {
        super.stopObservation(owner)
        rateBarStream.removeObservers(owner)
    }
}
