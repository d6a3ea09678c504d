package norbevel.novi.sportsbook.fragments

import androidx.lifecycle.Observer
import norbevel.novi.sportsbook.models.IEventHeaderModel

/**
 * Passes each header model, including null, to the fragment without filtering.
 */
internal class EventHeaderObserver(private val fragment: LiveEventFragment) :
    Observer<IEventHeaderModel> {
    /**
     * The parameter is nullable, so null values reach onEventHeaderDataLoaded.
     */
    override fun onChanged(model: IEventHeaderModel?) {
        fragment.onEventHeaderDataLoaded(model)
    }
}
