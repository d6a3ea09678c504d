/*
 * Keeps an adapter binder for related-match lists through two separate channels. postAdapter and
 * observeAdapter pass a binder and page pair to observers, while setAdapter stores the binder that
 * the submit methods feed. Submits do nothing while no binder is set.
 */
package norbevel.novi.sportsbook.ui.viewmodels.activities

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import norbevel.novi.binders_module.adapters.abstraction.AdapterBinder
import norbevel.novi.sportsbook.VelbetecApplication
import norbevel.novi.sportsbook.base.BaseViewModel
import norbevel.novi.sportsbook.models.enums.RelatedMatchPage
import norbevel.novi.sportsbook.models.local.EventDropDownModel
import norbevel.novi.sportsbook.models.related.PreliveEventDropdownEventModel

import novi.norbevel.library.sportsbook.internal.models.events.CouponMenuItemModel

class RelatedMatchViewModel(application: VelbetecApplication) : BaseViewModel(application) {
    private var adapterBinder: AdapterBinder? = null
    private var adapterBinderMutable = MutableLiveData<Pair<AdapterBinder, RelatedMatchPage>>()

    /**
     * postValue allows calls from any thread, and a null pair is passed through.
     */
    fun postAdapter(pair: Pair<AdapterBinder, RelatedMatchPage>?) {
        this.adapterBinderMutable.postValue(pair)
    }

    fun observeAdapter(
        owner: LifecycleOwner,
        observer: Observer<Pair<AdapterBinder, RelatedMatchPage>>
    ) {
        adapterBinderMutable.observe(owner, observer)
    }

    fun submitPreLiveEvents(eventDropdownEventModel: List<PreliveEventDropdownEventModel>?) {
        adapterBinder?.submitList(eventDropdownEventModel)
    }

    fun submitLiveEvents(dropDownModel: EventDropDownModel) {
        adapterBinder?.submitList(dropDownModel.items)
    }

    fun submitRelatedLeagues(relatedItems: List<CouponMenuItemModel>) {
        adapterBinder?.submitList(relatedItems)
    }

    fun setAdapter(adapterBinder: AdapterBinder?) {
        this.adapterBinder = adapterBinder
    }

    /**
     * Swapping in a fresh LiveData means observers on the old one get no later posts.
     */
    fun removeAdapter(){
        this.adapterBinderMutable = MutableLiveData()
        adapterBinder = null
    }
}
