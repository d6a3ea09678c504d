package norbevel.novi.sportsbook.fragments

import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.models.IEventHeaderModel

/**
 * Passes each header model to the fragment without filtering.
 */
internal class EventHeaderObserver(private val fragment: LiveEventFragment) :
    Observer<IEventHeaderModel> {
    override fun onChanged(model: IEventHeaderModel) {
        fragment.onEventHeaderDataLoaded(model)
    }
}
