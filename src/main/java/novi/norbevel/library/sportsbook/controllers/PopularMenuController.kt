package novi.norbevel.library.sportsbook.controllers

import io.reactivex.subjects.PublishSubject
import novi.norbevel.library.BaseController
import novi.norbevel.library.sportsbook.SportBookStorage
import novi.norbevel.library.sportsbook.internal.models.NavigationMenuModel
import novi.norbevel.library.sportsbook.request.PopularMenuRequest

/**
 * Get and handle popular menu data.
 */
class PopularMenuController : BaseController() {
    /**
     * A response subject that emits the [NavigationMenuModel].
     */
    var response = PublishSubject.create<NavigationMenuModel>()
    /**
     * Get popular id from config.
     */
    private val popularId: Int?
        get() = SportBookStorage.shared.configuration?.content?.contentGroups?.popularContentGroupId
    
    /**
     * Without a configured popular id no request is sent; a retry may be scheduled instead.
     */
    override fun fetchData() {
        super.fetchData()

        // Check for popularId in the configuration, if not found, retry fetching.
        if (popularId == null && canRetryFetch()) addRetryJob()

        // If popularId is still null, do nothing.
        val popularId = popularId ?: return
        // Reset the retry counter only once an id is found, so a later fetch that again lacks the
        // id gets a fresh set of retries.
        this.fetchDataTries = 0

        disposable.add(
            doRequest<NavigationMenuModel>(PopularMenuRequest(popularId)).subscribe { model, e ->
                if (e != null) {
                    // onError terminates the subject, so a fresh one takes its place for the
                    // subscribers of later fetches.
                    response.onError(e)
                    response = PublishSubject.create()
                    handleException(e)
                } else {
                    this.response.onNext(model)
                }
            }
        )
    }
}
